/*
 * Holds a special NPC's type, x and y position, and hit points. The no-argument constructor leaves
 * all four at zero.
 */
package com.torvoTro.GameEngine;

import com.torvoTro.GameTools.YDGameInterface;

public class SpecialNpc extends YDGameInterface
{
  int iNpcHp;
  int iNpcType;
  int iNpcX;
  int iNpcY;

  public SpecialNpc()
  {
  }

  public SpecialNpc(int type, int x, int y, int hp)
  {
    this.iNpcType = type;
    this.iNpcX = x;
    this.iNpcY = y;
    this.iNpcHp = hp;
  }
}

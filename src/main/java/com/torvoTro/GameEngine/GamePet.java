/*
 * Drives a companion pet that follows the player's role, fires a type-specific skill whenever its
 * cooldown reaches zero, and draws its animation and buff overlay. Each frame, move() tries a
 * skill, ticks the timers, applies any pending status change and advances the animation row, which
 * in turn steps the walking logic in petMove. Skill strength and cooldown are read from the menu's
 * pet table, indexed by pet type and the owned level. The pet shares global state through
 * GameEngine.me (role, enemies, effects) and YDGameCanvas.
 */
package com.torvoTro.GameEngine;

import android.util.Log;

import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameRandomTools;
import com.torvoTro.GameTools.GameTools;
import com.torvoTro.GameTools.YDGameInterface;

public class GamePet extends YDGameInterface
{
  /**
   * Buff codes stored in iBuffType by setPetTime; only BUFF_DABAI has an overlay in drawBuff.
   */
  public static final int BUFF_DABAI = 5;
  public static final int BUFF_GOU = 6;
  public static final int BUFF_JIJIA = 7;
  public static final int BUFF_PAO = 8;
  /**
   * Pet type codes, used both as iPetType and as the first index into the menu pet table.
   */
  public static final int DABAI = 0;
  public static final int GOU = 1;
  public static final int JIJIA = 2;
  public static final int PAO = 3;
  public static final int QISHI = 4;
  public static final int UFO_QISHI = 9;
  /**
   * Cleared by coldTime when a PAO pet's buff timer runs out.
   */
  public boolean bSheld;
  public boolean bStrength;
  /**
   * Counts down by one per move call; among the skills here only PAO gives it a nonzero start.
   */
  public int iBuffTime;
  public int iBuffType;
  /**
   * Frames until the next skill attempt; while it sits at zero, releaseSkill is retried every
   * frame, because coldTime never takes it below zero.
   */
  int iPetCoolTime;
  int iTempX;
  int iTempY;
  int petAction;
  /**
   * Frame counter that petMove uses to decide when to re-roll the wander action.
   */
  int petActionTime;
  int[] petEff;
  /**
   * Index 0 is the re-roll period in frames and index 1 the farthest horizontal gap kept from the
   * role; getFixTime fills it.
   */
  int[] petFixed = new int[2];
  int iPetX;
  int iPetY;
  int iPetType;
  boolean bPetTrans;

  public GamePet(GameEngine ge)
  {
  }

  /**
   * Starts the pet in status 21 with cur and last status already matching, then fills petFixed,
   * which petMove needs before the first frame.
   */
  public GamePet(int x, int y, int type, boolean btrans)
  {
    this.iPetX = x;
    this.iPetY = y;
    this.iPetType = type;
    this.bPetTrans = btrans;
    this.curStatus = 21;
    this.lastStatus = 21;
    setStatus(21);
    getFixTime();
  }

  void buffEffect(int type)
  {
  }

  /**
   * Ticks both timers, which never go below zero; a PAO pet loses bSheld on the frame its buff
   * hits zero.
   */
  void coldTime()
  {
    if (this.iPetCoolTime > 0)
      this.iPetCoolTime -= 1;
    if (this.iBuffTime > 0)
    {
      this.iBuffTime -= 1;
      if ((this.iBuffTime <= 0) && (this.iPetType == PAO))
        this.bSheld = false;
    }
  }

  void drawBuff()
  {
    if (this.iBuffTime > 0)
      switch (this.iBuffType)
      {
      default:
        break;
      case BUFF_DABAI:
        this.petEff = new int[] { 708, 709, 710, 711, 712, 713, 714, 715 };
        // Cycles eight frames, each held for two game ticks: at gameTime 37 the index is 18 % 8 =
        // 2, so image 710 is drawn; x shifts by 25 when the role's iNeg is -1.
        GameDrawTools.DrawNewImage(this.petEff[((YDGameCanvas.gameTime / 2) % 8)], -13 + ((GameEngine.me.role.iNeg == -1 ? 25 : 0) + GameEngine.me.role.x), -20 + GameEngine.me.role.y, 2, 0, 100, 1.0F, 1.0F, 255);
        break;
      }
  }

  public void drawPet()
  {
    switch (this.iPetType)
    {
    default:
      return;
    case DABAI:
      GameDrawTools.renderAnimPic2(327, this.curIndex, this.iPetX, this.iPetY + this.z, this.data, this.bPetTrans, 30);
      return;
    case GOU:
      GameDrawTools.renderAnimPic2(40, this.curIndex, this.iPetX, this.iPetY + this.z, this.data, this.bPetTrans, 30);
      return;
    case JIJIA:
      if (this.curStatus == 49)//==攻击动画
      {
        // While in status 49 the sprite is drawn 30 pixels ahead in the facing direction and
        // offset -50 in y, ignoring iTempX.
        GameDrawTools.renderAnimPic2(38, this.curIndex, this.iPetX + (this.bPetTrans ? -30 : 30), -50 + (this.iPetY + this.z), this.data, this.bPetTrans, 30);
        return;
      }
      // 画基佳
      GameDrawTools.renderAnimPic2(38, this.curIndex, this.iTempX + this.iPetX, (this.curStatus == 10 ? -50 : 0) + (this.iPetY + this.z), this.data, this.bPetTrans, 30);
      return;
    case PAO:
      // The flip flag is inverted for this art only, so bPetTrans keeps the same meaning as for
      // the other types.
      GameDrawTools.renderAnimPic2(39, this.curIndex, this.iPetX, this.iPetY + this.z, this.data, !this.bPetTrans, 30);
      return;
    case QISHI:
      // 攻击中的位置
      GameDrawTools.renderAnimPic2(17, this.curIndex, this.iPetX, (this.curStatus == 10 ? 50 : 0) + (this.iPetY + this.z), this.data, this.bPetTrans, 30);
      return;
    }
  }

  /**
   * Every listed type currently gets 200 and 140; any other type leaves the array as it was.
   */
  int[] getFixTime()
  {
    switch (this.iPetType)
    {
    default:
      break;
    case DABAI:
      this.petFixed[0] = 200;
      this.petFixed[1] = 140;
      break;
    case GOU:
      this.petFixed[0] = 200;
      this.petFixed[1] = 140;
      break;
    case JIJIA:
      this.petFixed[0] = 200;
      this.petFixed[1] = 140;
      break;
    case PAO:
      this.petFixed[0] = 200;
      this.petFixed[1] = 140;
      break;
    case QISHI:
      this.petFixed[0] = 200;
      this.petFixed[1] = 140;
      break;
    }
    return this.petFixed;
  }

  /**
   * Selects the frame data and motion table for the type; move calls it every frame before
   * moveRole reads this.motion.
   */
  void initData(int type)
  {
    switch (type)
    {
    default:
      break;
    case DABAI:
      this.data = GameData.data_dabai;
      this.motion = GameData.motion_dabai;
      break;
    case GOU:
      this.data = GameData.data_gou;
      this.motion = GameData.motion_gou;
      break;
    case JIJIA:
      this.data = GameData.data_jijia;
      this.motion = GameData.motion_jijia;
      break;
    case PAO:
      this.data = GameData.data_pao;
      this.motion = GameData.motion_pao;
      break;
    case QISHI:
      this.data = GameData.data_qishi;
      this.motion = GameData.motion_qishi;
      break;
    }
  }

  public void movePet()
  {
    move();
  }

  /**
   * Order matters: the skill is tried before coldTime, so a new cooldown is decremented once in
   * the same frame, and resetStatus runs after releaseSkill so a status set by the skill takes
   * effect before moveRole picks the frame.
   */
  void move()
  {
    this.sx = 0;
    this.sy = 0;
    this.petActionTime += 1;
    if (this.iPetCoolTime == 0)
      releaseSkill(this.iPetType);
    // iTempX is only kept during status 10; drawPet adds it to the JIJIA x position.
    if (this.curStatus != 10)
      this.iTempX = 0;

    initData(this.iPetType);
    coldTime();
    buffEffect(this.iPetType);
    resetStatus();
    moveRole(this.motion);
  }

  /**
   * Adopts the pending status and restarts its animation at the first frame; an unchanged status
   * keeps its frame index.
   */
  void resetStatus()
  {
    if (this.nextStatus != this.curStatus)
    {
      this.index = 0;
      this.curStatus = this.nextStatus;
    }
  }

  /**
   * Each motion row holds a status in entry 0, the follow-on status in entry 1 and frame ids from
   * entry 2; the current frame is taken from there and the status decides how petMove is stepped.
   */
  public void moveRole(short[][] motion)
  {
    int n = getStatusNum(this.curStatus, motion);
    // A status with no motion row is logged and the frame is skipped, leaving index unchanged.
    if (n == -1)
    {
      System.out.println("PETmoveRole:-1");
      return;
    }
    this.curIndex = motion[n][(2 + this.index)];
    switch (this.curStatus)
    {
    default:
      break;
    case 9:
      petMove(0, 0, this.petActionTime);
      break;
    case 10:
    case 21:
      petMove(5, 0, this.petActionTime);
      break;
    case 49:
      if (this.iPetType == JIJIA)
        this.iPetX += (this.bPetTrans ? -1 : 1) * 5;
      break;
    }

    this.index += 1;
    // With a row {10, 21, a, b, c}, index counts 0 to 2, and after the third frame it equals 3, so
    // status 21 is requested; rows whose first two entries match loop back to frame 0.
    if (this.index == motion[n].length - 2)
    {
      if (motion[n][0] == motion[n][1])
        this.index = 0;
      else
        setStatus(motion[n][1]);
    }
  }

  /**
   * Skipped entirely during status 10 except for PAO, so a pet that is using a skill holds its
   * place.
   */
  void petMove(int speedx, int speedy, int time)
  {
    if ((this.curStatus != 10) || (this.iPetType == PAO))
    {
      if (this.iPetType == PAO)
      {
        // PAO ignores wandering and stays 190 pixels left of the role, facing left, and drops back
        // to status 21 once its buff is over.
        this.iPetX = (GameEngine.me.role.x - 190);

        this.bPetTrans = true;
        if ((this.iBuffTime <= 0) && (this.curStatus == 10))
          setStatus(21);
        return;
      }
      // With petFixed[0] = 200 a new random action is drawn on frames 200, 400 and so on; before
      // the first draw petAction is 0.
      if (time % this.petFixed[0] == 0)
      {
        this.petAction = GameRandomTools.result(0, 3);
      }
      switch (this.petAction)
      {
      default:
        break;
      // Idle waits in status 9 and switches to walking once the role is more than 140 pixels away
      // on either side.
      case 0:
        if (this.curStatus != 9)
          setStatus(9);
        if (GameEngine.me.role.x - this.iPetX > this.petFixed[1])
        {
          this.bPetTrans = false;

          this.petAction = 2;
        }
        else if (this.iPetX - GameEngine.me.role.x > this.petFixed[1])
        {
          this.bPetTrans = true;
          this.petAction = 1;
        }
        break;
      case 1:
        if (this.curStatus != 21)
          setStatus(21);
        this.bPetTrans = true;
        this.iPetX -= speedx;
        // Walking left goes past the role to the far side: with the role at x 1000 and the pet at
        // 1150, it walks 5 per frame until x is at most 860, is snapped to 860 and goes idle.
        if (this.iPetX - GameEngine.me.role.x <= -this.petFixed[1])
        {
          this.iPetX = (GameEngine.me.role.x - this.petFixed[1]);
          this.petAction = 0;
        }
        break;
      case 2:
        if (this.curStatus != 21)
          setStatus(21);
        this.bPetTrans = false;

        this.iPetX += speedx;

        if (this.iPetX - GameEngine.me.role.x >= this.petFixed[1])
        {
          this.iPetX = (GameEngine.me.role.x + this.petFixed[1]);
          this.petAction = 0;
        }
        break;
      }
    }
  }

  /**
   * Skills fire only during play; each branch sets status, sound, cooldown and effects, and
   * targeted branches stop at the first enemy that qualifies.
   */
  void releaseSkill(int type)
  {
    if (YDGameCanvas.gameStatus == YDGameState.GmState_Playing)
    {
      switch (type)
      {
      default:
        break;
      case DABAI:

        // The heal only triggers when current HP is below the maximum, so a healthy role keeps the
        // cooldown at zero and retries each frame.
        if (GameEngine.me.role.iTempHp < GameEngine.me.role.iHp)
        {
          setStatus(10);
          YDGameCanvas.instance.waf.StartWav(31, false);
          // Column 6 of the pet table row for the owned level (1-based, hence the -1) is the
          // cooldown, and column 5 the power value.
          setPetTime(Integer.parseInt(YDGameCanvas.menu.sPet[0][(-1 + YDGameCanvas.menu.iPetGet[0][0])][6].trim()), 0, BUFF_DABAI);

          GameEngine.me.effect.addEffect(this.iPetX + (10 * (this.bPetTrans ? 1 : -1)), this.iPetY - 20, GameEffect.EFFECT_DABAI_SKILL, 0, 80, 0);
          // The heal is skipped when the role is in status 8 or 19, but the cooldown has already
          // been set.
          if ((GameEngine.me.role.curStatus != 8) && (GameEngine.me.role.curStatus != 19) && (GameEngine.me.role.iTempHp < GameEngine.me.role.iHp))
            GameEngine.me.role.iTempHp += Integer.parseInt(YDGameCanvas.menu.sPet[0][(-1 + YDGameCanvas.menu.iPetGet[0][0])][5].trim());
        }
        break;
      case GOU:
        for (int n = 0; n < GameEngine.me.enemys.size(); n++)
        {
          EnemyManager gouTarget = GameEngine.me.enemys.elementAt(n);
          // A target must be alive and between setOffX and setOffX + 1280.
          if ((gouTarget.iEnemyX >= GameTools.setOffX) && (gouTarget.iEnemyX <= GameTools.setOffX + 1280) && (gouTarget.iEnemyHp > 0))
          {
            this.bPetTrans = gouTarget.iEnemyX - this.iPetX < 0;
            setStatus(10);
            YDGameCanvas.instance.waf.StartWav(19, false);
            setPetTime(Integer.parseInt(YDGameCanvas.menu.sPet[1][(-1 + YDGameCanvas.menu.iPetGet[0][1])][6].trim()), 0, BUFF_GOU);

            GameEngine.me.effect.addEffect(this.iPetX + (this.bPetTrans ? -70 : 30), this.iPetY - 45, GameEffect.EFFECT_GOU_SKILL, 0, 80, 0);
            GameEngine.me.role.addBullet(this.iPetX + (this.bPetTrans ? -50 : 30), this.iPetY - 45, 206, 0, 15, this.iPetX, this.iPetY, Integer.parseInt(YDGameCanvas.menu.sPet[1][(-1 + YDGameCanvas.menu.iPetGet[0][1])][5].trim()), 0, this.bPetTrans ? 180 : 0, this.bPetTrans ? -1 : 1);
            GameEngine.me.effect.addEffect(this.iPetX + (this.bPetTrans ? -30 : 70), this.iPetY - 45, GameEffect.EFFECT_GOU_SKILL, 0, 80, 0);
            GameEngine.me.role.addBullet(this.iPetX + (this.bPetTrans ? -10 : 70), this.iPetY - 45, 206, 0, 15, this.iPetX, this.iPetY, Integer.parseInt(YDGameCanvas.menu.sPet[1][(-1 + YDGameCanvas.menu.iPetGet[0][1])][5].trim()), 0, this.bPetTrans ? 180 : 0, this.bPetTrans ? -1 : 1);
            // Two shots are spawned 40 pixels apart, then the loop ends so only one enemy triggers
            // the skill.
            break;
          }
        }
        break;
      case JIJIA:
        for (int k = 0; k < GameEngine.me.enemys.size(); k++)
        {
          EnemyManager jijiaTarget = GameEngine.me.enemys.elementAt(k);
          if ((jijiaTarget.iEnemyX >= GameTools.setOffX) && (jijiaTarget.iEnemyX <= GameTools.setOffX + 1280) && (jijiaTarget.iEnemyHp > 0))
          {
            this.bPetTrans = jijiaTarget.iEnemyX - this.iPetX < 0;
            // An idle pet uses status 10; in any other status it uses 49, the sliding attack moved
            // in moveRole.
            setStatus(this.curStatus == 9 ? 10 : 49);
            YDGameCanvas.instance.waf.StartWav(20, false);
            setPetTime(Integer.parseInt(YDGameCanvas.menu.sPet[2][(-1 + YDGameCanvas.menu.iPetGet[0][2])][6].trim()), 0, BUFF_JIJIA);
            GameEngine.me.effect.addEffect(this.iPetX + (this.bPetTrans ? -180 : 150), this.iPetY - 65, GameEffect.EFFECT_JIJIA_SKILL, 0, 80, 0);
            GameEngine.me.role.addBullet(this.iPetX + (200 * (this.bPetTrans ? -1 : 1)), this.iPetY - 40, 207, 0, 15, this.iPetX, this.iPetY, Integer.parseInt(YDGameCanvas.menu.sPet[2][(-1 + YDGameCanvas.menu.iPetGet[0][2])][5].trim()), 0, this.bPetTrans ? 180 : 0, this.bPetTrans ? -1 : 1);
            break;
          }
        }
        break;
      case PAO:

        // PAO needs no target, so it fires every time its cooldown reaches zero during play;
        // column 5 is both its buff time and the shot effect's value.
        setStatus(10);
        setPetTime(Integer.parseInt(YDGameCanvas.menu.sPet[3][(-1 + YDGameCanvas.menu.iPetGet[0][3])][6].trim()), Integer.parseInt(YDGameCanvas.menu.sPet[3][(-1 + YDGameCanvas.menu.iPetGet[0][3])][5].trim()), BUFF_PAO);

        GameEngine.me.effect.addEffect(this.iPetX + (this.bPetTrans ? -100 : 150), this.iPetY - 60, GameEffect.EFFECT_PAO_SHOT, 0, 80, Integer.parseInt(YDGameCanvas.menu.sPet[3][(-1 + YDGameCanvas.menu.iPetGet[0][3])][5].trim()));

        break;
      case QISHI:
        for (int j = 0; j < GameEngine.me.enemys.size(); j++)
        {
          EnemyManager qishiTarget = GameEngine.me.enemys.elementAt(j);
          // Unlike the screen-range checks above, QISHI only accepts a living enemy within 200
          // pixels of the pet.
          if ((Math.abs(qishiTarget.iEnemyX - this.iPetX) <= 200) && (qishiTarget.iEnemyHp > 0))
          {
            Log.e("find monster in attack dis", "so give monster attack");
            this.bPetTrans = qishiTarget.iEnemyX - this.iPetX < 0;
            setStatus(10);

            setPetTime(Integer.parseInt(YDGameCanvas.menu.sPet[4][(-1 + YDGameCanvas.menu.iPetGet[0][4])][6].trim()), 0, UFO_QISHI);
            // Three stacked effects share one x offset; only the third carries the power value
            // from column 5.
            GameEngine.me.effect.addEffect(this.iPetX + (this.bPetTrans ? -150 : 180), this.iPetY - 20, GameEffect.EFFECT_QISHI_SHOT1, 0, this.bPetTrans ? -1 : 1, 0);
            GameEngine.me.effect.addEffect(this.iPetX + (this.bPetTrans ? -150 : 180), this.iPetY + 160, GameEffect.EFFECT_QISHI_SHOT2, 0, this.bPetTrans ? -1 : 1, 0);
            GameEngine.me.effect.addEffect(this.iPetX + (this.bPetTrans ? -150 : 180), this.iPetY + 190, GameEffect.EFFECT_QISHI_SHOT3, 0, this.bPetTrans ? -1 : 1, Integer.parseInt(YDGameCanvas.menu.sPet[4][(-1 + YDGameCanvas.menu.iPetGet[0][4])][5].trim()));
            break;
          }
        }
        break;
      }
    }
  }

  /**
   * Overwrites all three values at once, so a new skill replaces any buff still running.
   */
  void setPetTime(int time, int buffTime, int type)
  {
    this.iPetCoolTime = time;
    this.iBuffType = type;
    this.iBuffTime = buffTime;
  }
}

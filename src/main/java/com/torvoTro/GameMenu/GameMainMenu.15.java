package com.torvoTro.GameMenu;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.torvoTro.GameEngine.DoGameBilling;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameRockerTools;
import com.torvoTro.GameTools.GameTools;
import java.util.Vector;

public class GameMainMenu extends GameMenuInterface
{
	/** 计费索引 */
	public boolean[] bChargeOnce = new boolean[2];
	/** 玩家角色在商店的属性等级 */
	public int[] roleProperty;
	/** 玩家商店四把武器栏 */
	public int[][] equipFourGunsHols;
	/** 武器等级 */
	public int[][] iRoleGuns;
	/** 当前选择的武器 */
	public int iGunChose;
	/** 商城界面 */
	public int iShopPiece;
	public String[][][] sGunInfo;
	/** 玩家角色属性等级 */
	public String[][] sRoleHp, sRoleRecover, sRoleCrt;
	/** 萌宠 */
	public String[][][] sPet = new String[5][][];
	/** 玩家拥有宠物列表 */
	public int[][] iPetGet;
	/** 玩家拥有的萌宠碎片数量 */
	public int[] iPetPiece;
	/** 过关斩将开启 */
	public int gameRankOpen;
	/** 当前选择的宠物 */
	int iPetChose;
	public ScrollPane shopWeaponPanel;
	/** 开启过关斩将类型 */
	public int iOpenRankStarBoxType;
	/** 萌宠装备信息 */
	public int[][] iPetEquip;
	/** 当前装备萌宠位置 */
	public int iPetEquipChose = -1;
	/** 道具数量 */
	public int[] iSkillNum;
	boolean bTouchForChoseWeapon;
	public boolean bVipPlayer;

	/** 商店界面的触摸处理：购买、升级、装备或退出 */
	public void DealWithShopTouch(int x, int y)
	{
		switch (iShopPiece)
		{
		case 0:
		{
			int type = 0;
			int price = 0;
			switch (getPoint_shopGunEquip(x, y))
			{
			case -1:
				break;
			case 4: // 退出
			{
				if (YDGameCanvas.lastStatus == 17
						|| YDGameCanvas.lastStatus == 27
						|| YDGameCanvas.lastStatus == 20
						|| YDGameCanvas.lastStatus == 33)
				{
					YDGameCanvas.instance.waf.StartBackMusic(4, true);
					setST((byte) 10);
				} else if (YDGameCanvas.lastStatus == 26
						|| YDGameCanvas.lastStatus == 29)
				{
					setST((byte) 10);
				} else
					setST(YDGameCanvas.lastStatus);
				if (GameEngine.me.effect.EffectV.size() > 0)
				{
					GameEngine.me.effect.EffectV.removeAllElements();
					GameEngine.me.effect.EffectV = new Vector<>();
				}
				resetShopRunAction(-1);
				bTouchForChoseWeapon = false;
				if (shopWeaponPanel.isVisible()) shopWeaponPanel.setVisible(false);
				break;
			}
			case 5:
				YDGameCanvas.instance.waf.StartWav(23, false);
				setST((byte) 29);
				break;
			case 0:
			case 1:
			case 2:
			case 3: {
				YDGameCanvas.instance.waf.StartWav(23, false);
				if (equipFourGunsHols[0][getPoint_shopGunEquip(x, y)] > 0)
				{
					iGunChose = equipFourGunsHols[1][getPoint_shopGunEquip(x, y)];
				}
			}
				break;
			default:
				if (GameRockerTools.IsInRectNotMatch(x, y, 490, 492, 152, 80) && iRoleGuns[0][iGunChose] > 0) // 升级
				{
					YDGameCanvas.instance.waf.StartWav(23, false);
					if (iRoleGuns[0][iGunChose] >= (Integer.parseInt(sGunInfo[iGunChose][0][7].trim())))
					{
						GameEngine.me.effect.addEffect(640,300,(byte) 122,255,0,17);
						break;
					}
					type = Integer.parseInt(sGunInfo[iGunChose][iRoleGuns[0][iGunChose]][13].trim());
					price = Integer.parseInt(sGunInfo[iGunChose][iRoleGuns[0][iGunChose]][1].trim());
					if (((type == 0 &&  GameEngine.me.iGold < price)|| (type == 1 && GameEngine.me.iJewel < price)))
					{
						setWindowType(type);
						setST((byte) 33);
						if (iShopPiece == 0) shopWeaponPanel.setVisible(false);
						break;
					}
					setShopGunIndex(0, iGunChose, ++iRoleGuns[0][iGunChose],type, price);
					addGameAccount_OtherType(6, 0);
					GameEngine.me.effect.addEffect(GameTools.setOffX+ 565,530,(byte) 71,0,80,0);
				}  else if (GameRockerTools.IsInRectNotMatch(x, y, 685, 492, 152, 80)&& iRoleGuns[0][iGunChose] > 0) // 装备
				{
					YDGameCanvas.instance.waf.StartWav(23, false);
					if (iRoleGuns[1][iGunChose] <= 0)
					{
						int isFull=0;
						for(int i=0;i<4;i++)//检测是否栏位已满
						{
							if(equipFourGunsHols[0][i]>0)
								isFull++;
						}
						if(isFull>=4)
						{
							GameEngine.me.effect.addEffect(640,300,(byte) 122,255,0,18);
							return;
						}
						else
						{
							setShopGunIndex(1, iGunChose, 1, -1, 0);
							for(int j=0;j<4;j++)
							{
								if(equipFourGunsHols[0][j]<=0)
								{
									equipFourGunsHols[0][j] = 1;
									equipFourGunsHols[1][j] = iGunChose;
									isFull=j;
									break;
								}
							}
							equipFourGunsHols[0][isFull] = 1;
							GameEngine.me.effect.addEffect(640,300,(byte) 122,255,0,28);
							break;
						}
					}

					if(gameRankOpen<2)
					{
						GameEngine.me.effect.addEffect(640,300,(byte) 122,255,0,31);
						break;
					}
					else//检测空栏位是否已有3个
					{
						int isFull=0;
						for(int i=0;i<4;i++)
						{
							if(equipFourGunsHols[0][i]<=0)
							{
								isFull++;
							}
						}
						if(isFull>=3)
						{
							GameEngine.me.effect.addEffect(640,300,(byte) 122,255,0,4);
							return;
						}
					}
					setShopGunIndex(1, iGunChose, 0, -1, 0);
					for(int j=0;j<4;j++)
					{
						if(equipFourGunsHols[0][j]>0)
						{
							if (equipFourGunsHols[1][j] == iGunChose)
							{
								equipFourGunsHols[0][j] = 0;
								equipFourGunsHols[1][j] = 0;
								break;
							}
						}
					}
				} else if (GameRockerTools.IsInRectNotMatch(x, y, 596, 490, 152, 80)
						&& iRoleGuns[0][iGunChose] <= 0) {
					type = Integer.parseInt(sGunInfo[iGunChose][0][10].trim());
					price = Integer.parseInt(sGunInfo[iGunChose][0][11].trim());
					YDGameCanvas.instance.waf.StartWav(23, false);
					if (((type == 0 && GameEngine.me.iGold < price) || (type == 1 && GameEngine.me.iJewel < price)))
					{
						setWindowType(type);
						setST((byte) 33);
						if (iShopPiece == 0) {
							shopWeaponPanel.setVisible(false);
						}
					} else if (type == 2) {
						DoGameBilling.sendGameBilling(7);
					} else {
						setShopGunIndex(0, iGunChose, 1, type, price);
						iRoleGuns[2][iGunChose] = Integer.parseInt(sGunInfo[iGunChose][0][8].trim());
						addGameAccount_OtherType(0, 0);
						if (iGunChose == 12) bChargeOnce[0] = true;
						else if (iGunChose == 3) bChargeOnce[1] = true;
					}
				}
				break;
			}
			break;
		}
		case 1: {
			String type;
			int price = 0;
			switch (getPoint_shopRoleLev(x, y)) {
			case 0:
			case 1:
			case 2: {
				YDGameCanvas.instance.waf.StartWav(23, false);
				if (getPoint_shopRoleLev(x, y) == 0) {
					type = sRoleHp[0][1];
				} else if (getPoint_shopRoleLev(x, y) == 1) {
					type = sRoleRecover[0][1];
				} else {
					type = sRoleCrt[0][1];
				}
				
				
				if (roleProperty[getPoint_shopRoleLev(x, y)] < Integer.parseInt(type.trim())) {
					int lev = roleProperty[getPoint_shopRoleLev(x, y)];
					String typePro;
					if (getPoint_shopRoleLev(x, y) == 0) {
						typePro = sRoleHp[lev][2];
					} else if (getPoint_shopRoleLev(x, y) == 1) {
						typePro = sRoleRecover[lev][2];
					} else {
						typePro = sRoleCrt[lev][2];
					}
					int type2 = 0;
					price = Integer.parseInt(typePro.trim());
					if (((type2 == 0 && GameEngine.me.iGold < price) || (type2 == 1 && GameEngine.me.iJewel < price))) {
						setWindowType(type2);
						setST((byte) 33);
					} else {
						setShopRoleProIndex(getPoint_shopRoleLev(x, y), ++roleProperty[getPoint_shopRoleLev(x, y)], type2, price);
						GameEngine.me.effect.addEffect(GameTools.setOffX+ 925,
								getPoint_shopRoleLev(x, y) * 87 + 344,
								(byte) 71, 0, 80, 0);
					}
				} else {
					GameEngine.me.effect.addEffect(640,300,(byte) 122,255,0,17);
				}
				break;
			}
			case 3: // 退出
			{
				if (YDGameCanvas.lastStatus == 17
						|| YDGameCanvas.lastStatus == 27
						|| YDGameCanvas.lastStatus == 20
						|| YDGameCanvas.lastStatus == 33) {
					YDGameCanvas.instance.waf.StartBackMusic(4, true);
					setST((byte) 10);
				} else if (YDGameCanvas.lastStatus == 26
						|| YDGameCanvas.lastStatus == 29) {
					setST((byte) 10);
					
				} else
					setST(YDGameCanvas.lastStatus);
				if (GameEngine.me.effect.EffectV.size() > 0) {
					GameEngine.me.effect.EffectV.removeAllElements();
					GameEngine.me.effect.EffectV = new Vector<>();
				}
				resetShopRunAction(-1);
				bTouchForChoseWeapon = false;
				if (shopWeaponPanel.isVisible()) shopWeaponPanel.setVisible(false);
				break;
			}
			case 4:
				YDGameCanvas.instance.waf.StartWav(23, false);
				setST((byte) 29);
				break;

			default:
				break;
			}
			break;
		}
		case 2: {
			int type = 0;
			int price = 0;
			switch (getPoint_shopPetEquip(x, y)) {
			case -1:
				break;
			case 5://退出
			{
				YDGameCanvas.instance.waf.StartWav(23, false);
				if (YDGameCanvas.lastStatus == 17
						|| YDGameCanvas.lastStatus == 27
						|| YDGameCanvas.lastStatus == 20
						|| YDGameCanvas.lastStatus == 33) {
					YDGameCanvas.instance.waf.StartBackMusic(4, true);
					setST((byte) 10);
				} else if (YDGameCanvas.lastStatus == 26
						|| YDGameCanvas.lastStatus == 29) {
					setST((byte) 10);
				} else
					setST(YDGameCanvas.lastStatus);
				if (GameEngine.me.effect.EffectV.size() > 0) {
					GameEngine.me.effect.EffectV.removeAllElements();
					GameEngine.me.effect.EffectV = new Vector<>();
				}
				resetShopRunAction(-1);
				bTouchForChoseWeapon = false;
				if (shopWeaponPanel.isVisible()) shopWeaponPanel.setVisible(false);
				break;
			}
			case 10:
			{
				YDGameCanvas.instance.waf.StartWav(23, false);
				setST((byte) 29);
				break;
			}
			// 开通vip
			case 7: {
				if(!bVipPlayer)setST((byte) 27);
				break;
			}
			case 6:
				break;
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
				YDGameCanvas.instance.waf.StartWav(23, false);
				iPetChose = getPoint_shopPetEquip(x, y);
				break;
			case 8:
			case 9: {
				if (iPetEquip[0][getPoint_shopPetEquip(x, y)-6] <= 0) {
					iPetEquipChose = getPoint_shopPetEquip(x, y)-6 ;
					setWindowType(4);
					setST((byte) 33);
				}
				break;
			}
			default:
				if (GameRockerTools.IsInRectNotMatch(x, y,790,430,166,83)
						&& iPetGet[0][iPetChose] <= 0
						&& iPetChose != 1 && iPetChose != 2)
				{
					if(iPetChose==1 || iPetChose==2){
						break;
					}
					YDGameCanvas.instance.waf.StartWav(23, false);
					type = Integer.parseInt(sPet[iPetChose][0][7].trim());
					price = Integer.parseInt(sPet[iPetChose][0][8].trim());

					if(type==6)//过关斩将开启后
					{
						if(gameRankOpen<2)
						{
							GameEngine.me.effect.addEffect(640,300,(byte) 122,255,0,20);
							break;
						}
						else
						{
							
							setShopPetIndex(0, iPetChose, 1, -1, price);
							addGameAccount_OtherType(4, 0);
							break;
						}
					}
					else if(type==5)
					{
						GameEngine.me.effect.addEffect(640,300,(byte) 122,255,0,21);
						break;
					}
					else if (type == 2)//计费点
					{
						DoGameBilling.sendGameBilling(15);
						break;
					}
					if (((type == 0 && GameEngine.me.iGold < price)|| (type == 1 && GameEngine.me.iJewel < price))) {
						setWindowType(type);
						setST((byte) 33);
					} else {
						
						setShopPetIndex(0, iPetChose, 1, type, price);
						addGameAccount_OtherType(4, 0);
					}
				} else if (GameRockerTools.IsInRectNotMatch(x, y, 708, 427, 162, 88) 
						&& iPetGet[0][iPetChose] > 0) //装备
				{
					YDGameCanvas.instance.waf.StartWav(23, false);
					if (iPetGet[1][iPetChose] <= 0) // 装备
					{
						equipPet();
					}
					else//卸载
					{
						for (int t = 0; t < 4; t++) {
							if (iPetEquip[1][t] == iPetChose + 1) {
								setShopPetIndex(1, iPetChose, 0, -1, 0);
								iPetEquip[1][t] = 0;
								break;
							}
						}
					}
				} else if (GameRockerTools.IsInRectNotMatch(x, y, 710, 430, 162, 88)
						&& iPetGet[0][iPetChose] <= 0) // 购买
				{
					YDGameCanvas.instance.waf.StartWav(23, false);
					type = Integer.parseInt(sPet[iPetChose][0][7].trim());
					price = Integer.parseInt(sPet[iPetChose][0][8].trim());
					if (type == 0 && GameEngine.me.iGold < price) {
						setWindowType(type);
						setST((byte) 33);
					} else if (type == 1 && GameEngine.me.iJewel < price) {
						setWindowType(type);
						setST((byte) 33);
					} else {
						setShopPetIndex(0, iPetChose, 1, type, price);
						addGameAccount_OtherType(4, 0);
					}
				} else if (GameRockerTools.IsInRectNotMatch(x, y, 870, 427,170,90) 
						&& iPetGet[0][iPetChose] > 0) // 升级
				{
					YDGameCanvas.instance.waf.StartWav(23, false);
					if (iPetGet[0][iPetChose] < Integer
							.parseInt(sPet[iPetChose][0][2].trim())) {
						type = Integer.parseInt(sPet[iPetChose]
						                             [iPetGet[0][iPetChose]][4].trim());
						price = Integer.parseInt(sPet[iPetChose]
						                              [iPetGet[0][iPetChose]][3].trim());
						if (type == 0 && GameEngine.me.iGold < price) {
							setWindowType(type);
							setST((byte) 33);
						} else if (type == 1 && GameEngine.me.iJewel < price) {
							setWindowType(type);
							setST((byte) 33);
						} else {
							setShopPetIndex(0, iPetChose,
									++iPetGet[0][iPetChose], type, price);
							GameEngine.me.effect.addEffect(GameTools.setOffX+ 955,
									472, (byte) 71, 0, 80, 0);
						}
					} else {
						GameEngine.me.effect.addEffect(640,300,(byte) 122,255,0,17);
					}
				} 
				//合成
				else if (GameRockerTools.IsInRectNotMatch(x, y, 870, 427,170,90) 
						&& iPetGet[0][iPetChose] <= 0) 
				{
					YDGameCanvas.instance.waf.StartWav(23, false);
					if(iPetChose==1)
					{
						if(iPetPiece[0]<=120)
						GameEngine.me.effect.addEffect(640,300,(byte) 122,255,0,19);
						else
						{
							YDGameCanvas.instance.waf.StartWav(23, false);
							setShopPetIndex(0, iPetChose, 1, -1, 0);
							iPetPiece[0]-=120;
							addGameAccount_OtherType(4, 0);
						}
					}
					else if(iPetChose==2)
					{
						if(iPetPiece[1]<=120)
							GameEngine.me.effect.addEffect(640,300,(byte) 122,255,0,19);
						else
						{
							setShopPetIndex(0, iPetChose, 1, -1, 0);
							iPetPiece[1]-=120;
							addGameAccount_OtherType(4, 0);
						}
					}
				}
				break;
			}
			break;
		}
		case 3: {
			switch (getPoint_shopUseItems(x, y)) {
			case 0:
				YDGameCanvas.instance.waf.StartWav(23, false);
				DoGameBilling.sendGameBilling(16);
				break;
			case 1:
				YDGameCanvas.instance.waf.StartWav(23, false);
				DoGameBilling.sendGameBilling(17);
				break;
			case 2:
				YDGameCanvas.instance.waf.StartWav(23, false);
				if (GameEngine.me.iJewel >= 10) {
					GameEngine.me.iJewel -= 10;
					iSkillNum[2]++;
					GameEngine.me.effect.addEffect(640,300,(byte) 122,255,1,16);
				} else {
					setWindowType(1);
					setST((byte) 33);
				}
				break;
			case 3:
				YDGameCanvas.instance.waf.StartWav(23, false);
				if (GameEngine.me.iJewel >= 15) {
					GameEngine.me.iJewel -= 15;
					iSkillNum[3]++;
					GameEngine.me.effect.addEffect(640,300,(byte) 122,255,1,24);
				} else {
					setWindowType(1);
					setST((byte) 33);
				}
				break;
			case 4:
				YDGameCanvas.instance.waf.StartWav(23, false);
				setST((byte) 29);
				break;
			case 5: // 退出
			{
				YDGameCanvas.instance.waf.StartWav(23, false);
				if (YDGameCanvas.lastStatus == 17
						|| YDGameCanvas.lastStatus == 27
						|| YDGameCanvas.lastStatus == 20
						|| YDGameCanvas.lastStatus == 33) {
					YDGameCanvas.instance.waf.StartBackMusic(4, true);
					setST((byte) 10);
				} else if (YDGameCanvas.lastStatus == 26
						|| YDGameCanvas.lastStatus == 29) {
					setST((byte) 10);
					
				} else
					setST(YDGameCanvas.lastStatus);
				if (GameEngine.me.effect.EffectV.size() > 0) {
					GameEngine.me.effect.EffectV.removeAllElements();
					GameEngine.me.effect.EffectV = new Vector<>();
				}
				resetShopRunAction(-1);
				bTouchForChoseWeapon = false;
				if (shopWeaponPanel.isVisible()) shopWeaponPanel.setVisible(false);
				break;
			}
			default:
				break;
			}
			break;
		}
		case 4: {
			switch (getPoint_shopBuyGolds(x, y)) {
			case 0:
			case 1:
			case 2:
				YDGameCanvas.instance.waf.StartWav(23, false);
				DoGameBilling.sendGameBilling(getPoint_shopBuyGolds(x, y) + 1);
				break;
			case 3:
			case 4:
			case 5:

				YDGameCanvas.instance.waf.StartWav(23, false);
				DoGameBilling.sendGameBilling(getPoint_shopBuyGolds(x, y) + 4 - 3);

				break;
			case 6:
				YDGameCanvas.instance.waf.StartWav(23, false);
				DoGameBilling.sendGameBilling(12);
				break;
			case 11:
			{
				YDGameCanvas.instance.waf.StartWav(23, false);
				if (YDGameCanvas.lastStatus == 17
						|| YDGameCanvas.lastStatus == 27
						|| YDGameCanvas.lastStatus == 20
						|| YDGameCanvas.lastStatus == 33) {
					YDGameCanvas.instance.waf.StartBackMusic(4, true);
					setST((byte) 10);
				} else if (YDGameCanvas.lastStatus == 26
						|| YDGameCanvas.lastStatus == 29) {
					setST((byte) 10);
					
				} else
					setST(YDGameCanvas.lastStatus);
				if (GameEngine.me.effect.EffectV.size() > 0) {
					GameEngine.me.effect.EffectV.removeAllElements();
					GameEngine.me.effect.EffectV = new Vector<>();
				}
				resetShopRunAction(-1);
				bTouchForChoseWeapon = false;
				if (shopWeaponPanel.isVisible()) shopWeaponPanel.setVisible(false);
				break;
			}
			//开箱子
			case 7:
			case 8:
			case 9:
			case 10:
			{
				YDGameCanvas.instance.waf.StartWav(23, false);
				iOpenRankStarBoxType = getPoint_shopBuyGolds(x, y)-7+18;//转换类型到具体开箱子类型
				setST((byte) 26);
				break;
			}
			default:
				break;
			}
			break;
		}
		default:
			break;
		}
		YDGameCanvas.instance.saveGame();
	}
	
}

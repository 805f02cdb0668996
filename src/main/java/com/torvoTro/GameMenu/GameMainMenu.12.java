package com.torvoTro.GameMenu;

import com.badlogic.gdx.Gdx;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameTools;

public class GameMainMenu extends GameMenuInterface {
    public int m_index, iGameModel, iOpenRankStarBoxType, iVipCharge;
    int iHotSaleY;
    boolean isPress;
    int[] iVipChargeBoxNeed;
    /**
     * 道具的数量
     */
    public int iSkillNum[], iPetPiece[];
    /**
     * 段位与徽章
     */
    public boolean iRankPrideGot[][];
    /**
     * 当前段位总星数
     */
    public int iCurRankToalStars[];
    /**
     * 宝箱的 必须掉落一个 的标记
     */
    public boolean bMustDrop[];
    /**
     * 段位宝箱的 结果
     */
    public String sBoxStarItems[][];

    public void drawRankStarBox(int type) {
        GameDrawTools.DrawNewImage(326, GameTools.setOffX + 640, GameTools.setOffY + 360, 2, 0, 120, 1, 1, 255);
        GameDrawTools.DrawNewImage(585, GameTools.setOffX + 640, GameTools.setOffY + 360, 2, 0, 120, 1, 1, 255);
        GameDrawTools.DrawNewImage(603, GameTools.setOffX + 635, GameTools.setOffY + 390, 2, 0, 120, 1.5f, 1, 255);
        GameDrawTools.DrawNewImage(615, GameTools.setOffX + 840, GameTools.setOffY + 250, 2, 0, 120, 1, 1, 255);
        //段位宝箱
        if (type <= 17) {
            int rank;
            if (iGameModel == 0) {
                rank = 0;
            } else {
                rank = 1;
            }
            if (iCurRankToalStars[rank] >= (type % 3) * 8 + 8) {
                if (iRankPrideGot[rank][type % 9]) {
                    //已经打开宝箱，已打开
                    GameDrawTools.DrawNewImage(642, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);
                } else {
                    //星级足够，可打开
                    GameDrawTools.DrawNewImage(598, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);
                    GameDrawTools.DrawNewImage(641, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);

                }
            } else {
                //星级不足，未达成
                GameDrawTools.DrawNewImage(640, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);
                GameDrawTools.DrawNewImage(641, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);
            }
        } else {
            //累计宝箱
            if (bMustDrop[type - 11]) {
                //已经打开宝箱，已打开
                GameDrawTools.DrawNewImage(642, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);
            } else {
                if (iVipCharge >= iVipChargeBoxNeed[type - 18]) {
                    //充值足够，可打开
                    GameDrawTools.DrawNewImage(598, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);
                    GameDrawTools.DrawNewImage(641, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);

                } else {
                    //充值不足，未达成
                    GameDrawTools.DrawNewImage(640, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);
                    GameDrawTools.DrawNewImage(641, GameTools.setOffX + 640, GameTools.setOffY + 510, 2, 0, 120, 1.2f, 1.2f, 255);
                }
            }

        }
        switch (type) {
            case 0:
            case 3:
            case 6:
            case 9:
            case 12:
            case 15:
                GameDrawTools.DrawNewImage(636, GameTools.setOffX + 640, GameTools.setOffY + 220, 2, 0, 120, 1, 1, 255);
                break;
            case 1:
            case 4:
            case 7:
            case 10:
            case 13:
            case 16:
                GameDrawTools.DrawNewImage(637, GameTools.setOffX + 640, GameTools.setOffY + 220, 2, 0, 120, 1, 1, 255);
                break;
            case 2:
            case 5:
            case 8:
            case 11:
            case 14:
            case 17:
                GameDrawTools.DrawNewImage(638, GameTools.setOffX + 640, GameTools.setOffY + 220, 2, 0, 120, 1, 1, 255);
                break;
            case 18:
            case 19:
            case 20:
            case 21:
                GameDrawTools.DrawNewImage(639, GameTools.setOffX + 640, GameTools.setOffY + 220, 2, 0, 120, 1, 1, 255);
                break;
        }
        int iDisIndex = 0;
        for (int i = 0; i < 16; i += 2) {
            int iNum = Integer.parseInt(sBoxStarItems[type][i + 1].trim());
            if (iNum <= 0) {

            } else {
                int iType = Integer.parseInt(sBoxStarItems[type][i].trim());
                switch (iType) {
                    case 0:
                        GameDrawTools.DrawNewImage(318, GameTools.setOffX + 480 + iDisIndex * 110, GameTools.setOffY + 370, 2, 0, 120, 1, 1, 255);
                        GameDrawTools.DrawNewImage(593, GameTools.setOffX + 435 + iDisIndex * 110, GameTools.setOffY + 430, 2, 0, 120, 1, 1, 255);
                        GameNumberTools.drawNumber(584, iNum, GameTools.setOffX + 450 + iDisIndex * 110, GameTools.setOffY + 412, 28, -5, 0, 120, 39);
                        break;
                    case 1:
                        GameDrawTools.DrawNewImage(315, GameTools.setOffX + 480 + iDisIndex * 110, GameTools.setOffY + 370, 2, 0, 120, 1, 1, 255);
                        GameDrawTools.DrawNewImage(593, GameTools.setOffX + 460 + iDisIndex * 110, GameTools.setOffY + 430, 2, 0, 120, 1, 1, 255);
                        GameNumberTools.drawNumber(584, iNum, GameTools.setOffX + 430 + iDisIndex * 110 + 50, GameTools.setOffY + 415, 28, -2, 0, 120, 39);
                        break;
                    case 100:
                        GameDrawTools.DrawNewImage(151, GameTools.setOffX + 480 + iDisIndex * 110, GameTools.setOffY + 370, 2, 0, 120, 1, 1, 255);
                        GameDrawTools.DrawNewImage(593, GameTools.setOffX + 460 + iDisIndex * 110, GameTools.setOffY + 430, 2, 0, 120, 1, 1, 255);
                        GameNumberTools.drawNumber(584, iNum, GameTools.setOffX + 430 + iDisIndex * 110 + 50, GameTools.setOffY + 415, 28, -2, 0, 120, 39);
                        break;
                    case 101:
                        GameDrawTools.DrawNewImage(168, GameTools.setOffX + 480 + iDisIndex * 110, GameTools.setOffY + 370, 2, 0, 120, 1, 1, 255);
                        GameDrawTools.DrawNewImage(593, GameTools.setOffX + 460 + iDisIndex * 110, GameTools.setOffY + 430, 2, 0, 120, 1, 1, 255);
                        GameNumberTools.drawNumber(584, iNum, GameTools.setOffX + 430 + iDisIndex * 110 + 50, GameTools.setOffY + 415, 28, -2, 0, 120, 39);
                        break;
                    case 200:
                        GameDrawTools.DrawNewImage(21, GameTools.setOffX + 480 + iDisIndex * 110, GameTools.setOffY + 370, 2, 0, 120, 1, 1, 255);
                        GameDrawTools.DrawNewImage(593, GameTools.setOffX + 460 + iDisIndex * 110, GameTools.setOffY + 430, 2, 0, 120, 1, 1, 255);
                        GameNumberTools.drawNumber(584, iNum, GameTools.setOffX + 430 + iDisIndex * 110 + 50, GameTools.setOffY + 415, 28, -2, 0, 120, 39);
                        break;
                    case 201:
                        GameDrawTools.DrawNewImage(22, GameTools.setOffX + 480 + iDisIndex * 110, GameTools.setOffY + 370, 2, 0, 120, 1, 1, 255);
                        GameDrawTools.DrawNewImage(593, GameTools.setOffX + 460 + iDisIndex * 110, GameTools.setOffY + 430, 2, 0, 120, 1, 1, 255);
                        GameNumberTools.drawNumber(584, iNum, GameTools.setOffX + 430 + iDisIndex * 110 + 50, GameTools.setOffY + 415, 28, -2, 0, 120, 39);
                        break;
                    case 300:
                        GameDrawTools.DrawNewImage(41, GameTools.setOffX + 480 + iDisIndex * 110, GameTools.setOffY + 370, 2, 0, 120, 1, 1, 255);
                        GameDrawTools.DrawNewImage(593, GameTools.setOffX + 460 + iDisIndex * 110, GameTools.setOffY + 430, 2, 0, 120, 1, 1, 255);
                        GameNumberTools.drawNumber(584, iNum, GameTools.setOffX + 430 + iDisIndex * 110 + 50, GameTools.setOffY + 415, 28, -2, 0, 120, 39);
                        break;
                    case 301:
                        GameDrawTools.DrawNewImage(31, GameTools.setOffX + 480 + iDisIndex * 110, GameTools.setOffY + 370, 2, 0, 120, 1, 1, 255);
                        GameDrawTools.DrawNewImage(593, GameTools.setOffX + 460 + iDisIndex * 110, GameTools.setOffY + 430, 2, 0, 120, 1, 1, 255);
                        GameNumberTools.drawNumber(584, iNum, GameTools.setOffX + 430 + iDisIndex * 110 + 50, GameTools.setOffY + 415, 28, -2, 0, 120, 39);
                        break;
                }
                iDisIndex++;
            }
        }
        ctrl_rankStarBox();
    }

    void ctrl_rankStarBox() {
        int iRes[][] = {
                {795, 205, 90, 90}, {565, 470, 150, 80}
        };
        int inputxs = Gdx.input.getX();
        int inputys = Gdx.input.getY();
        if (Gdx.input.justTouched()) {
            int index = getPoint(iRes, inputxs, inputys);
            m_index = index;
            isPress = true;
        }
        if (!Gdx.input.isTouched()) {
            if (isPress) {
                int index = getPoint(iRes, inputxs, inputys);
                isPress = false;
                m_index = index;
                switch (m_index) {
                    case 0: {
                        //menu close
                        YDGameCanvas.instance.waf.StartWav(23, false);
                        setST(YDGameCanvas.lastStatus);
                    }
                    break;
                    case 1: {
                        if (iOpenRankStarBoxType <= 17) {
                            int rank;
                            if (iGameModel == 0) {
                                rank = 0;
                            } else {
                                rank = 1;
                            }
                            if (iCurRankToalStars[rank] >= (iOpenRankStarBoxType % 3) * 8 + 8) {
                                if (iRankPrideGot[rank][iOpenRankStarBoxType % 9] != true) {
                                    YDGameCanvas.instance.waf.StartWav(23, false);
                                    iRankPrideGot[rank][iOpenRankStarBoxType % 9] = true;
                                    getOpenBoxPride();
                                }
                            } else {
                                GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 0, 1);
                            }
                        } else {
                            if (bMustDrop[iOpenRankStarBoxType - 11] != true) {
                                if (iVipCharge >= iVipChargeBoxNeed[iOpenRankStarBoxType - 18]) {
                                    YDGameCanvas.instance.waf.StartWav(23, false);
                                    bMustDrop[iOpenRankStarBoxType - 11] = true;
                                    getOpenBoxPride();
                                } else {
                                    GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, iVipChargeBoxNeed[iOpenRankStarBoxType - 18] - iVipCharge, 2);
                                }
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    void getOpenBoxPride() {
        int iDisIndex = 0;
        for (int i = 0; i < 16; i += 2) {
            int iNum = Integer.parseInt(sBoxStarItems[iOpenRankStarBoxType][i + 1].trim());
            if (iNum <= 0) {
            } else {
                int iType = Integer.parseInt(sBoxStarItems[iOpenRankStarBoxType][i].trim());
                switch (iType) {
                    case 0:
                        GameEngine.me.iGold += iNum;
                        addGameAccount_OtherType(2, iNum);
                        break;
                    case 1:
                        GameEngine.me.iJewel += iNum;
                        addGameAccount_OtherType(3, iNum);
                        break;
                    case 100:
                        iPetPiece[0] += iNum;
                        break;
                    case 101:
                        iPetPiece[1] += iNum;
                        break;
                    case 200:
                        iSkillNum[0] += iNum;
                        break;
                    case 201:
                        iSkillNum[1] += iNum;
                        break;
                    case 300:
                        iSkillNum[3] += iNum;
                        break;
                    case 301:
                        iSkillNum[2] += iNum;
                        break;
                }
                iDisIndex++;
            }
        }
        YDGameCanvas.instance.saveGame();
    }

    public void drawUesItems() {

        for (int i = 0; i < 2; i++) {
            for (int j = 0; j < 2; j++) {
                GameDrawTools.DrawNewImage(367, GameTools.setOffX + 240 + j * 260, 260 + i * 260, 2, 0, 50, 1, 1, 255);
                if (i == 0 && j == 0 || i == 1 && j == 1) {
                    GameDrawTools.DrawNewImage(272, GameTools.setOffX + 240 + j * 260, 260 + i * 260, 2, 0, 50, 1, 1, 255);
                } else {
                    GameDrawTools.DrawNewImage(273, GameTools.setOffX + 240 + j * 260, 260 + i * 260, 2, 0, 50, 1, 1, 255);
                }

                GameDrawTools.DrawNewImage(652 + j + i * 2, GameTools.setOffX + 240 + j * 260, 170 + i * 260, 2, 0, 51, 1, 1, 255);
            }
        }

        GameDrawTools.DrawNewImage(671, GameTools.setOffX + 240, 260, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(770, GameTools.setOffX + 270, 290, 2, 0, 52, 1, 1, 255);
        GameNumberTools.drawNumber(649, 1, GameTools.setOffX + 285, 278, 21, -2, 0, 52, 26);
        GameDrawTools.DrawNewImage(426, GameTools.setOffX + 240, 350, 2, 0, 50, 1.3f, 1, 255);
        GameDrawTools.DrawNewImage(778, GameTools.setOffX + 220, 350, 2, 0, 50, 1, 1, 255);
        GameNumberTools.drawNumber(649, 2, GameTools.setOffX + 250, 337, 21, -2, 0, 50, 26);

        GameDrawTools.DrawNewImage(673, GameTools.setOffX + 500, 260, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(770, GameTools.setOffX + 530, 290, 2, 0, 52, 1, 1, 255);
        GameNumberTools.drawNumber(649, 1, GameTools.setOffX + 545, 278, 21, -2, 0, 52, 26);
        GameDrawTools.DrawNewImage(426, GameTools.setOffX + 500, 350, 2, 0, 50, 1.3f, 1, 255);
        GameDrawTools.DrawNewImage(778, GameTools.setOffX + 480, 350, 2, 0, 50, 1, 1, 255);
        GameNumberTools.drawNumber(649, 2, GameTools.setOffX + 510, 337, 21, -2, 0, 50, 26);

        GameDrawTools.DrawNewImage(670, GameTools.setOffX + 240, 530, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(770, GameTools.setOffX + 270, 560, 2, 0, 52, 1, 1, 255);
        GameNumberTools.drawNumber(649, 1, GameTools.setOffX + 285, 548, 21, -2, 0, 52, 26);
        GameDrawTools.DrawNewImage(426, GameTools.setOffX + 240, 612, 2, 0, 50, 1.3f, 1, 255);
        GameDrawTools.DrawNewImage(315, GameTools.setOffX + 220, 612, 2, 0, 50, 0.6f, 0.6f, 255);
        GameNumberTools.drawNumber(649, 10, GameTools.setOffX + 250, 599, 21, -2, 0, 50, 26);

        GameDrawTools.DrawNewImage(672, GameTools.setOffX + 500, 530, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(770, GameTools.setOffX + 530, 560, 2, 0, 52, 1, 1, 255);
        GameNumberTools.drawNumber(649, 1, GameTools.setOffX + 545, 548, 21, -2, 0, 52, 26);
        GameDrawTools.DrawNewImage(426, GameTools.setOffX + 500, 612, 2, 0, 50, 1.3f, 1, 255);
        GameDrawTools.DrawNewImage(315, GameTools.setOffX + 480, 612, 2, 0, 50, 0.6f, 0.6f, 255);
        GameNumberTools.drawNumber(649, 15, GameTools.setOffX + 500, 599, 21, -2, 0, 50, 26);


        //奖励
        GameDrawTools.DrawNewImage(364, GameTools.setOffX + 900 + 50, 395, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(690, GameTools.setOffX + 930 + 50, 415, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage_Rotate(365, GameTools.setOffX + 900 + 50, 395, 2, 0, 50, YDGameCanvas.gameTime * 2 % 360, 255);
        GameDrawTools.DrawNewImage_Rotate(366, GameTools.setOffX + 900 + 50, 395, 2, 0, 50, -YDGameCanvas.gameTime * 2 % 360, 255);
        GameDrawTools.DrawNewImage(43, GameTools.setOffX + 900 + 50, 395, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(64, GameTools.setOffX + 1080 + 50, 380, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(63, GameTools.setOffX + 720 + 50, 220, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(63, GameTools.setOffX + 1110 + 50, 530, 2, 1, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(772, GameTools.setOffX + 1075 + 50, 240 + iHotSaleY, 2, 0, 50, 1, 1, 255);
        GameDrawTools.DrawNewImage(691, GameTools.setOffX + 1075 + 50, 220 + iHotSaleY, 2, 0, 50, 0.4f, 0.4f, 255);
        GameDrawTools.DrawNewImage(774, GameTools.setOffX + 1075 + 50, 235 + iHotSaleY, 2, 0, 50, 1, 1, 255);

        GameDrawTools.DrawNewImage(778, GameTools.setOffX + 220 + 830, 565, 2, 0, 50, 1, 1, 255);
        GameNumberTools.drawNumber(649, 20, GameTools.setOffX + 250 + 820, 552, 21, -2, 0, 50, 26);

        GameDrawTools.DrawNewImage(325, GameTools.setOffX + 1160, 670, 2, 0, 43, 1, 1, 255);
    }
}

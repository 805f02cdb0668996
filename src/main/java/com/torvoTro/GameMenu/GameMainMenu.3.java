package com.torvoTro.GameMenu;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameTools;

/**
 * 游戏 主菜单
 */
public class GameMainMenu extends GameMenuInterface {
    public boolean bNotOpenCurNow;//在背景上显示未开放
    public int iGameBigRankChose;//星座
    public int iGameModel;//0正常 //1暗黑 //2 无尽
    int iMapDirX;
    public String[][] sRoleCrt;
    public String[][] sRoleHp;
    public String[][] sRoleRecover;
    public int[][] iPetGet;
    public int[] roleProperty;
    public boolean[][] iRankPrideGot;
    public int[] iCurRankToalStars;
    public int m_index;
    public int gameRank;
    public int gameRankOpen;
    public int gameRankInDark;

    //模式2 面板滑入的横向偏移
    int iMapLiveModelX;
    public int TopTitle_y;
    int BottomTitle_y;

    public void drawMapChose() {


        //引导
        if (GameTeach.iTeachStep == 0 && !GameTeach.bTeachEveryStep[0] && YDGameCanvas.gameStatus != 20) {
            setST((byte) 20);
        } else if (GameTeach.iTeachStep == 17 && !GameTeach.bTeachEveryStep[17] && YDGameCanvas.gameStatus != 20 && gameRankOpen >= 4) {
            setST((byte) 20);

        } else if (GameTeach.iTeachStep >= 19 && !GameTeach.bTeachEveryStep[19] && YDGameCanvas.gameStatus != 20 && gameRankOpen >= 6) {
            setST((byte) 20);

        }


        runParticle();

        GameDrawTools.DrawNewImage_Rotate(329, GameTools.setOffX + 820 + iMapDirX, 670 - BottomTitle_y, 2, 0, 53, 180, 0xff);
        GameDrawTools.DrawNewImage(329, GameTools.setOffX + 460 - iMapDirX, 670 - BottomTitle_y, 2, 0, 53, 1, 1, 0xff);


        //menu
        GameDrawTools.DrawNewImage(330, GameTools.setOffX + 640, 672 - BottomTitle_y, 2, 0, 53, 1, 1, 0xff);
        switch (iGameModel) {
            case 0:
                setMapDirRun();
                //ui背景

                GameDrawTools.DrawNewImage(303, GameTools.setOffX + 284, 178, 0, 0, 2, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(611, GameTools.setOffX + 227, 142, 0, 0, 2, 1, 1, 0xff);


                GameDrawTools.DrawNewImage(304, GameTools.setOffX + 640, 176, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(320, GameTools.setOffX + 440, 176, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(305, GameTools.setOffX + 640, 510, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(321, GameTools.setOffX + 840, 510, 2, 0, 53, 1, 1, 0xff);

                GameDrawTools.DrawNewImage(319, GameTools.setOffX + 210 + iMapDirX, 340, 2, 0, 53, 1, 1, 0x46);
                GameDrawTools.DrawNewImage_Rotate(319, GameTools.setOffX + 1070 - iMapDirX, 340, 2, 0, 53, 180, 0x46);


                GameDrawTools.DrawNewImage(322, GameTools.setOffX + 640, 570, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(323, GameTools.setOffX + 640, 570, 2, 0, 53, 1, 1, 0xff);

                drawSmallBaseRank();

                //三档星数奖励: 8, 16, 24 星
                for (int i = 0; i < 3; i++) {
                    GameDrawTools.DrawNewImage(!iRankPrideGot[0][iGameBigRankChose * 3 + i] ? (2 * i + 628) : (2 * i + 629), GameTools.setOffX + 460 + i * 160, 570, 2, 0, 53, 1, 1, 0xff);
                    GameNumberTools.drawNumberByRightAnchor(511, (8 * i) + 8, GameTools.setOffX + 450 + (i * 160), 590, 22, -1, 0, 53, 25, 0);

                    GameDrawTools.DrawNewImage(518, GameTools.setOffX + 490 + (i * 160), 600, 2, 0, 53, (float) 0.3, (float) 0.3, 0xff);

                    if (!iRankPrideGot[0][iGameBigRankChose * 3 + i])//奖励未领取
                    {
                        if (iCurRankToalStars[0] >= (8 * i) + 8)
                            GameDrawTools.DrawNewImage(421, GameTools.setOffX + 490 + (i * 160), 540, 2, 0, 53, 1, 1, 0xff);
                    }
                }

                GameDrawTools.DrawNewImage(388, GameTools.setOffX + 660, 667 - BottomTitle_y, 2, 0, 53, 1, 1, 0xff);

                if (bNotOpenCurNow && iGameBigRankChose == 2) {
                    GameDrawTools.DrawNewImage(816, GameTools.setOffX + 640, 342, 2, 0, 65, 1, 1, 0xff);
                    GameDrawTools.DrawNewImage(817, GameTools.setOffX + 640, 360, 2, 0, 65, 1, 1, 0xff);
                }

                break;

            case 1:
                setMapDirRun();

                GameDrawTools.DrawNewImage(390, GameTools.setOffX + 660, 667 - BottomTitle_y, 2, 0, 53, 1, 1, 0xff);

                GameDrawTools.DrawNewImage(304, GameTools.setOffX + 640, 176, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(320, GameTools.setOffX + 440, 176, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(303, GameTools.setOffX + 284, 178, 0, 0, 52, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(611, GameTools.setOffX + 227, 142, 0, 0, 52, 1, 1, 0xff);

                GameDrawTools.DrawNewImage(305, GameTools.setOffX + 640, 510, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(321, GameTools.setOffX + 840, 510, 2, 0, 53, 1, 1, 0xff);

                GameDrawTools.DrawNewImage(319, GameTools.setOffX + 210 - iMapDirX, 340, 2, 0, 53, 1, 1, 0x46);
                GameDrawTools.DrawNewImage_Rotate(319, GameTools.setOffX + 1070 + iMapDirX, 340, 2, 0, 53, 180, 0x46);


                GameDrawTools.DrawNewImage(322, GameTools.setOffX + 640, 570, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(323, GameTools.setOffX + 640, 570, 2, 0, 53, 1, 1, 0xff);
                drawSmallBaseRank();

                for (int i = 0; i < 3; i++) {
                    GameDrawTools.DrawNewImage(!iRankPrideGot[1][iGameBigRankChose * 3 + i] ? (2 * i + 628) : (2 * i + 629), GameTools.setOffX + 460 + i * 160, 570, 2, 0, 53, 1, 1, 0xff);
                    GameNumberTools.drawNumberByRightAnchor(511, (8 * i) + 8, GameTools.setOffX + 450 + (i * 160), 590, 22, -1, 0, 53, 25, 0);

                    GameDrawTools.DrawNewImage(518, GameTools.setOffX + 490 + (i * 160), 600, 2, 0, 53, (float) 0.3, (float) 0.3, 0xff);
                    if (!iRankPrideGot[1][iGameBigRankChose * 3 + i])//奖励未领取
                    {
                        if (iCurRankToalStars[1] >= (8 * i) + 8)
                            GameDrawTools.DrawNewImage(421, GameTools.setOffX + 490 + (i * 160), 540, 2, 0, 53, 1, 1, 0xff);
                    }
                }
                if (bNotOpenCurNow && iGameBigRankChose == 2) {
                    GameDrawTools.DrawNewImage(816, GameTools.setOffX + 640, 342, 2, 0, 65, 1, 1, 0xff);
                    GameDrawTools.DrawNewImage(817, GameTools.setOffX + 640, 360, 2, 0, 65, 1, 1, 0xff);
                }

                break;

            case 2:
                shopRolePaint();
                setMapDirRun();
                GameDrawTools.DrawNewImage(391, GameTools.setOffX + 730 + iMapLiveModelX, 360, 2, 0, 52, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(610, GameTools.setOffX + 730 + iMapLiveModelX, 360, 2, 0, 52, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(422, GameTools.setOffX + 730 + iMapLiveModelX, 220, 2, 0, 52, 1, 1, 0xff);
                //颜色条
                GameDrawTools.DrawNewImage(359, GameTools.setOffX + 730 + iMapLiveModelX, 330, 2, 0, 52, 1, 1, 0xff);
                GameDrawTools.add_ImageAlpha(360, GameTools.setOffX + 582 + iMapLiveModelX, 321, 0, 0, Integer.parseInt(sRoleHp[roleProperty[0] - 1][3].trim()) * 295 / 100, 20, 0, 0, 52, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(359, GameTools.setOffX + 730 + iMapLiveModelX, 420, 2, 0, 52, 1, 1, 0xff);
                GameDrawTools.add_ImageAlpha(361, GameTools.setOffX + 582 + iMapLiveModelX, 410, 0, 0, Integer.parseInt(sRoleRecover[roleProperty[1] - 1][3].trim()) * 295 / 100, 20, 0, 0, 52, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(359, GameTools.setOffX + 730 + iMapLiveModelX, 510, 2, 0, 52, 1, 1, 0xff);
                GameDrawTools.add_ImageAlpha(362, GameTools.setOffX + 582 + iMapLiveModelX, 501, 0, 0, Integer.parseInt(sRoleCrt[roleProperty[2] - 1][3].trim()) * 295 / 100, 20, 0, 0, 52, 1, 1, 0xff);
                //按键
                for (int i = 0; i < 3; i++) {
                    GameDrawTools.DrawNewImage(423 + i, GameTools.setOffX + 645 + iMapLiveModelX, (i * 90) + 340 - 50, 2, 0, 53, 1, 1, 0xff);
                    GameDrawTools.DrawNewImage(426, GameTools.setOffX + 820 + iMapLiveModelX, (i * 90) + 340 - 50, 2, 0, 53, 1, 1, 0xff);
                    String[][] temp;
                    if (i == 0) temp = sRoleHp;
                    else if (i == 1) temp = sRoleRecover;
                    else temp = sRoleCrt;
                    if (roleProperty[i] < Integer.parseInt(temp[0][1].trim())) {
                        GameDrawTools.DrawNewImage(428, GameTools.setOffX + 820 + iMapLiveModelX, (i * 90) + 340 - 50, 2, 0, 53, 1, 1, 0xff);
                        int type = 0, price = Integer.parseInt(temp[roleProperty[i]][2].trim());
                        GameDrawTools.DrawNewImage((type == 0 ? 318 : 315), GameTools.setOffX + 870 + iMapLiveModelX, (90 * i) + 345 - 50, 2, 0, 53, (float) 0.5, (float) 0.5, 0xff);
                        GameNumberTools.drawNumber(511, price, GameTools.setOffX + 880 + iMapLiveModelX, (90 * i) + 330 - 50, 22, -2, 0, 100, 25);
                    } else {
                        GameDrawTools.DrawNewImage(508, GameTools.setOffX + 820 + iMapLiveModelX, (i * 90) + 340 - 50, 2, 0, 53, 1, 1, 0xff);
                    }
                }
                GameDrawTools.DrawNewImage(389, GameTools.setOffX + 660, 667 - BottomTitle_y, 2, 0, 53, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(392, GameTools.setOffX + 1100 + iMapLiveModelX, 360, 2, 0, 52, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(613, GameTools.setOffX + 1100 + iMapLiveModelX, 360, 2, 0, 52, 1, 1, 0xff);
                GameDrawTools.DrawNewImage(429, GameTools.setOffX + 1100 + iMapLiveModelX, 220, 2, 0, 52, 1, 1, 0xff);

                GameDrawTools.DrawNewImage(431, GameTools.setOffX + 1000 + iMapLiveModelX, 330, 2, 0, 52, 1, 1, 0xff);
                GameNumberTools.drawNumber(216, GameEngine.me.iShotInLive, GameTools.setOffX + 1050 + iMapLiveModelX, 315, 26, 0, 0, 52, 27);
                GameDrawTools.DrawNewImage(430, GameTools.setOffX + 1000 + iMapLiveModelX, 430, 2, 0, 52, 1, 1, 0xff);

                //时间按 时:分:秒 显示(30帧/秒), 不足两位时补 0
                if (GameEngine.me.iTimeInLive / 30 / 60 / 60 < 10) {
                    GameDrawTools.add_Image(216, GameTools.setOffX + 200 + 850 + iMapLiveModelX, 417, 0, 0, 28, 27, 0, 0, 52);
                    GameNumberTools.drawNumber(216, GameEngine.me.iTimeInLive / 30 / 60 / 60, GameTools.setOffX + 225 + 850 + iMapLiveModelX, 417, 26, 0, 0, 52, 27);
                } else
                    GameNumberTools.drawNumber(216, GameEngine.me.iTimeInLive / 30 / 60 / 60, GameTools.setOffX + 200 + 850 + iMapLiveModelX, 417, 26, 0, 0, 52, 27);
                GameDrawTools.add_Image(460, GameTools.setOffX + 260 + 850 + iMapLiveModelX, 417, 0, 0, 28, 27, 0, 0, 52);
                if ((GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 / 60 < 10) {
                    GameDrawTools.add_Image(216, GameTools.setOffX + 280 + 850 + iMapLiveModelX, 417, 0, 0, 28, 27, 0, 0, 52);
                    GameNumberTools.drawNumber(216, (GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 / 60, GameTools.setOffX + 225 + 80 + 850 + iMapLiveModelX, 417, 26, 0, 0, 52, 27);
                } else
                    GameNumberTools.drawNumber(216, (GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 / 60, GameTools.setOffX + 200 + 80 + 850 + iMapLiveModelX, 417, 26, 0, 0, 52, 27);
                GameDrawTools.add_Image(460, GameTools.setOffX + 340 + 850 + iMapLiveModelX, 417, 0, 0, 28, 27, 0, 0, 52);

                if ((GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 - (GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 / 60 * 60 < 10) {
                    GameDrawTools.add_Image(216, GameTools.setOffX + 280 + 80 + 850 + iMapLiveModelX, 417, 0, 0, 28, 27, 0, 0, 52);
                    GameNumberTools.drawNumber(216, (GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 - (GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 / 60 * 60, GameTools.setOffX + 225 + 80 + 80 + 850 + iMapLiveModelX, 417, 26, 0, 0, 52, 27);
                } else
                    GameNumberTools.drawNumber(216, (GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 - (GameEngine.me.iTimeInLive - GameEngine.me.iTimeInLive / 30 / 60 / 60 * 60 * 60 * 30) / 30 / 60 * 60, GameTools.setOffX + 200 + 80 + 80 + 850 + iMapLiveModelX, 417, 26, 0, 0, 52, 27);
                iMapLiveModelX -= 50;
                if (iMapLiveModelX <= 0) iMapLiveModelX = 0;
                break;
            default:
                break;
        }
        GameDrawTools.DrawNewImage(324, GameTools.setOffX + 120, 660 - BottomTitle_y + 10, 2, 0, 53, 1, 1, 0xff);
        GameDrawTools.DrawNewImage(325, GameTools.setOffX + 1160, 660 - BottomTitle_y + 10, 2, 0, 53, 1, 1, 0xff);

        if (YDGameCanvas.gameStatus == 10) {
            switch (m_index) {
                case 0:
                    GameDrawTools.DrawNewImage(308, GameTools.setOffX + 235 - 20, TopTitle_y + 56, 2, 0, 52, 1, 1, 0xff);
                    break;
                case 1:
                    GameDrawTools.DrawNewImage(310, GameTools.setOffX + 400 - 20, TopTitle_y + 56, 2, 0, 52, 1, 1, 0xff);
                    break;
                case 4:
                    GameDrawTools.DrawNewImage(312, GameTools.setOffX + 1050 + 20, TopTitle_y + 56, 2, 0, 52, 1, 1, 0xff);
                    GameDrawTools.DrawNewImage(314, GameTools.setOffX + 1050 + 20, TopTitle_y + 56, 2, 0, 52, 1, 1, 0xff);
                    break;
                default:
                    break;
            }
            if (iPetGet[0][0] <= 0) {
                GameDrawTools.DrawNewImage(421, GameTools.setOffX + 1110, TopTitle_y + 30, 2, 0, 53, 1, 1, 0xff);
            }
            ctrl_map();
        }
    }

    /**
     * 按关卡取类型编号, 模式2 时为 -1
     *
     * @param rank 关卡
     * @return 类型编号
     */

    int getRankType(int rank) {
        int iLevelMax;
        if (iGameModel == 0) {
            iLevelMax = this.gameRank;
        } else {
            iLevelMax = this.gameRankInDark;
        }
        int type = -1;
        if (YDGameCanvas.menu.iGameModel != 2) {
            switch (rank) {
                case 0:
                    type = 0;
                    break;
                case 1:
                    type = 1;
                    break;
                case 2:
                    type = 4;
                    break;
                case 3:
                    type = 0;
                    break;
                case 4:
                    type = 3;
                    break;
                case 5:
                    type = 1;
                    break;
                case 6:
                    type = 5;
                    break;
                case 7:
                    type = 6;
                    break;
                case 8:
                    type = 2;
                    break;
                case 9:
                    type = 0;
                    break;
                case 10:
                    type = 5;
                    break;
                case 11:
                    type = 3;
                    break;
                case 12:
                    type = 1;
                    break;
                case 13:
                    type = 4;
                    break;
                case 14:
                    type = 0;
                    break;
                case 15:
                    type = 6;
                    break;
                case 16:
                    type = 4;
                    break;
                case 17:
                    type = 6;
                    break;
                case 18:
                    type = 2;
                    break;
                case 19:
                    type = 3;
                    break;
                case 20:
                    type = 1;
                    break;
                case 21:
                    type = 5;
                    break;
                case 22:
                    type = 6;
                    break;
                case 23:
                    type = 7;
                    break;
                default:
                    break;
            }
        } else {
            type = -1;
        }
        return type;
    }

}

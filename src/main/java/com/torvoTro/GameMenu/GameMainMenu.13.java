package com.torvoTro.GameMenu;

import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameTools;

public class GameMainMenu extends GameMenuInterface {
    public String[][][] sGunInfo;
    public String[][] sRoleHp;
    public String[][] sRoleCrt;
    public String[][] sRoleRecover;
    public String[][][] sPet = new String[5][][];
    public int[][] iPetGet;
    public int[][] iRoleGuns;
    public int[] roleProperty;
    public int[] iPetPiece;
    public int gameRankOpen;
    public int iVipCharge;
    public boolean[] bMustDrop;

    // True when some weapon can be bought or upgraded with the player's current funds.
    public boolean getShopWeapontPoint() {
        boolean bDrawPoint = false;
        for (int i = 0; i < 13; i++) {
            if (i != 1 && i != 2 && i != 4) {
                    if (iRoleGuns[0][i] > 0 && iRoleGuns[0][i] < Integer.parseInt(sGunInfo[i][0][7].trim())) {
                        int iPriceType = Integer.parseInt(sGunInfo[i][iRoleGuns[0][i]][13].trim());
                        int iPrice = Integer.parseInt(sGunInfo[i][iRoleGuns[0][i]][1].trim());
                        if ((iPriceType != 0 || GameEngine.me.iGold >= iPrice)
                                && (iPriceType != 1 || GameEngine.me.iJewel >= iPrice)) {
                            bDrawPoint = true;
                            break;
                        }
                    }
                if (iRoleGuns[0][i] <= 0) {
                    int iPriceType = Integer.parseInt(sGunInfo[i][0][10].trim());
                    int iPrice = Integer.parseInt(sGunInfo[i][0][11].trim());
                    if ((iPriceType != 0 || GameEngine.me.iGold >= iPrice)
                            && (iPriceType != 1 || GameEngine.me.iJewel >= iPrice)
                            && iPriceType != 2) {
                        bDrawPoint = true;
                        break;
                    }
                }
            }
        }
        return bDrawPoint;
    }

    // True when one of the role properties (hp, recover, crit) can be levelled up with gold.
    public boolean getRoleLevUpPoint() {
        boolean bDrawPoint = false;
        String sTemp = sRoleHp[0][1];
        if (roleProperty[0] < Integer.parseInt(sTemp.trim())) {
            int iPriceType = 0;
            int iPrice = Integer.parseInt(sRoleHp[roleProperty[0]][2].trim());
            if ((iPriceType == 0 && GameEngine.me.iGold >= iPrice)
                    || (iPriceType == 1 && GameEngine.me.iJewel >= iPrice)) {
                bDrawPoint = true;
            }
        }
        sTemp = sRoleRecover[0][1];
        if (!bDrawPoint && roleProperty[1] < Integer.parseInt(sTemp.trim())) {
            int iPriceType = 0;
            int iPrice = Integer.parseInt(sRoleRecover[roleProperty[1]][2].trim());
            if ((iPriceType == 0 && GameEngine.me.iGold >= iPrice)
                    || (iPriceType == 1 && GameEngine.me.iJewel >= iPrice)) {
                bDrawPoint = true;
            }
        }
        sTemp = sRoleCrt[0][1];
        if (!bDrawPoint && roleProperty[2] < Integer.parseInt(sTemp.trim())) {
            int iPriceType = 0;
            int iPrice = Integer.parseInt(sRoleCrt[roleProperty[2]][2].trim());
            if ((iPriceType == 0 && GameEngine.me.iGold >= iPrice)
                    || (iPriceType == 1 && GameEngine.me.iJewel >= iPrice)) {
                bDrawPoint = true;
            }
        }
        return bDrawPoint;
    }

    // True when some pet can be obtained or upgraded.
    public boolean getShopPetPoint() {
        boolean bDrawPoint = false;
        for (int i = 0; i < 5; i++) {
            if (iPetGet[0][i] <= 0) {
                int iPriceType = Integer.parseInt(sPet[i][0][7].trim());
                int iPrice = Integer.parseInt(sPet[i][0][8].trim());
                boolean bChk = false;
                if (iPriceType == 6) {
                    bChk = gameRankOpen >= 2;
                } else {
                    bChk = iPriceType != 5 && iPriceType != 2
                            && (iPriceType != 0 || GameEngine.me.iGold >= iPrice)
                            && (iPriceType != 1 || GameEngine.me.iJewel >= iPrice);
                }
                if (bChk) {
                    bDrawPoint = true;
                    break;
                }
                if (i == 1 || i == 2) {
                    if (i == 1 && iPetPiece[0] > 120) {
                        bDrawPoint = true;
                        break;
                    }
                    if (i == 2 && iPetPiece[1] > 120) {
                        bDrawPoint = true;
                        break;
                    }
                }
            } else {
                if (iPetGet[0][i] < Integer.parseInt(sPet[i][0][2].trim())) {
                    int iPriceType = Integer.parseInt(sPet[i][iPetGet[0][i]][4].trim());
                    int iPrice = Integer.parseInt(sPet[i][iPetGet[0][i]][3].trim());
                    if ((iPriceType != 0 || GameEngine.me.iGold >= iPrice)
                            && (iPriceType != 1 || GameEngine.me.iJewel >= iPrice)) {
                        bDrawPoint = true;
                        break;
                    }
                }
            }
        }
        return bDrawPoint;
    }

    int[] iVipChargeBoxNeed;
    int[][] goldsPrice;

    // Bobs the "hot sale" tag up and down over a 40-frame cycle.
    void HotSlaeUpDown() {
        if (iHotSaleIndex < 20) {
            iHotSaleY--;
        } else if (iHotSaleIndex < 40) {
            iHotSaleY++;
        } else {
            iHotSaleIndex = 0;
            iHotSaleY = 0;
        }
        iHotSaleIndex++;
    }

    int iHotSaleIndex;
    int iHotSaleY;

    public void drawGolds() {
        for (int j = 0; j < 2; j++) {
            for (int i = 0; i < 3; i++) {
                GameDrawTools.DrawNewImage(367,GameTools. setOffX + 140 + i * 235,j * 250 + 230, 2, 0, 52, 1f, 1f, 255);
                if (j == 0) {
                    GameDrawTools.DrawNewImage(273, GameTools.setOffX + 140 + i * 235, j * 250 + 230, 2, 0, 52, 1f, 1f, 255);
                } else {
                    GameDrawTools.DrawNewImage(272, GameTools.setOffX + 140 + i * 235, j * 250 + 230, 2, 0, 52, 1f, 1f, 255);
                }
                GameDrawTools.DrawNewImage(368 + j * 3 + i, GameTools.setOffX + 140 + i * 235, j * 250 + 230, 2, 0, 55, 1f, 1f, 255);
                GameDrawTools.DrawNewImage(764 + j * 3 + i, GameTools.setOffX + 140 + i * 235, j * 250 + 138, 2, 0, 55, 1f, 1f, 255);
                if (i >= 1) {
                    GameDrawTools.DrawNewImage(771, GameTools.setOffX + 195 + i * 235, j * 250 + 168, 2, 0, 55, 1f, 1f, 255);
                    if (i == 1) {
                        GameDrawTools.DrawNewImage(775, GameTools.setOffX + 210 + i * 235, j * 250 + 150, 2, 0, 55, 1f, 1f, 255);
                    } else {
                        GameDrawTools.DrawNewImage(776, GameTools.setOffX + 210 + i * 235, j * 250 + 150, 2, 0, 55, 1f, 1f, 255);
                    }
                }
                if (j == 0) {
                    GameDrawTools.DrawNewImage(770, GameTools.setOffX + 100 + i * 235, j * 250 + 280, 2, 0, 55, 1f, 1f, 255);
                } else {
                    GameDrawTools.DrawNewImage(651, GameTools.setOffX + 100 + i * 235, j * 250 + 280, 2, 0, 55, 1f, 1f, 255);
                }
                GameNumberTools.drawNumber((j == 0 ? 649 : 650), goldsPrice[j * 3 + i][1], GameTools.setOffX + 120 + i * 235, j * 250 + 272 - 7, 21, -2, 0, 55, 26);
                GameDrawTools.DrawNewImage(426, GameTools.setOffX + 140 + i * 235, j * 250 + 320, 2, 0, 55, 1.3f, 1f, 255);
                GameDrawTools.DrawNewImage(778, GameTools.setOffX + 125 + i * 235, j * 250 + 320, 2, 0, 55, 1f, 1f, 255);
                GameNumberTools.drawNumber((j == 0 ? 649 : 650), goldsPrice[j * 3 + i][0], GameTools.setOffX + 150 + i * 235, j * 250 + 320 - 12, 21, -2, 0, 55, 26);
            }
        }
        GameDrawTools.DrawNewImage(364, GameTools.setOffX + 900 + 50, 395, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(690, GameTools.setOffX + 930 + 50, 415, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage_Rotate(365, GameTools.setOffX + 900 + 50, 395, 2, 0, 50, YDGameCanvas.gameTime * 2 % 360, 255);
        GameDrawTools.DrawNewImage_Rotate(366, GameTools.setOffX + 900 + 50, 395, 2, 0, 50, -YDGameCanvas.gameTime * 2 % 360, 255);
        GameDrawTools.DrawNewImage(374, GameTools.setOffX + 900 + 50, 395, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(33, GameTools.setOffX + 900 + 50, 490, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(34, GameTools.setOffX + 900 + 50, 500, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(64, GameTools.setOffX + 1080 + 50, 380, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(63, GameTools.setOffX + 720 + 50, 220, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(63, GameTools.setOffX + 1110 + 50, 530, 2, 1, 50, 1f, 1f, 255);

        GameDrawTools.DrawNewImage(772, GameTools.setOffX + 1075 + 50, iHotSaleY + 240, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(691, GameTools.setOffX + 1075 + 50, iHotSaleY + 220, 2, 0, 50, 0.4f, 0.4f, 255);
        GameDrawTools.DrawNewImage(774, GameTools.setOffX + 1075 + 50, iHotSaleY + 235, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(432, GameTools.setOffX + 1000, 565, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(778, GameTools.setOffX + 220 + 830, 565, 2, 0, 50, 1f, 1f, 255);
        GameNumberTools.drawNumber(649, 20, GameTools.setOffX + 250 + 820, 552, 21, -2, 0, 50, 26);
        // VIP charge progress bar with its reward boxes
        GameDrawTools.DrawNewImage(285, GameTools.setOffX + 130 - 40, 686, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(((bMustDrop[7] == true) ? 629 : 628), GameTools.setOffX + 220 + iVipChargeBoxNeed[0] * 820 / 46 - 50, 650, 2, 0, 60, 0.9f, 0.9f, 255);
        GameNumberTools.drawNumber(578, iVipChargeBoxNeed[0], GameTools.setOffX + 220 + iVipChargeBoxNeed[0] * 820 / 46 + 10 - 50, 690, 20, -2, 0, 100, 29);
        GameDrawTools.DrawNewImage(646, GameTools.setOffX + 220 + iVipChargeBoxNeed[0] * 820 / 46 - 50, 702, 2, 2, 60, 1.0f, 1.0f, 255);
        if ((bMustDrop[7] == false) && iVipCharge >= iVipChargeBoxNeed[0]) {
            GameDrawTools.DrawNewImage(421, GameTools.setOffX + 220 + iVipChargeBoxNeed[0] * 820 / 46 + 40 - 50, 630, 2, 0, 63, 1f, 1f, 255);
        }

        GameDrawTools.DrawNewImage(((bMustDrop[8] == true) ? 631 : 630), GameTools.setOffX + 220 + iVipChargeBoxNeed[1] * 820 / 46 - 50, 650, 2, 0, 60, 0.9f, 0.9f, 255);
        GameDrawTools.DrawNewImage(646, GameTools.setOffX + 220 + iVipChargeBoxNeed[1] * 820 / 46 - 50, 702, 2, 2, 60, 1.0f, 1.0f, 255);
        GameNumberTools.drawNumber(578, iVipChargeBoxNeed[1], GameTools.setOffX + 220 + iVipChargeBoxNeed[1] * 820 / 46 + 10 - 50, 690, 20, -2, 0, 100, 29);
        if ((bMustDrop[8] == false) && iVipCharge >= iVipChargeBoxNeed[1]) {
            GameDrawTools.DrawNewImage(421, GameTools.setOffX + 220 + iVipChargeBoxNeed[1] * 820 / 46 + 40 - 50, 630, 2, 0, 63, 1f, 1f, 255);
        }

        GameDrawTools.DrawNewImage(((bMustDrop[9] == true) ? 633 : 632), GameTools.setOffX + 220 + iVipChargeBoxNeed[2] * 820 / 46 - 50, 650, 2, 0, 60, 0.9f, 0.9f, 255);
        GameDrawTools.DrawNewImage(646, GameTools.setOffX + 220 + iVipChargeBoxNeed[2] * 820 / 46 - 50, 702, 2, 2, 60, 1.0f, 1.0f, 255);
        GameNumberTools.drawNumber(578, iVipChargeBoxNeed[2], GameTools.setOffX + 220 + iVipChargeBoxNeed[2] * 820 / 46 + 10 - 50, 690, 20, -2, 0, 100, 29);
        if ((bMustDrop[9] == false) && iVipCharge >= iVipChargeBoxNeed[2]) {
            GameDrawTools.DrawNewImage(421, GameTools.setOffX + 220 + iVipChargeBoxNeed[2] * 820 / 46 + 40 - 50, 630, 2, 0, 63, 1f, 1f, 255);
        }

        GameDrawTools.DrawNewImage(((bMustDrop[10] == true) ? 635 : 634), GameTools.setOffX + 220 + iVipChargeBoxNeed[3] * 820 / 46 - 60, 650, 2, 0, 60, 0.9f, 0.9f, 255);
        GameDrawTools.DrawNewImage(646, GameTools.setOffX + 220 + iVipChargeBoxNeed[3] * 820 / 46 - 50, 702, 2, 2, 60, 1.0f, 1.0f, 255);
        GameNumberTools.drawNumber(578, iVipChargeBoxNeed[3], GameTools.setOffX + 220 + iVipChargeBoxNeed[3] * 820 / 46 + 10 - 50, 690, 20, -2, 0, 100, 29);
        if ((bMustDrop[10] == false) && iVipCharge >= iVipChargeBoxNeed[3]) {
            GameDrawTools.DrawNewImage(421, GameTools.setOffX + 220 + iVipChargeBoxNeed[3] * 820 / 46 + 40 - 50, 630, 2, 0, 63, 1f, 1f, 255);
        }

        GameDrawTools.DrawNewImage(287, GameTools.setOffX + 640 - 50, 690, 2, 0, 50, 1f, 1f, 255);
        GameDrawTools.add_Image(44, GameTools.setOffX + 220 - 50, 669, 0, 0, (iVipCharge * 840 / 46), 43, 0, 0, 50);
        GameDrawTools.DrawNewImage(325, GameTools.setOffX + 1160, 670, 2, 0, 43, 1f, 1f, 255);
    }

}

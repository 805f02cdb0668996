package com.torvoTro.GameEngine;

import android.util.Log;
import com.torvoTro.GameTools.GameRandomTools;
import com.torvoTro.GameTools.GameTools;

public class GameEngine {
    public static GameEngine me;
    public GameEffect effect;
    public YDGameRole role;
    public int iJewel = 30;
    public int[][] iEquipWeapons;
    public int iGunChoseInGames;
    int[][] jiguangGun = {{12, 11, 10, 9, 8}, {9, 8, 7, 5, 5}};


    public void initWeaponIndex() {
        iEquipWeapons = new int[2][4];
        for (int i = 0, k = 0; i < 4; i++) {
            if (YDGameCanvas.menu.iGameModel == 0 || YDGameCanvas.menu.iGameModel == 2) {
                if (YDGameCanvas.menu.equipFourGunsHols[0][i] > 0) {
                    iEquipWeapons[0][k] = YDGameCanvas.menu.equipFourGunsHols[0][i];
                    iEquipWeapons[1][k] = YDGameCanvas.menu.equipFourGunsHols[1][i];
                    k++;
                }
            } else if (YDGameCanvas.menu.iGameModel == 1) {
                if (YDGameCanvas.menu.equipFourGunsHols[0][i] > 0 && YDGameCanvas.menu.equipFourGunsHols[1][i] <= 3) {
                    iEquipWeapons[0][k] = YDGameCanvas.menu.equipFourGunsHols[0][i];
                    iEquipWeapons[1][k] = YDGameCanvas.menu.equipFourGunsHols[1][i];
                    k++;
                }
            }
        }
        if (iEquipWeapons[0][iGunChoseInGames] <= 0) iGunChoseInGames = 0;
    }

    public void setWeaponIndex() {
        int iGuns = 0;
        for (int i = 0; i < 4; i++) if (iEquipWeapons[0][i] > 0) iGuns++;
        if (iGunChoseInGames < iGuns - 1) {
            iGunChoseInGames++;
            role.setStatus(200 + iEquipWeapons[1][iGunChoseInGames]);
        } else {
            iGunChoseInGames = 0;
            role.setStatus(200 + iEquipWeapons[1][iGunChoseInGames]);
        }
    }

    public void useGameItems(int index) {
        if (YDGameCanvas.menu.iSkillNum[index] <= 0) {
            if (index == 2) {
                if (role.iTempHp >= role.iHp) {
                    me.effect.addEffect(640, 300, (byte) 122, 255, 0, 30);
                } else {
                    if (iJewel < 10) {
                        YDGameCanvas.menu.setWindowType(1);
                        YDGameCanvas.instance.setST((byte) 33);
                        return;
                    }
                    iJewel -= 10;
                    YDGameCanvas.menu.iSkillNum[2]++;
                }
            } else if (index == 3) {
                if (iJewel < 15) {
                    YDGameCanvas.menu.setWindowType(1);
                    YDGameCanvas.instance.setST((byte) 33);
                    return;
                }
                iJewel -= 15;
                YDGameCanvas.menu.iSkillNum[3]++;
            } else if (index <= 1) {
                YDGameCanvas.menu.setWindowType(index + 2);
                YDGameCanvas.instance.setST((byte) 33);
                return;
            }
        }
        YDGameCanvas.menu.addGameAccount_OtherType(8, 0);
        switch (index) {
            case 0:
                YDGameCanvas.instance.waf.StartWav(17, false);
                YDGameCanvas.menu.iSkillNum[0]--;
                role.bInReleaseSkill = true;
                effect.addEffect(640 + GameTools.setOffX, -100, (byte) 107, 0, 80, 0);
                break;
            case 1:
                YDGameCanvas.instance.waf.StartWav(29, false);
                YDGameCanvas.menu.iSkillNum[1]--;
                role.bInReleaseSkill = true;
                effect.addEffect(640 + GameTools.setOffX, -100, (byte) 108, 0, 80, 0);
                break;
            case 2:
                Log.e("aaaaaaaaaaaaaaaaaaa", "aaaaaaaaaaaaaa" + YDGameCanvas.menu.iSkillNum[2]);
                if (YDGameCanvas.menu.iSkillNum[2] > 0) {
                    YDGameCanvas.instance.waf.StartWav(31, false);
                    if (role.iTempHp >= role.iHp) {
                        me.effect.addEffect(640, 300, (byte) 122, 255, 0, 30);
                        break;
                    }
                    YDGameCanvas.menu.iSkillNum[2]--;
                    role.iTempHp += role.iHp * 0.3;
                    if (role.iTempHp > role.iHp) {
                        role.iTempHp = role.iHp;
                    }
                    effect.addEffect(0, 0, (byte) 12, 0, 80, (int) (0.3 * role.iHp));
                }
                break;
            case 3:
                if (YDGameCanvas.menu.iSkillNum[3] > 0) {
                    YDGameCanvas.instance.waf.StartWav(30, false);
                    YDGameCanvas.menu.iSkillNum[3]--;
                    if (YDGameCanvas.menu.iCoolTime[3] <= 0) effect.addEffect(640 + GameTools.setOffX, role.y - 100, (byte) 109, 0, 0, 0);
                    YDGameCanvas.menu.setCoolTime(3, 150);
                }
                break;
        }
    }

    public void addBulletByType(int index) {
        addGunKouEff(index);
        switch (index) {
            case 0:
                addEBullet(0);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[0][YDGameCanvas.menu.iRoleGuns[0][0] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(1, false);
                break;
            case 1:
                addEBullet(1);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[1][YDGameCanvas.menu.iRoleGuns[0][1] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(1, false);
                break;
            case 2:
                addEBullet(2);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[2][YDGameCanvas.menu.iRoleGuns[0][2] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(38, false);
                break;
            case 3:
                addEBullet(3);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[3][YDGameCanvas.menu.iRoleGuns[0][3] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(39, false);
                break;
            case 4:
                addEBullet(4);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[4][YDGameCanvas.menu.iRoleGuns[0][4] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(7, false);
                break;
            case 5:
                addEBullet(5);
                YDGameCanvas.menu.setCoolTime(4, jiguangGun[1][YDGameCanvas.menu.iRoleGuns[0][5] - 1]);
                YDGameCanvas.instance.waf.StartWav(8, false);
                break;
            case 6:
                addEBullet(6);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[6][YDGameCanvas.menu.iRoleGuns[0][6] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(10, false);
                break;
            case 7:
                addEBullet(7);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[7][YDGameCanvas.menu.iRoleGuns[0][7] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(32, false);
                break;
            case 8:
                addEBullet(8);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[8][YDGameCanvas.menu.iRoleGuns[0][8] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(33, false);
                break;
            case 9:
                addEBullet(9);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[9][YDGameCanvas.menu.iRoleGuns[0][9] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(34, false);
                break;
            case 10:
                addEBullet(10);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[10][YDGameCanvas.menu.iRoleGuns[0][10] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(35, false);
                break;
            case 11:
                addEBullet(11);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[11][YDGameCanvas.menu.iRoleGuns[0][11] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(36, false);
                break;
            case 12:
                addEBullet(12);
                YDGameCanvas.menu.setCoolTime(4, 25 - Integer.parseInt(YDGameCanvas.menu.sGunInfo[12][YDGameCanvas.menu.iRoleGuns[0][12] - 1][5]) / 4);
                YDGameCanvas.instance.waf.StartWav(37, false);
                break;
        }
        setShake(10, 2);
        if (index >= 5) YDGameCanvas.menu.iRoleGuns[2][iEquipWeapons[1][iGunChoseInGames]]--;
    }

    void addGunKouEff(int index) {
        switch (index) {
            case 4:
                effect.addEffect(role.iNeg == 1 ? 160 : -160, role.y - 25 + 4, (byte) 42, 0, 80, role.roleTrans ? 1 : 0);
                break;
            case 5:
                effect.addEffect(role.iNeg == 1 ? 85 : -130, role.y - 10, (byte) 43, 0, 80, role.roleTrans ? 1 : 0);
                break;
            case 6:
                effect.addEffect(role.iNeg == 1 ? 130 : -130, role.y - 10, (byte) 44, 0, 80, role.roleTrans ? 1 : 0);
                break;
            case 7:
                effect.addEffect(role.iNeg == 1 ? 95 : -95, role.y - 20, (byte) 45, 0, 80, role.roleTrans ? 1 : 0);
                break;
            case 9:
                effect.addEffect(role.iNeg == 1 ? 130 : -130, role.y - 30, (byte) 47, 0, 80, role.roleTrans ? 1 : 0);
                break;
            case 11:
                effect.addEffect(role.iNeg == 1 ? 140 : -140, role.y - 10, (byte) 49, 0, 80, role.roleTrans ? 1 : 0);
                break;
            case 12:
                effect.addEffect(role.iNeg == 1 ? 100 : -100, role.y - 10, (byte) 50, 0, 80, role.roleTrans ? 1 : 0);
                break;
        }
    }

    void addRobotBullet() {
        switch (role.iJijiaType) {
            case 10:
                setShake(10, 2);
                YDGameCanvas.instance.waf.StartWav(1, false);
                YDGameCanvas.menu.setCoolTime(5, 15);
                break;
            case 11:
                role.addBullet(role.x + (role.iNeg == 1 ? 50 : -50), role.y - 10, 4, role.iNeg, 0, 30, GameRandomTools.result(246, 255) / 3, 41, 0, 0, role.iNeg == 1 ? 1 : -1);
                role.addBullet(role.x + (role.iNeg == 1 ? 50 : -50), role.y - 10, 4, role.iNeg, 0, 30, GameRandomTools.result(246, 255) / 3, 41, 1, 8, role.iNeg == 1 ? 1 : -1);
                role.addBullet(role.x + (role.iNeg == 1 ? 50 : -50), role.y - 10, 4, role.iNeg, 0, 30, GameRandomTools.result(246, 255) / 3, 41, -1, -8, role.iNeg == 1 ? 1 : -1);
                setShake(10, 2);
                YDGameCanvas.menu.setCoolTime(5, 25);
                YDGameCanvas.instance.waf.StartWav(10, false);
                break;
            case 12:
                role.addBullet(role.x + (role.iNeg == 1 ? 50 : -10), role.y - 10, 5, role.iNeg, 0, 27, GameRandomTools.result(260, 270) / 5, 26, 0, 0, role.iNeg == 1 ? 1 : -1);
                role.addBullet(role.x + (role.iNeg == 1 ? 50 : -10), role.y - 10, 5, role.iNeg, 0, 27, GameRandomTools.result(260, 270) / 5, 26, 1, 8, role.iNeg == 1 ? 1 : -1);
                role.addBullet(role.x + (role.iNeg == 1 ? 50 : -10), role.y - 10, 5, role.iNeg, 0, 27, GameRandomTools.result(260, 270) / 5, 26, 2, 16, role.iNeg == 1 ? 1 : -1);
                role.addBullet(role.x + (role.iNeg == 1 ? 50 : -10), role.y - 10, 5, role.iNeg, 0, 27, GameRandomTools.result(260, 270) / 5, 26, -1, -8, role.iNeg == 1 ? 1 : -1);
                role.addBullet(role.x + (role.iNeg == 1 ? 50 : -10), role.y - 10, 5, role.iNeg, 0, 27, GameRandomTools.result(260, 270) / 5, 26, -2, -16, role.iNeg == 1 ? 1 : -1);
                setShake(10, 2);
                YDGameCanvas.menu.setCoolTime(5, 18);
                YDGameCanvas.instance.waf.StartWav(6, false);
                break;
            case 13:
                setShake(10, 2);
                YDGameCanvas.menu.setCoolTime(5, 18);
                YDGameCanvas.instance.waf.StartWav(8, false);
                break;
        }
    }

}

package com.torvoTro.GameEngine;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameRandomTools;
import com.torvoTro.GameTools.GameRockerTools;
import com.torvoTro.GameTools.GameTimeTools;
import com.torvoTro.GameTools.GameTools;

import java.util.Vector;

public class GameEngine {
    public static GameEngine me;

    public GameTimeTools th;
    public YDGameRole role;
    public Vector<EnemyManager> enemys;
    public Vector<GamePet> pets;
    GamePet pet;
    public GameEffect effect;

    public int iEquipWeapons[][];
    public int iGunChoseInGames;
    public int iGameType;

    boolean bBoxDrop[] = new boolean[2];
    int shakeTime;
    int shakeDis;
    int time;
    int iAddEnemyType;

    public int mapWidth;
    int mapHeight;
    public int iTimeInLive;
    public int iShotInLive;
    int iShotInLiveTemp;
    public int iColdTime;
    int iCDTime;
    public int iGold = 500;
    public boolean bInCrtStatus;
    boolean bHaveSpecialMask;
    boolean bProFir;

    int iWaveLastTime;
    public boolean bProtectNpc;//显示保护NPC
    int iProtectDelay;
    int iWaveInLiveModel;
    float iProtectScale = 1.0F;
    int scaleTime;
    public int iSkillTime;
    int iClearIndex;
    int iWave;
    int iWaveIndex;
    int iSpecialType;
    int iRobotX;
    int iRobotY;
    int iRobotDelay;
    public int teachStep;
    public int iSkillNeg;
    int iComboIndex;
    public int iLiveModelWaveIndex = 0;
    boolean bBarrier;
    int iEnemyCountInScreen;
    int iGameTime;
    public int iRankGold;
    public int iShot;
    public int iEliteMonsterShot;
    public int iRankReward;
    public int iBossMonsterKill;
    public int iInCrtValueIndex = 0;
    int iRunDistance;
    int iRunDistancePoint[];
    int iRunTimeDisIndex[][];

    // minutes and seconds of the level timer, zero-padded to two digits each
    void drawPlayTime() {
        int dete = 400;
        if (th.totalSecond / 60 > 0) {
            if (th.totalSecond / 60 < 10) {
                GameDrawTools.add_Image(216, GameTools.setOffX + 335 + dete, 26, 0, 0, 28, 27, 0, 0, 100);
                GameNumberTools.drawNumber(216, th.totalSecond / 60, GameTools.setOffX + 360 + dete, 26, 26, 0, 0, 100,
                        27);
            } else {
                GameNumberTools.drawNumber(216, th.totalSecond / 60, GameTools.setOffX + 335 + dete, 26, 26, 0, 0, 100,
                        27);
            }
            if (th.totalSecond - th.totalSecond / 60 * 60 < 10) {
                GameDrawTools.add_Image(216, GameTools.setOffX + 400 + dete, 26, 0, 0, 28, 27, 0, 0, 100);
                GameNumberTools.drawNumber(216, th.totalSecond - th.totalSecond / 60 * 60,
                        GameTools.setOffX + 425 + dete, 26, 26, 0, 0, 100, 27);
            } else {
                GameNumberTools.drawNumber(216, th.totalSecond - th.totalSecond / 60 * 60,
                        GameTools.setOffX + 400 + dete, 26, 26, 0, 0, 100, 27);
            }
        } else {
            GameDrawTools.add_Image(216, GameTools.setOffX + 335 + dete, 26, 0, 0, 28, 27, 0, 0, 100);
            GameDrawTools.add_Image(216, GameTools.setOffX + 363 + dete, 26, 0, 0, 28, 27, 0, 0, 100);
            if (th.totalSecond < 10) {
                GameDrawTools.add_Image(216, GameTools.setOffX + 398 + dete, 26, 0, 0, 28, 27, 0, 0, 100);
                GameNumberTools.drawNumber(216, th.totalSecond, GameTools.setOffX + 423 + dete, 26, 26, 0, 0, 100, 27);
            } else {
                GameNumberTools.drawNumber(216, th.totalSecond, GameTools.setOffX + 398 + dete, 26, 26, 0, 0, 100, 27);
            }
        }
    }

    void InitSpecialRnakData() {
        int rank;
        if (YDGameCanvas.menu.iGameModel == 0) {
            rank = YDGameCanvas.menu.gameRank;
        } else {
            rank = YDGameCanvas.menu.gameRankInDark;
        }
        if (YDGameCanvas.menu.iGameModel == 2) {
            iRunDistancePoint = new int[]{2, 10, 15};
            iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
        } else {
            switch (rank) {
                case 0:
                case 1:
                case 5:
                case 7:
                case 12:
                case 14:
                case 15:
                case 17:
                case 20:
                case 22:
                    break;
                case 2:
                    iRunDistance = 10;
                    iRunDistancePoint = new int[]{2, 3, 5, 6, 8, 9, 10, 11, 11};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 3:
                    iRunDistancePoint = new int[]{3, 14, 20, 30, 40, 48};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 4:
                    iRunDistancePoint = new int[]{3, 4, 9, 15, 20, 25, 33, 39, 42};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    th.totalSecond = 45;
                    break;
                case 6:
                    iRunDistancePoint = new int[]{2, 8, 14, 20, 21, 24, 28, 32, 38, 40, 40};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    th.totalSecond = 45;
                    break;
                case 8:
                    th.totalSecond = 75;
                    iRunDistancePoint = new int[]{2, 8, 13, 18, 23, 30, 34, 38, 44, 51, 59, 67,
                            70, 70, 70};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 9:
                    iRunDistancePoint = new int[]{2, 7, 13, 19, 27, 34, 36, 36, 43, 50, 57, 64, 71, 76, 76};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 10:
                    th.totalSecond = 90;
                    iRunDistancePoint = new int[]{4, 10, 15, 20, 28, 32, 38, 46, 54, 61, 69, 74, 80, 83};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 11:
                    th.totalSecond = 90;
                    iRunDistancePoint = new int[]{2, 3, 9, 15, 21, 29, 37, 43, 51, 51, 59, 67, 75, 82, 82};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 13:
                    iRunDistance = 20;
                    iRunDistancePoint = new int[]{1, 3, 4, 5, 6, 7, 9, 10, 11, 12, 14, 16, 17, 18, 19, 20};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 16:
                    iRunDistance = 30;
                    iRunDistancePoint = new int[]{2, 3, 4, 5, 7, 9, 10, 11, 12, 14, 15, 16,
                            18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 29, 30};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 18:
                    th.totalSecond = 120;
                    iRunDistancePoint = new int[]{2, 8, 16, 22, 28, 36, 44, 52, 60, 68, 74, 82,
                            90, 98, 106, 114, 122, 125, 125};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 19:
                    th.totalSecond = 120;
                    iRunDistancePoint = new int[]{2, 3, 9, 17, 23, 29, 37, 45, 53, 61, 69,
                            77, 85, 93, 99, 107, 115, 122, 122};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
                case 21:
                    th.totalSecond = 150;
                    break;
                case 23:
                    iRunDistancePoint = new int[]{1, 1, 2, 5, 8};
                    iRunTimeDisIndex = new int[3][iRunDistancePoint.length];
                    break;
            }
        }
    }

    /**
     * 计算当前关卡的显示宽度和高度
     */
    void getEveryLength() {
        int rank;
        if (YDGameCanvas.menu.iGameModel == 0) {
            rank = YDGameCanvas.menu.gameRank;
        } else {
            rank = YDGameCanvas.menu.gameRankInDark;
        }
        if (YDGameCanvas.menu.iGameModel == 2) {
            mapWidth = 2560;
        } else {
            switch (rank) {
                case 0:
                    mapWidth = 2560;
                    iAddEnemyType = 0;
                    break;
                case 1:
                    mapWidth = 5120;
                    iAddEnemyType = 0;
                    break;
                case 2:
                    mapWidth = 5120;
                    iAddEnemyType = 2;
                    break;
                case 3:
                    mapWidth = 10240;
                    iAddEnemyType = 1;
                    break;
                case 4:
                    mapWidth = 10240;
                    iAddEnemyType = 1;
                    break;
                case 5:
                    mapWidth = 5120;
                    iAddEnemyType = 0;
                    break;
                case 6:
                    mapWidth = 5120;
                    iAddEnemyType = 1;
                    break;
                case 7:
                    mapWidth = 5120;
                    iAddEnemyType = 0;
                    break;
                case 8:
                    mapWidth = 5120;
                    iAddEnemyType = 1;
                    break;
                case 9:
                    mapWidth = 5120;
                    iAddEnemyType = 1;
                    break;
                case 10:
                    mapWidth = 7680;
                    iAddEnemyType = 1;
                    break;
                case 11:
                    mapWidth = 15360;
                    iAddEnemyType = 1;
                    break;
                case 12:
                    mapWidth = 5120;
                    iAddEnemyType = 0;
                    break;
                case 13:
                    mapWidth = 10240;
                    iAddEnemyType = 2;
                    break;
                case 14:
                case 15:
                    mapWidth = 5120;
                    iAddEnemyType = 0;
                    break;
                case 16:
                    mapWidth = 10240;
                    iAddEnemyType = 2;
                    break;
                case 17:
                    mapWidth = 2560;
                    iAddEnemyType = 0;
                    break;
                case 18:
                    mapWidth = 5120;
                    iAddEnemyType = 1;
                    break;
                case 19:
                    mapWidth = 20480;
                    iAddEnemyType = 1;
                    break;
                case 20:
                    mapWidth = 5120;
                    iAddEnemyType = 0;
                    break;
                case 21:
                    mapWidth = 12800;
                    iAddEnemyType = 0;
                    break;
                case 22:
                    mapWidth = 5120;
                    iAddEnemyType = 0;
                    break;
                case 23:
                    mapWidth = 7680;
                    iAddEnemyType = 1;
                    break;
                default:
                    mapWidth = 5120;
                    mapHeight = 720;
                    break;
            }
        }
        mapHeight = 720;
    }

    /**
     * 初始化部分参数以进入下一小关的数据不一样，初始化也不一样
     */
    void initData() {
        GameTools.setOffX = 0;
        YDGameCanvas.menu.levelHp = 0;
        iColdTime = 0;
        bBarrier = false;
        iRankGold = 0;
        iWaveLastTime = 0;
        bProFir = false;
        iProtectScale = 1.0F;
        scaleTime = 0;
        iGameType = -1;
        bProtectNpc = false;
        iProtectDelay = 0;
        iClearIndex = 0;
        role.iMapX = 0;
        role.iMapY = 0;
        role.iNeg = 1;
        iSkillNeg = 1;
        role.roleTrans = false;
        iWave = 0;
        iWaveIndex = 0;
        iGameTime = 0;
        time = 0;
        shakeTime = 0;
        YDGameCanvas.gameTime = 0;
        iShot = 0;
        iEliteMonsterShot = 0;
        iBossMonsterKill = 0;
        iRunDistance = 0;
        th.totalSecond = 0;
        iInCrtValueIndex = 0;
        bInCrtStatus = false;
        iAddEnemyType = -1;
        pet.bPetTrans = false;
        pet.iPetCoolTime = 0;
        pet.iBuffTime = 0;
        GameRockerTools.bAttackChose = false;
        iCDTime = 0;
        iSkillTime = 0;
        role.bZhaohuan = false;
        role.bOnlyOne = false;
        role.type = 0;
        iRobotX = 0;
        iRobotY = 0;
        iRobotDelay = 0;
        for (int i = 0; i < 5; i++) {
            YDGameCanvas.menu.iCoolTime[i] = 0;
        }
        iComboIndex = 0;
        iLiveModelWaveIndex = 0;
        iShotInLiveTemp = 0;
        role.bInReleaseSkill = false;
        YDGameCanvas.menu.dropPetInDark = false;
        YDGameCanvas.menu.dropInModel = false;
        iRankReward = 0;
        bBoxDrop[0] = false;
        bBoxDrop[1] = false;
        iEnemyCountInScreen = 0;
        iWaveInLiveModel = 0;
    }

    void setLiveModelShoot() {
        if (YDGameCanvas.menu.iGameModel == 2) {
            iShotInLiveTemp++;
            if (iShotInLiveTemp > iShotInLive) {
                iShotInLive = iShotInLiveTemp;
            }
            if (iColdTime > iTimeInLive) {
                iTimeInLive = iColdTime;
            }
        }
    }

    public void addPet(int x, int y) {
        if (pets.size() > 0) {
        } else {
            for (int i = 0; i < 5; i++) {

            }
            for (int j = 0; j < 4; j++) {
                if (YDGameCanvas.menu.iPetEquip[1][j] > 0) {
                    int monsterType;
                    monsterType = YDGameCanvas.menu.iPetEquip[1][j] - 1;
                    switch (monsterType) {
                        case 0:
                            pets.addElement(new GamePet(x + GameRandomTools.result(-80, 80), y - 27, 0, role.iNeg == 1 ? false : true));
                            break;
                        case 1:
                            pets.addElement(new GamePet(x + GameRandomTools.result(-80, 80), y - 40, 1, role.iNeg == 1 ? false : true));
                            break;
                        case 2:
                            pets.addElement(new GamePet(x + GameRandomTools.result(-80, 80), y - 80, 2, role.iNeg == 1 ? false : true));
                            break;
                        case 3:
                            pets.addElement(new GamePet(x + GameRandomTools.result(-80, 80), y - 240, 3, role.iNeg == 1 ? false : true));
                            break;
                        case 4:
                            pets.addElement(new GamePet(x + GameRandomTools.result(-80, 80), y - 150, 4, role.iNeg == 1 ? false : true));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    void getAttackBox() {

    }

    void evetGetBoss() {

    }

    void everGetMask() {

    }

    void addSpecialNpc() {
        if (bHaveSpecialMask) {
            enemys.addElement(new EnemyManager(role.x - 500, role.y - 5, 8, false));
            bHaveSpecialMask = false;
        }
    }

    void drawSpecialNpc() {
        if (bHaveSpecialMask) {
            int iSpecialType = this.iSpecialType;
        }
    }

    void RecoverRoleHp(int time) {
        if (time % 90 == 0) {
            if (role.iTempHp < role.iHp) {
                role.iTempHp += role.iRoleRecover;
                if (role.iTempHp >= role.iHp) {
                    role.iTempHp = role.iHp;
                }
            }
        }
    }

    void scripeLo() {
        if (role.curStatus >= 200 && role.curStatus <= 212) {
            role.setStatus(role.curStatus + 13);
        }
        if (role.x >= 640) {
            role.setStatus(role.nextStatus - 13);
            YDGameCanvas.instance.playMusic();
            th.flag = true;
            th.runThread();
            YDGameCanvas.instance.setST((byte) 15);
        }
    }

    void robotTeach() {
        if (teachStep == 7 && YDGameCanvas.menu.gameRank == 1) {
            role.bOnlyOne = false;
            role.bJiqiren = true;
            YDGameCanvas.instance.waf.StartWav(15, false);
            me.setRobotXY(me.role.x, -100);
            me.role.bZhaohuan = true;
            me.role.bJiqiren = false;
            me.role.bOnlyOne = true;
            teachStep = 8;

        }
    }

    void everAction() {
        if (role.curStatus == 9) {
            role.bEverMoving = false;
        } else {
            role.bEverMoving = true;
        }
    }


    public void AdjustSrceen(int x, int y, boolean isLeft) {
        int posX = 720;
        if (Math.abs(x - (GameTools.setOffX + posX)) <= 40) {
            GameTools.setOffX = x - posX;
        } else {
            if (x - GameTools.setOffX > posX) {
                GameTools.setOffX += 40;
            }
            if (x - GameTools.setOffX < posX) {
                GameTools.setOffX -= 40;
            }
        }

        GameTools.setOffX = (short) Math.max(GameTools.setOffX, 0);
        GameTools.setOffX = (short) Math.min(GameTools.setOffX,
                mapWidth - 800 - 480);
        GameTools.setOffY = (short) Math.min(GameTools.setOffY,
                mapHeight - 480 - 240);
        GameTools.setOffY = (short) Math.max(GameTools.setOffY, 0);

    }

    public void screenShake() {
        if (shakeTime > 0) {
            shakeTime--;
            time++;
            if (YDGameCanvas.gameStatus == 15) {

                if (time % 6 >= 3) {
                    role.iMapY = (short) (role.iMapY - shakeDis);
                } else {
                    role.iMapY = (short) (role.iMapY + shakeDis);
                }

            }
            if (shakeTime <= 0) {
                role.iMapY = 0;
            }
        }
    }

    void setShake(int s, int dis) {
        shakeTime = s;
        shakeDis = dis;
    }

    public void addBullet(int attType) {
        if (YDGameCanvas.menu.iCoolTime[4] <= 0) {
            if (iEquipWeapons[1][iGunChoseInGames] < 5 ||
                    YDGameCanvas.menu.iRoleGuns[2][iEquipWeapons[1][iGunChoseInGames]] > 0) {
                if (role.curStatus >= 200 &&
                        role.curStatus <= 212) {
                    role.setStatus(role.curStatus + 26);
                    addBulletByType(role.nextStatus - 200 - 26);
                } else if (role.curStatus >= 213 &&
                        role.curStatus <= 225) {
                    role.setStatus(role.curStatus + 26);
                    addBulletByType(role.nextStatus - 213 - 26);
                } else if (role.curStatus >= 226 &&
                        role.curStatus <= 238) {
                    addBulletByType(role.nextStatus - 226);
                } else if (role.curStatus >= 239 &&
                        role.curStatus <= 251) {
                    addBulletByType(role.nextStatus - 239);
                }
            } else {
                if (iGold >= Integer.parseInt(YDGameCanvas.menu.sGunInfo[iEquipWeapons[1][iGunChoseInGames]][YDGameCanvas.menu.iRoleGuns[0][iEquipWeapons[1][iGunChoseInGames]] - 1][9].trim())) {
                    iGold -= Integer.parseInt(YDGameCanvas.menu.sGunInfo[iEquipWeapons[1][iGunChoseInGames]][YDGameCanvas.menu.iRoleGuns[0][iEquipWeapons[1][iGunChoseInGames]] - 1][9].trim());
                    effect.addEffect(640, 300, (byte) 122, 255, 0, 29);
                    YDGameCanvas.instance.waf.StartWav(13, false);
                    YDGameCanvas.menu.iRoleGuns[2][iEquipWeapons[1][iGunChoseInGames]] += Integer.parseInt(YDGameCanvas.menu.sGunInfo[iEquipWeapons[1][iGunChoseInGames]][YDGameCanvas.menu.iRoleGuns[0][iEquipWeapons[1][iGunChoseInGames]] - 1][8].trim());
                } else {
                    YDGameCanvas.menu.setWindowType(0);
                    YDGameCanvas.instance.setST((byte) 33);
                }

            }
        }
    }

    void getCDMusic() {
        iCDTime++;
        if (YDGameCanvas.menu.iCoolTime[4] == 4) {
            if (iCDTime % 200 >= 0 && iCDTime % 200 < 30) {
                YDGameCanvas.instance.waf.StartWav(13, false);
            }
        }
    }

}

package com.torvoTro.GameMenu;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.SnapshotArray;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameTools;

public class GameMainMenu extends GameMenuInterface {
    public ScrollPane shopWeaponPanel;
    public Table shopTable;

    public int[] iCoolTime;

    boolean bTouchForChoseWeapon;

    static GameMainMenu me;

    public int iGunChose;
    public int iShopPiece;// iShopPiece表明了是什么样的商城

    public int iJihuoIndex;// 激活页序号
    boolean isPress;
    public int m_index;


    public void everyBG() {
    }


    //冷却时间递减
    public void CoolTime() {
        for (int i = 0; i < 5; i++) {
            if (iCoolTime[i] > 0) {
                iCoolTime[i]--;
            }
        }
    }

    public void setCoolTime(int bgID, int time) {
        YDGameCanvas.menu.iCoolTime[bgID] = time;
    }

    /**
     * 游戏失败的控制
     */
    void ctrl_lose() {
        if (YDGameCanvas.gameStatus == 18) {
            int loseUi[][] = {
                    {145, 620, 210, 80},
                    {925, 620, 210, 80},
                    {330, 500, 180, 80},
                    {550, 500, 180, 80},
                    {770, 500, 180, 80},
                    {1000, 150, 200, 200},
            };

            int x = Gdx.input.getX();
            int y = Gdx.input.getY();
            if (Gdx.input.justTouched()) {
                m_index = getPoint(loseUi, x, y);
                isPress = true;
                out(m_index);
            }
            if (Gdx.input.isTouched() == false && isPress) {
                isPress = false;
                m_index = getPoint(loseUi, x, y);

                if (m_index >= 0 && m_index != 5) {
                    resetOverData();
                }
                switch (m_index) {
                    case 0:
                        GameTools.setOffX = 0;
                        YDGameCanvas.instance.waf.StartWav(23, false);
                        setST((byte) 19);
                        YDGameCanvas.instance.waf.StopBackMusic();
                        break;
                    case 1:
                        GameTools.setOffX = 0;
                        YDGameCanvas.instance.waf.StartWav(23, false);
                        setST((byte) 10);
                        YDGameCanvas.instance.waf.StartBackMusic(4, true);
                        break;
                    case 2:
                        YDGameCanvas.instance.waf.StartWav(23, false);
                        iShopPiece = 0;
                        setST((byte) 29);
                        if (iShopPiece == 0) {
                            shopWeaponPanel.setVisible(true);
                        }
                        InitShopRole(260, 410, false);
                        YDGameCanvas.instance.waf.StartBackMusic(4, true);
                        break;
                    case 3:
                        iShopPiece = 2;
                        YDGameCanvas.instance.waf.StartWav(23, false);
                        setST((byte) 29);
                        InitShopRole(260, 410, false);
                        YDGameCanvas.instance.waf.StartBackMusic(4, true);
                        break;
                    case 4:
                        iShopPiece = 3;
                        YDGameCanvas.instance.waf.StartWav(23, false);
                        setST((byte) 29);
                        InitShopRole(260, 410, false);
                        YDGameCanvas.instance.waf.StartBackMusic(4, true);
                        break;
                }
            }
        }
    }


    /**
     * 关卡激活
     */
    void ctrl_jihuo() {
        int guankaUi[][] = {
                {660, 400, 90, 90},
                {294, 400, 214, 80},
        };
        int x = Gdx.input.getX();
        int y = Gdx.input.getY();
        if (Gdx.input.justTouched()) {
            m_index = getPoint(guankaUi, x, y);
            isPress = true;
            out(m_index);
        }
        if (Gdx.input.isTouched() == false && isPress) {
            isPress = false;
            m_index = getPoint(guankaUi, x, y);

            switch (m_index) {
                case 0:
                    if (iJihuoIndex <= 1)
                        iJihuoIndex++;
                    break;
            }
        }
    }

    int getPoint_shopFire(int x, int y) {
        int shopFireUi[][] = {
                {190, 80, 100, 100},
                {307, 80, 100, 100},
                {424, 80, 100, 100},
                {190, 188, 100, 100},
                {307, 188, 100, 100},
                {424, 188, 100, 100},
                {190, 296, 100, 100},
                {307, 296, 100, 100},
                {424, 296, 100, 100},
                {610, 280, 130, 52},
                {610, 333, 130, 52},
        };
        return getPoint(shopFireUi, x, y);
    }

    int getPoint_shopFriend(int x, int y) {
        int shopFriendUi[][] = {
                {75, 155, 110, 128},
                {185, 155, 110, 128},
                {295, 155, 110, 128},
                {405, 155, 110, 128},
                {244, 321, 99, 75},
                {324, 321, 99, 75},
                {404, 321, 99, 75},
                {610, 280, 130, 52},
                {610, 333, 130, 52},
        };
        return getPoint(shopFriendUi, x, y);
    }

    int getPoint_shopMac(int x, int y) {
        int shopMacUi[][] = {
                {35, 150, 124, 152},
                {163, 150, 124, 152},
                {291, 150, 124, 152},
                {419, 150, 124, 152},
                {610, 310, 130, 72},
        };
        return getPoint(shopMacUi, x, y);
    }

    int getPoint_shopShuxing(int x, int y) {
        int shopShuxingUi[][] = {
                {83, 180, 140, 152},
                {231, 180, 140, 152},
                {383, 180, 160, 152},
                {610, 310, 130, 72},
        };
        return getPoint(shopShuxingUi, x, y);
    }

    int getPoint_shopTeshu(int x, int y) {
        int shopTeshuUi[][] = {
                {70, 125, 106, 114},
                {230, 125, 106, 114},
                {390, 125, 106, 114},
                {70, 257, 106, 114},
                {230, 257, 106, 114},
                {390, 257, 106, 114},
                {610, 310, 132, 72},
                {510, 290, 70, 100},
        };
        return getPoint(shopTeshuUi, x, y);
    }

    public boolean bAchieveTotal[] = new boolean[24];// 成就是否达成标记
    String sAchieve[][];
    public int[][] dailyTask;
    public int[][] dailyTaskFinishLen;
    public int iKillCommonMonsters;// 击杀普通怪
    public int iKillEliteMonsters;// 击杀精英怪
    public int iKillBoss;// 击杀BOSS
    public int iKillPuTongMonsters;// 击杀普通怪
    public int iKillJingyingNonsters;// 击杀精英怪
    public int iKillByDao;// 击刀棍刀具杀怪
    public int iKillInCrt;// 在梦境中消灭怪物
    public int iOpenWeapon;// 累计拥有武器
    public int iOpenPets;// 累计拥有精灵
    public int iGetGolds;// 累计收集金币
    public int iGetJewels;// 累计收集钻石
    public int iFinishGuanKa;// 完成普通关卡
    public int iFinishGameRank;// 完成普通关卡
    public int iBuyBox;// 累计开启水晶次数
    public int iBuyJewels;// 累计通过钻石购买
    public int iBuyGolds;// 累计通过金幣购买
    public int iEnterCrt;// 累计进入梦境的次数
    public int iPickItems;// 累计收集物品
    public int iUseItems;// 累计使用物品
    public int iCrtEnter;// 累计进入梦境
    public int iWeaponLevUpTimes;// 累计升级武器次数
    public boolean bShowRedPoint[];// 红点显示

    public void addGameAccount_KillMonsters(int monsterType, int weaponType) {
        if (monsterType < 10) {
            iKillCommonMonsters++;
            iKillPuTongMonsters++;
        } else if (monsterType >= 10 && monsterType < 20) {
            iKillEliteMonsters++;
            iKillJingyingNonsters++;
        } else {
            iKillBoss++;
        }
        if (weaponType < 4) {
            iKillByDao++;
        }
        if (GameEngine.me.bInCrtStatus) {
            iKillInCrt++;
        }
        YDGameCanvas.instance.saveGame();
    }

    public void addGameAccount_OtherType(int t, int maxNum) {
        switch (t) {
            case 0:
                iOpenWeapon++;
                break;
            case 1:
                iCrtEnter++;
                iEnterCrt++;
                break;
            case 2:
                iGetGolds += maxNum;
                break;
            case 3:
                iGetJewels += maxNum;
                break;

            case 4:
                iOpenPets++;
                break;
            case 5:
                iFinishGameRank++;
                iFinishGuanKa++;
                break;
            case 6:
                iWeaponLevUpTimes++;
                break;
            case 7:
                iPickItems++;
                break;
            case 8:
                iUseItems++;
                break;
            case 9:
                iBuyJewels++;
                break;
            case 10:
                iBuyGolds++;
                break;
            case 11:
                iBuyBox++;
                break;
        }
        YDGameCanvas.instance.saveGame();
    }

    float fTouchDownX, fTouchDownY;
    float fTouchUpX, fTouchUpY;

    void setTouchDownPosition(float x, float y) {
        this.fTouchDownX = x;
        this.fTouchDownY = y;
    }

    void setTouchUpPosition(float x, float y) {
        this.fTouchUpX = x;
        this.fTouchUpY = y;
    }

    void setShopPanelLight(int index) {
        SnapshotArray<Actor> act = shopTable.getChildren();
        for (int i = 0; i < act.size; i++) {
            ImageButton imgBtn = (ImageButton) act.get(i);
            for (int j = 0; j < imgBtn.getChildren().size; j++) {
                String name = imgBtn.getChildren().get(j).getName();
                if (name == null) {
                    continue;
                }
                if (i == index) {
                    imgBtn.getChildren().get(j).setVisible(true);
                } else {
                    imgBtn.getChildren().get(j).setVisible(false);
                }
                break;
            }
        }
    }

    class ButtonClickListener extends ClickListener {
        @Override
        public void touchUp(InputEvent event, float x, float y,
                            int pointer, int button) {
            super.touchUp(event, x, y, pointer, button);
            setTouchUpPosition(x, y);
            Actor act = event.getListenerActor();
            String index = act.getName();

            Log.e("split string ,", "start split:" + index.substring(6) + "-----up.x = " + x + "----up.y = " + y);

            // 按下与抬起位移都不超过10才算点击
            if (Math.abs(fTouchUpX - fTouchDownX) <= 10 && Math.abs(fTouchDownY - fTouchUpY) <= 10) {
                switch (YDGameCanvas.gameStatus) {
                    case 8:
                        int id = Integer.parseInt(index.substring(6)) - 1;
                        if (!bAchieveTotal[id]) {
                            if (FinishAchieve(Integer.parseInt(sAchieve[id][0].trim()), Integer.parseInt(sAchieve[id][1].trim())) - Integer.parseInt(sAchieve[id][1].trim()) >= 0) {
                                Log.e("touch here", "start get chenjiu pride!!!");
                                bAchieveTotal[id] = true;
                                switch (Integer.parseInt(sAchieve[id][3].trim())) {
                                    case 0:
                                        GameEngine.me.iGold += Integer.parseInt(sAchieve[id][5].trim());
                                        addGameAccount_OtherType(2, Integer.parseInt(sAchieve[id][5].trim()));
                                        GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, Integer.parseInt(sAchieve[id][5].trim()), 13);
                                        break;
                                    case 1:
                                        GameEngine.me.iJewel += Integer.parseInt(sAchieve[id][5].trim());
                                        addGameAccount_OtherType(3, Integer.parseInt(sAchieve[id][5].trim()));
                                        GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, Integer.parseInt(sAchieve[id][5].trim()), 14);
                                        break;
                                    case 3:
                                        setShopPetIndex(0, 3, 1, -1, 0);
                                        addGameAccount_OtherType(4, 0);
                                        GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, Integer.parseInt(sAchieve[id][5].trim()), 15);
                                        break;
                                }
                                if (!RefreshAchieveRankList()) {
                                    bShowRedPoint[0] = false;
                                }
                                YDGameCanvas.instance.saveGame();
                            }
                        }
                        break;

                    case 24:
                        int idd = Integer.parseInt(index.substring(6));
                        Log.e("Touch at", "Touch at id:" + idd);
                        if (FinishDailyTask(dailyTask[0][idd], 0, idd) - dailyTask[1][idd] >= 0) {
                            if (dailyTaskFinishLen[1][idd] <= 0) {
                                switch (dailyTask[2][idd]) {
                                    case 0:
                                        GameEngine.me.iGold += dailyTask[3][idd];
                                        GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, dailyTask[3][idd], 13);
                                        break;
                                    case 1:
                                        GameEngine.me.iJewel += dailyTask[3][idd];
                                        GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, dailyTask[3][idd], 14);
                                        break;
                                }
                                dailyTaskFinishLen[1][idd] = 1;
                                RefreshDailyTaskList();
                                YDGameCanvas.instance.saveGame();
                            }
                        }
                        break;
                    case 12:
                        id = Integer.parseInt(index.substring(6)) - 1;
                        iGunChose = id;
                        if (!bTouchForChoseWeapon) {
                            bTouchForChoseWeapon = true;
                        }
                        setShopRoleShowStatus(iGunChose);
                        setShopPanelLight(id);
                        if ((GameTeach.iTeachStep <= 6) && (!GameTeach.bTeachEveryStep[6])) {
                            if (YDGameCanvas.gameStatus == 20) {
                                GameTeach.instance.setTeachStep(7);
                            }
                        }

                        break;
                    case 20:
                        if ((GameTeach.iTeachStep <= 6)) {
                            idd = Integer.parseInt(index.substring(6)) - 1;
                            if (idd == 5) {
                                iGunChose = idd;
                                if (!bTouchForChoseWeapon) {
                                    bTouchForChoseWeapon = true;
                                }
                                setShopRoleShowStatus(iGunChose);
                                setShopPanelLight(idd);
                                if ((GameTeach.iTeachStep <= 6) && (!GameTeach.bTeachEveryStep[6])) {
                                    if (YDGameCanvas.gameStatus == 20) {
                                        if (GameTeach.finger != null) {
                                            GameTeach.finger.setVisible(false);
                                        }
                                        GameTeach.instance.setTeachStep(7);
                                        ImageButton imgBtn = (ImageButton) shopTable.getChildren().get(idd);
                                        imgBtn.getChildren().get(4).setVisible(false);
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        }

        @Override
        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
            super.touchDown(event, x, y, pointer, button);
            setTouchDownPosition(x, y);
            return true;
        }

        public void touchDragged(InputEvent event, float x, float y, int pointer, int button) {
            super.touchDragged(event, x, y, pointer);
            Log.e("run here", "it means  drag");
        }
    }
}

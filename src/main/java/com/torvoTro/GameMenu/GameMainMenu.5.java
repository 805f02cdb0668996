package com.torvoTro.GameMenu;

import android.provider.Settings;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.SnapshotArray;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameTools;
import com.torvoTro.LibGdxGame.LibGdxGame;
import com.torvoTro.LibGdxGame.MainActivity;
import java.util.Calendar;

public class GameMainMenu extends GameMenuInterface {
    public int iGameModel;
    public int iGameBigRankChose;
    public int iOpenRankStarBoxType;
    public int gameRank;

    public int gameRankOpen;
    public int gameRankInDark;
    public int gameRankInDarkOpen;
    public int[] roleProperty;

    public String sRoleCrt[][];
    public String sRoleHp[][];
    public String sRoleRecover[][];

    public int dailyTask[][];

    public int dailyTaskFinishLen[][];

    public boolean bNotOpenCurNow;

    void dealWithMapTouch(int x, int y) {
        switch (iGameModel) {
            case 0:
            case 1:


                switch (getPoint_mapChose_Common(x, y)) {
                    case -1:
                        break;
                    case 0:
                        if (iGameBigRankChose == 2 && bNotOpenCurNow) {
                            bNotOpenCurNow = false;
                            iGameBigRankChose = 2;
                        }else{
                            iGameBigRankChose--;
                        }

                        if (iGameBigRankChose < 0) {
                            iGameBigRankChose = 2;
                            bNotOpenCurNow = true;
                        }

                        YDGameCanvas.instance.waf.StartWav(28, false);
                        calculateStars();

                        break;
                    case 1:
                        if (iGameBigRankChose == 2 && !bNotOpenCurNow) {
                            iGameBigRankChose = 2;
                            bNotOpenCurNow = true;
                        }else{
                            iGameBigRankChose++;
                        }

                        if (iGameBigRankChose > 2) {
                            iGameBigRankChose = 0;
                            if (bNotOpenCurNow) {
                                bNotOpenCurNow = false;
                            }
                        }
                        YDGameCanvas.instance.waf.StartWav(28, false);
                        calculateStars();
                        break;
                    case 10:
                    case 11:
                    case 12: {
                        if (iGameBigRankChose == 2 && bNotOpenCurNow) {
                            break;
                        }
                        if (iGameModel == 0) {

                        }
                        int i = getPoint_mapChose_Common(x, y) - 10;
                        if (iGameModel == 0) {
                            iOpenRankStarBoxType = iGameBigRankChose * 3 + getPoint_mapChose_Common(x, y) - 10;
                        } else if (iGameModel == 1) {
                            iOpenRankStarBoxType = iGameBigRankChose * 3 + 9 + getPoint_mapChose_Common(x, y)
                                    - 10;
                        }
                        Log.e("不然就执行到这里","为什么会要执行这里呢？");
                        setST((byte)26);
                    }
                    break;
                    default:
                        if (iGameBigRankChose == 2 && bNotOpenCurNow) {
                            break;
                        }
                        YDGameCanvas.instance.waf.StartWav(23, false);
                        if (iGameModel == 0) {
                            if (iGameBigRankChose * 8 + getPoint_mapChose_Common(x, y) - 2 > gameRankOpen) {
                                GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 0, 0);
                                break;
                            }
                            gameRank = iGameBigRankChose * 8 + getPoint_mapChose_Common(x, y) - 2;
                            break;
                        }
                        if (iGameModel == 1) {
                            if (getPoint_mapChose_Common(x, y) - 2 + iGameBigRankChose * 8 <= gameRankInDarkOpen
                                    && gameRankOpen >= 3) {
                                gameRankInDark = iGameBigRankChose * 8 + getPoint_mapChose_Common(x, y) - 2;
                            } else {
                                GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 0, 0);
                            }
                        }
                        break;

                }

                break;
            case 2:
                switch (getPoint_mapChose_Live(x, y)) {
                    case 0:
                    case 1:
                    case 2: {
                        YDGameCanvas.instance.waf.StartWav(23, false);
                        String type;
                        if (getPoint_mapChose_Live(x, y) == 0) {
                            type = sRoleHp[0][1];
                        }else if(getPoint_mapChose_Live(x, y) == 1){
                            type = sRoleRecover[0][1];
                        }else{
                            type = sRoleCrt[0][1];
                        }
                        if (roleProperty[getPoint_mapChose_Live(x, y)] < Integer.parseInt(type.trim())) {

                            String typePro;
                            int lev = roleProperty[getPoint_mapChose_Live(x, y)];
                            if(getPoint_mapChose_Live(x, y) == 0){
                                typePro = sRoleHp[lev][2];
                            }else if(getPoint_mapChose_Live(x, y) == 1){
                                typePro = sRoleRecover[lev][2];
                            }else{
                                typePro = sRoleCrt[lev][2];
                            }
                            int type2 = 0;
                            int price = Integer.parseInt(typePro.trim());
                            if ((type2 == 0) && (GameEngine.me.iGold < price)
                                    || (type2 == 1) && (GameEngine.me.iJewel < price)) {
                                setWindowType(type2);
                                setST((byte) 33);
                            } else {
                                setShopRoleProIndex(getPoint_mapChose_Live(x, y),  ++roleProperty[getPoint_mapChose_Live(x, y)], type2, price);
                            }
                        } else {
                            GameEngine.me.effect.addEffect(640, 300, (byte) 122, 255, 0,
                                    17);
                        }
                    }
                    break;
                    default:
                        break;
                }

                break;
            default:
                break;
        }
    }

    void calCulateSystemTime() {
        String strTimeFormat = Settings.System.getString(MainActivity.instance.getBaseContext().getContentResolver(), Settings.System.TIME_12_24);

        if (strTimeFormat != null && strTimeFormat.equals("24")) {
            Log.i("Debug", "24小时制");
        } else {
            String amPm;
            if (Calendar.getInstance().get(Calendar.AM_PM) == Calendar.AM) {
                amPm = "AM";
            } else {
                amPm = "PM";
            }

            Log.i("Debug", "12小时制现在是：" + amPm);
        }

        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int seconds = cal.get(Calendar.SECOND);

        int i = hour*60+minute;

        if(i>=1040 && i<=1140){
            System.out.println("在外围内");
        }else {
            System.out.println("在外围外");
        }

        Log.e("get time again", "get system time ----> hour = " + hour + "----,minute = " + minute + "---seconds = " + seconds);
    }
    int[] getCrDayLeftTime(){
        int left[] = new int[3];
        Calendar cal = Calendar.getInstance();
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int seconds = cal.get(Calendar.SECOND);

        int i = hour*60+minute;
        int allSeconds = hour*60*60+minute*60+seconds;
        int dete = 86400-allSeconds;
        left[0] = dete/3600;
        left[1] = (dete-left[0]*3600)/60;
        left[2] = (dete-left[0]*3600)-left[1]*60;


        return left;
    }
    public boolean RefreshDailyTaskList() {
        boolean bHaveFinish = false;
        if (dailyTaskTable != null) {
            SnapshotArray<Actor> act = dailyTaskTable.getChildren();
            Log.e("daily task size", "size = " + act.size);
            for (int i = 0; i < act.size; i++) {
                ImageButton btn = (ImageButton) act.get(i);
                for (int j = 0; j < btn.getChildren().size; j++) {
                    String name = btn.getChildren().get(j).getName();
                    if (name != null) {
                        if (name.equals("changdu0") || name.equals("changdu1") || name.equals("changdu2")
                                || name.equals("changdu3") || name.equals("changdu4")
                                || name.equals("changdu5") || name.equals("changdu6") || name.equals("changdu7")
                                || name.equals("changdu8") || name.equals("changdu9")) {
                            int i1 = FinishDailyTask(dailyTask[0][i], 0, i);
                            i1 = i1 >= dailyTask[1][i] ? dailyTask[1][i]: FinishDailyTask(dailyTask[0][i], 0, i);
                            btn.getChildren().get(j).setScale(i1 * 1.0f / dailyTask[1][i], 1.0f);
                        }


                        if ((FinishDailyTask(dailyTask[0][i], 0, i) - dailyTask[1][i]) >= 0) {
                            if(dailyTaskFinishLen[1][i] <=0){
                                Log.e("i====>", "i=====" + i);
                                bHaveFinish = true;
                            }

                            if (name.equals("liangkuang0") || name.equals("liangkuang1") || name.equals("liangkuang2")
                                    || name.equals("liangkuang3") || name.equals("liangkuang4")
                                    || name.equals("liangkuang5") || name.equals("liangkuang6") || name.equals("liangkuang7")
                                    || name.equals("liangkuang8") || name.equals("liangkuang9")) {
                                btn.getChildren().get(j).setVisible(dailyTaskFinishLen[1][i] <=0);
                            }

                            if (name.equals("lingqu0") || name.equals("lingqu1") || name.equals("lingqu2")
                                    || name.equals("lingqu3") || name.equals("lingqu4")
                                    || name.equals("lingqu5") || name.equals("lingqu6") || name.equals("lingqu7")
                                    || name.equals("lingqu8") || name.equals("lingqu9")) {
                                btn.getChildren().get(j).setVisible(dailyTaskFinishLen[1][i] <=0);
                            }

                            if (name.equals("yilingqu0") || name.equals("yilingqu1") || name.equals("yilingqu2")
                                    || name.equals("yilingqu3") || name.equals("yilingqu4")
                                    || name.equals("yilingqu5") || name.equals("yilingqu6") || name.equals("yilingqu7")
                                    || name.equals("yilingqu8") || name.equals("yilingqu9")) {
                                btn.getChildren().get(j).setVisible(dailyTaskFinishLen[1][i] >0);
                            }
                            if (name.equals("ankuang0") || name.equals("ankuang1") || name.equals("ankuang2")
                                    || name.equals("ankuang3") || name.equals("ankuang4")
                                    || name.equals("ankuang5") || name.equals("ankuang6") || name.equals("ankuang7")
                                    || name.equals("ankuang8") || name.equals("ankuang9")) {
                                btn.getChildren().get(j).setVisible(dailyTaskFinishLen[1][i] >0);
                            }
                        }
                    }
                }
            }
            return bHaveFinish;

        }
        return bHaveFinish;
    }

    public Table dailyTaskTable;
    public ScrollPane dailyTaskPanel;


    public void CreateDailyTaskPanel() {
        if (dailyTaskPanel == null) {

            dailyTaskTable = new Table();

            Skin skin = new Skin(Gdx.files.internal("data/uiskin.json"));

            dailyTaskPanel = new ScrollPane(dailyTaskTable, skin);
            dailyTaskPanel.setPosition(0, 185);
            dailyTaskPanel.setSize(460, 320);
            dailyTaskPanel.setScrollingDisabled(true, false);

            for (int i = 0; i < 9; i++) {

                dailyTaskTable.row();
                dailyTaskTable.defaults().space(10);

                Texture temp;
                Image head;
                ImageButton themeBackground = new ImageButton(new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("images/" + "101" + ".png")))),
                        new TextureRegionDrawable(new TextureRegion(new Texture(Gdx.files.internal("images/" + "101" + ".png")))));

                temp = GameDrawTools.add_ImageTexture("images/" + String.valueOf(dailyTask[0][i] + 106) + ".png");
                head = new Image(temp);
                head.setPosition(10, 50);
                themeBackground.addActor(head);
                GameNumberTools.LibgdxDrawNumber(themeBackground, 151, dailyTask[1][i], getDailyTaskPosition(dailyTask[0][i]), 50, 26, -3, 31, 0, "", 1);

                switch (dailyTask[2][i]) {
                    case 0:
                        temp = GameDrawTools.add_ImageTexture("images/" + "16" + ".png");
                        break;
                    case 1:
                        temp = GameDrawTools.add_ImageTexture("images/" + "13" + ".png");
                        break;
                }

                head = new Image(temp);
                head.setScale(0.6f);
                head.setPosition(20, 7);
                themeBackground.addActor(head);
                GameNumberTools.LibgdxDrawNumber(themeBackground, 151, dailyTask[3][i], 70, 15, 26, 0, 31, 0, "", 1);

                temp = GameDrawTools.add_ImageTexture("images/" + "99" + ".png");
                head = new Image(temp);
                head.setPosition(300, 20);
                head.setName("liangkuang"+String.valueOf(i));
                themeBackground.addActor(head);

                temp = GameDrawTools.add_ImageTexture("images/" + "102" + ".png");
                head = new Image(temp);
                head.setPosition(305, 16);
                head.setScale(0.0f, 1.0f);
                head.setName("changdu"+String.valueOf(i));
                themeBackground.addActor(head);

                temp = GameDrawTools.add_ImageTexture("images/" + "103" + ".png");
                head = new Image(temp);
                head.setPosition(300, 15);
                head.setVisible(false);
                head.setName("lingqu"+String.valueOf(i));
                ButtonClickListener clickListener = new ButtonClickListener();
                head.addCaptureListener(clickListener);
                themeBackground.addActor(head);

                temp = GameDrawTools.add_ImageTexture("images/" + "100" + ".png");
                head = new Image(temp);
                head.setVisible(false);
                head.setPosition(300, 20);
                head.setName("ankuang"+String.valueOf(i));
                themeBackground.addActor(head);

                temp = GameDrawTools.add_ImageTexture("images/" + "104" + ".png");
                head = new Image(temp);
                head.setPosition(330, 30);
                head.setVisible(false);
                head.setName("yilingqu"+String.valueOf(i));
                themeBackground.addActor(head);

                dailyTaskTable.add(themeBackground).width(themeBackground.getWidth()).height(themeBackground.getHeight());
            }

            dailyTaskPanel.setVisible(false);
            LibGdxGame.me.screen.stage.addActor(dailyTaskPanel);
        }
    }

    public void drawDailyTask() {
        int OffX = GameTools.setOffX;
        int lev = 1200;
        GameDrawTools.DrawNewImage(326, 640 + OffX, 360, 2, 0, lev, 1, 1, 255);
        GameDrawTools.DrawNewImage(398, 230 + OffX, 390, 2, 0, lev, 1, 1, 255);
        GameDrawTools.DrawNewImage(407, 110 + OffX, 650, 2, 0, lev, 1, 1, 255);
        GameDrawTools.DrawNewImage(399, 220 + OffX, 175, 2, 0, lev, 1, 1, 255);
        GameDrawTools.DrawNewImage(400, 418 + OffX, 175, 2, 0, lev, 1, 1, 255);
        GameDrawTools.DrawNewImage(192, 220 + OffX, 590, 2, 0, lev, 1, 1, 255);
        GameDrawTools.DrawNewImage(169, 130 + OffX, 590, 2, 0, lev, 1, 1, 255);

        GameNumberTools.drawNumber(578, 30, 230 + OffX, 575, 20, 0, 0, lev, 29);

        GameDrawTools.DrawNewImage(315, 290 + OffX, 592, 2, 0, lev, 0.6f, 0.6f, 255);

        GameDrawTools.DrawNewImage(401, 380 + OffX, 590, 2, 0, lev, 1, 1, 255);

        if (dailyTaskFinishLen[1][9] <= 0) {
            GameDrawTools.add_Image(404, 330 + OffX, 560, 0, 0, dailyTaskFinishLen[0][9] * 100 / (9), 60, 0, 0, lev);
            if (dailyTaskFinishLen[0][9] < 9) {
                GameNumberTools.drawNumberByRightAnchor(577, dailyTaskFinishLen[0][9], 260 + 80 + OffX, 575, 20, -1, 0, lev, 30, 0);
                GameDrawTools.DrawNewImage(154, 295 + 80 + OffX, 590, 2, 0, lev, 1, 1, 255);

                GameNumberTools.drawNumber(577, (9), 310 + 80 + OffX, 575, 20, 0, 0, lev, 30);
            } else
                GameDrawTools.DrawNewImage(405, 380 + OffX, 590, 2, 0, lev, 1, 1, 255);
        } else

            GameDrawTools.DrawNewImage(406, 380 + OffX, 590, 2, 0, lev, 1, 1, 255);


        int []tempTime;

        // remaining time of the day as hours, minutes, seconds; single digits get a leading zero
        tempTime = getCrDayLeftTime();
        if (tempTime[0] < 10) {
            GameDrawTools.add_Image(216, 200 - 20  + OffX, 640, 0, 0, 28, 27, 0, 0, lev);
            GameNumberTools.drawNumber(216, tempTime[0], 225 - 20  + OffX, 640, 26, 0, 0, lev, 27);
        } else {

            GameNumberTools.drawNumber(216, tempTime[0], 200 - 20  + OffX, 640, 26, 0, 0, lev, 27);
        }
        GameDrawTools.add_Image(460, 260 - 20  + OffX, 640, 0, 0, 28, 27, 0, 0, lev);
        if (tempTime[1] < 10) {
            GameDrawTools.add_Image(216, 280 - 20  + OffX, 640, 0, 0, 28, 27, 0, 0, lev);
            GameNumberTools.drawNumber(216, tempTime[1], 225 + 80 - 20  + OffX, 640, 26, 0, 0, lev, 27);
        } else {

            GameNumberTools.drawNumber(216, tempTime[1], 200 + 80 - 20  + OffX, 640, 26, 0, 0, lev, 27);
        }
        GameDrawTools.add_Image(460, 340 - 20  + OffX, 640, 0, 0, 28, 27, 0, 0, lev);
        if (tempTime[2] < 10) {
            GameDrawTools.add_Image(216, 280 + 80 - 20  + OffX, 640, 0, 0, 28, 27, 0, 0, lev);
            GameNumberTools.drawNumber(216, tempTime[2], 225 + 80 + 80 - 20  + OffX, 640, 26, 0, 0, lev, 27);
        } else {
            GameNumberTools.drawNumber(216, tempTime[2], 200 + 80 + 80 - 20  + OffX, 640, 26, 0, 0, lev, 27);
        }

        ctrl_dailyTask();
    }
}

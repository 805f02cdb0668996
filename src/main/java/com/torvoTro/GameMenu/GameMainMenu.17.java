package com.torvoTro.GameMenu;

import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.torvoTro.GameEngine.EnemyManager;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameTools;
import java.util.Vector;

// This file holds the input and drawing code for the recover, lose, stop, teach, option and win
// screens, and declares the fields those screens use.
// The members below are declared elsewhere in the class and used here:
//   public void setWindowType(int type)
//   public void InitShopRole(int x, int y, boolean heiyeModel)
//   public void resetOverData()
//   void ctrl_lose()
public class GameMainMenu extends GameMenuInterface {
   
   public int m_index;

   // 是否按下
   boolean isPress;

   // 死亡后倒数计时
   public int iDeadLoseTime;

   // 商店物品选择位置
   public int iShopPiece;

    // 当前关卡
    public int gameRank;

    // 夜战当前关卡
    public int gameRankInDark;

   // 大小标题缩放
   int iWinX;
   float fTitleScale;
   int iTitleY;

    // 领奖星星闪烁
    int iStarIndex;

   // 当前游戏属于那种游戏模式, 0为普通游戏, 1为夜战地狱模式
   public int iGameModel;

   public ScrollPane shopWeaponPanel;

    void ctrl_stop() {
        int x = Gdx.input.getX();
        int y = Gdx.input.getY();
        int points[][] = {
           {535, 160, 210, 80},
           {535, 320, 210, 80},
           {535, 480, 210, 80}};
        if (Gdx.input.justTouched()) {
           m_index = getPoint(points, x, y);
           isPress = true;
           out(m_index);
        }

        if (!Gdx.input.isTouched() && isPress) {
           isPress = false;
           m_index = getPoint(points, x, y);
           switch (m_index) {
              case 0: {
                 YDGameCanvas.instance.waf.StartWav(23, false);
                 setST((byte) 15);
                 YDGameCanvas.instance.waf.ResumeBackMusic();
                 YDGameCanvas.engine.th.flag = true;
                 YDGameCanvas.engine.th.runThread();
              }
              break;

              case 1: {
                 GameTools.setOffX = 0;
                 YDGameCanvas.instance.waf.StartWav(23, false);
                 setST((byte) 19);
                 YDGameCanvas.engine.th.flag = false;
                 YDGameCanvas.instance.waf.StopBackMusic();
              }
              break;

              case 2: {
                 GameTools.setOffX = 0;
                 GameTools.setOffY = 0;
                 GameEngine.me.effect.EffectV = new Vector<>();
                 YDGameCanvas.instance.waf.StartWav(23, false);
                 setST((byte) 10);
                 YDGameCanvas.engine.th.flag = false;
                 YDGameCanvas.instance.waf.StartBackMusic(4, true);

                 // 清除技能CD
                 for (int i = 0; i < 5; i++)
                    YDGameCanvas.menu.iCoolTime[i] = 0;
              }
              break;
           }
        }
    }

   public void ctrl_teach() {
        int x = Gdx.input.getX();
        int y = Gdx.input.getY();
        int points[][] = {{0, 0, 800, 480}};

        if (Gdx.input.justTouched()) {
           m_index = getPoint(points, x, y);
           isPress = true;
           out(m_index);
        }

        if (!Gdx.input.isTouched() && isPress) {
           isPress = false;
           m_index = getPoint(points, x, y);
           switch (m_index) {
              case 0: {
                 switch (GameEngine.me.teachStep) {
                    case 1: {
                       GameEngine.me.touchIndex++;
                       if (GameEngine.me.touchIndex >= 2) {
                          GameEngine.me.teachStep = 2;
                          GameEngine.me.touchIndex = 0;
                          GameEngine.me.th.flag = true;
                          GameEngine.me.th.runThread();
                          setST((byte) 15);
                       }
                    }
                    break;

                    case 3: {
                       GameEngine.me.touchIndex++;
                    }
                    break;

                    case 5: {
                       GameEngine.me.touchIndex++;
                    }
                    break;

                    case 6: {
                       GameEngine.me.touchIndex++;
                    }
                    break;
                 }
              }
              break;
           }

            YDGameCanvas.instance.saveGame();
        }
    }

    void ctrl_option() {
        int x = Gdx.input.getX();
        int y = Gdx.input.getY();

        int points[][] = {
           {0, 600, 264, 120},
           {600, 210, 222, 130},
           {600, 388, 222, 130},
           {45, 215, 200, 290},
           {1035, 215, 150, 290}};
        if (Gdx.input.justTouched()) {
           m_index = getPoint(points, x, y);
           isPress = true;
        }

        if (!Gdx.input.isTouched() && isPress) {
           isPress = false;
           m_index = getPoint(points, x, y);
           switch (m_index) {
              case 0: {
                 YDGameCanvas.instance.waf.StartWav(23, false);
                 setST((byte) 10);
              }
              break;

              case 1: {
                 if (iOptionIndex != 0)
                    return;

                 if (YDGameCanvas.instance.waf.isMusicEnabled()) {
                    YDGameCanvas.instance.waf.disableMusic();
                 } else {
                    YDGameCanvas.instance.waf.enableMusic();
                    YDGameCanvas.instance.waf.StartBackMusic(4, true);
                 }
              }
              break;

              case 2: {
                 if (iOptionIndex != 0)
                    return;

                 if (YDGameCanvas.instance.waf.isSoundEnabled()) {
                    YDGameCanvas.instance.waf.disableSound();
                 } else {
                    YDGameCanvas.instance.waf.enableSound();
                 }
              }
              break;

              case 3: {
                 YDGameCanvas.instance.waf.StartWav(23, false);
                 iOptionIndex--;
                 if (iOptionIndex < 0)
                    iOptionIndex = 2;
              }
              break;

              case 4: {
                 YDGameCanvas.instance.waf.StartWav(23, false);
                 iOptionIndex++;
                 if (iOptionIndex > 2)
                    iOptionIndex = 0;
              }
              break;
           }

           if (m_index >= 0)
              YDGameCanvas.instance.saveGame();
        }
    }

    int iOptionIndex;

   public void drawRecover() {
        YDGameCanvas.engine.th.flag = false;

        // 背景
        GameDrawTools.DrawNewImage(451, 640 + GameTools.setOffX, 360, 2, 0, 1300, 1f, 0.9f, 255);

        // 复活
        GameDrawTools.DrawNewImage(614, 640 + GameTools.setOffX, 360, 2, 0, 1300, 1f, 1f, 255);

        // 当前章节
        GameDrawTools.DrawNewImage(746, 640 + GameTools.setOffX, 220, 2, 0, 1300, 1f, 1f, 255);

        // 数字倒计时
        GameDrawTools.add_Image(744, 640 + GameTools.setOffX, 280, 135 - (5 - iDeadLoseTime / 30) * 34, 0, 35, 45, 2, 0, 1300);

        // 底部
        GameDrawTools.DrawNewImage(747, 640 + GameTools.setOffX, 340, 2, 0, 1300, 1f, 1f, 255);

        // 进度条
        GameDrawTools.add_Image(748, 640 + GameTools.setOffX - 155, 323, 0, 0, iDeadLoseTime * 305 / 150, 33, 0, 0, 1300);

        // 确定和取消
        GameDrawTools.DrawNewImage(742, 640 + GameTools.setOffX - 40, 400, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(743, 640 + GameTools.setOffX + 40, 400, 2, 0, 1300, 1f, 1f, 255);


        // 游戏币
        GameDrawTools.DrawNewImage(659, 640 + GameTools.setOffX, 490, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(749, 640 + GameTools.setOffX, 485, 2, 0, 1300, 1f, 1f, 255);

        switch (m_index) {
           case 0: {
              GameDrawTools.DrawNewImage(660, 640 + GameTools.setOffX, 490, 2, 0, 1300, 1f, 1f, 255);
              GameDrawTools.DrawNewImage(750, 640 + GameTools.setOffX, 485, 2, 0, 1300, 1f, 1f, 255);
           }
           break;
        }

        ctrl_recover();
    }

    void ctrl_recover() {
        if (YDGameCanvas.gameStatus != 32)
           return;

        int x = Gdx.input.getX();
        int y = Gdx.input.getY();

        int points[][] = {{520, 440, 240, 100}};
        if (Gdx.input.justTouched()) {
           m_index = getPoint(points, x, y);
           isPress = true;
           out(m_index);
        }

        if (!Gdx.input.isTouched() && isPress) {
           isPress = false;
           m_index = getPoint(points, x, y);
           switch (m_index) {
              case 0: {
                 if (GameEngine.me.iJewel < 30) {
                    setWindowType(1);
                    setST((byte) 33);
                } else {
                 GameEngine.me.iJewel -= 30;

                 if (iGameModel == 0 || iGameModel == 1) {
                    if ((iGameModel == 0 && (gameRank == 4 || gameRank == 11 || gameRank == 19)) || (iGameModel == 1 && (gameRankInDark == 4 || gameRankInDark == 11 || gameRankInDark == 19))) {
                       GameEngine.me.role.iTempHp = GameEngine.me.role.iHp;
                       GameEngine.me.role.setStatus(GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames] + 200);

                       boolean bDead = false;
                       for (int i = 0; i < GameEngine.me.enemys.size(); i++) {
                          EnemyManager enemy = GameEngine.me.enemys.elementAt(i);
                          if (enemy.iEnemyType == 8 && enemy.iEnemyHp > 0) {
                             bDead = true;
                             Log.e("僵尸血", "僵尸血" + enemy.iEnemyHp);
                             break;
                          }
                       }
                       Log.e("baocuo", "baocuo" + bDead + ";" + GameEngine.me.enemys.size());
                       if (!bDead)
                          GameEngine.me.enemys
                                .addElement(new EnemyManager(GameEngine.me.role.x - 640, GameEngine.me.role.y - 45, 8, false));
                    } else if ((iGameModel == 0 && (gameRank == 6 || gameRank == 10 || gameRank == 21)) || (iGameModel == 1 && (gameRankInDark == 6 || gameRankInDark == 10 || gameRankInDark == 21))) {
                       GameEngine.me.iProtectHp = GameEngine.me.iCarHp;
                       GameEngine.me.bProtectNpc = true;
                       if (GameEngine.me.role.iTempHp <= 0)
                          GameEngine.me.role.iTempHp = GameEngine.me.role.iHp;
                       GameEngine.me.role.setStatus(GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames] + 200);
                    } else {
                       GameEngine.me.role.iTempHp = GameEngine.me.role.iHp;
                       GameEngine.me.role.setStatus(GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames] + 200);
                    }
                } else {
                 GameEngine.me.role.iTempHp = GameEngine.me.role.iHp;
                 GameEngine.me.role.setStatus(GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames] + 200);
                }

                 setST((byte) 15);
                 YDGameCanvas.engine.th.flag = true;
                 YDGameCanvas.engine.th.runThread();
              }
              }
              break;
           }
        }
   }

   public void drawLose()
    {
        YDGameCanvas.engine.th.flag = false;
        
        // 背景
        GameDrawTools.DrawNewImage(326, 640 + GameTools.setOffX, 360, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(526, 640 + GameTools.setOffX, 360, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(530, 640 + GameTools.setOffX - 378, 180, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(531, 640 + GameTools.setOffX + 360, 244, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(529, 640 + GameTools.setOffX - 423, 528, 2, 0, 1300, 1f, 1f, 255);

        // 玩家排名
        GameDrawTools.DrawNewImage(692, 640 + GameTools.setOffX - 160, 360, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(58, 640 + GameTools.setOffX - 190, 350, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(659, 640 + GameTools.setOffX - 220, 540, 2, 0, 1300, 0.75f, 0.75f, 255);
        GameDrawTools.DrawNewImage(137, 640 + GameTools.setOffX - 220, 540, 2, 0, 1300, 1f, 1f, 255);

        // 游戏击杀
        GameDrawTools.DrawNewImage(664, 640 + GameTools.setOffX, 360, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(136, 640 + GameTools.setOffX, 360, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(659, 640 + GameTools.setOffX, 540, 2, 0, 1300, 0.75f, 0.75f, 255);
        GameDrawTools.DrawNewImage(12, 640 + GameTools.setOffX, 540, 2, 0, 1300, 1f, 1f, 255);

        // 媒体存活
        GameDrawTools.DrawNewImage(691, 640 + GameTools.setOffX + 240, 350, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(671, 640 + GameTools.setOffX + 240 - 50, 360, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(673, 640 + GameTools.setOffX + 240 + 50, 360, 2, 0, 1300, 1f, 1f, 255);
        GameDrawTools.DrawNewImage(659, 640 + GameTools.setOffX + 220, 540, 2, 0, 1300, 0.75f, 0.75f, 255);
        GameDrawTools.DrawNewImage(164, 640 + GameTools.setOffX + 220, 540, 2, 0, 1300, 1f, 1f, 255);

        // 大标题
        GameDrawTools.DrawNewImage(525, 640 + GameTools.setOffX + iWinX, 150, 2, 0, 1310, 1f, 1f, 255);
        if (iWinX >= 0) {
           if (fTitleScale > 1f) {
              GameDrawTools.DrawNewImage(523, 640 + GameTools.setOffX, iTitleY, 2, 0, 1310, fTitleScale, fTitleScale, 255);
           } else {
           GameDrawTools.DrawNewImage(524, 640 + GameTools.setOffX, iTitleY, 2, 0, 1310, fTitleScale, fTitleScale, 255);

           GameDrawTools.DrawNewImage(536, 640 + GameTools.setOffX - 390, 660, 2, 0, 1300, 1f, 1f, 255);
           GameDrawTools.DrawNewImage(554, 640 + GameTools.setOffX - 390, 660, 2, 0, 1300, 1f, 1f, 255);

           GameDrawTools.DrawNewImage(536, 640 + GameTools.setOffX + 390, 660, 2, 0, 1300, 1f, 1f, 255);
           GameDrawTools.DrawNewImage(556, 640 + GameTools.setOffX + 390, 660, 2, 0, 1300, 1f, 1f, 255);
           }
        }

        if (iWinX < 0)
           iWinX += 40;
        if (iWinX >= 0)
           if (fTitleScale > 1f) {
              fTitleScale -= 0.02f;
              iTitleY += 14;
           }

        if (YDGameCanvas.gameStatus == 18) {
           switch (m_index) {
              case 0: {
                 GameDrawTools.DrawNewImage(537, 640 + GameTools.setOffX - 390, 660, 2, 0, 1300, 1f, 1f, 255);
                 GameDrawTools.DrawNewImage(555, 640 + GameTools.setOffX - 390, 660, 2, 0, 1300, 1f, 1f, 255);
              }
              break;

              case 1: {
                 GameDrawTools.DrawNewImage(537, 640 + GameTools.setOffX + 390, 660, 2, 0, 1300, 1f, 1f, 255);
                 GameDrawTools.DrawNewImage(557, 640 + GameTools.setOffX + 390, 660, 2, 0, 1300, 1f, 1f, 255);
              }
              break;

              case 2: {
                 GameDrawTools.DrawNewImage(660, 640 + GameTools.setOffX - 220, 540, 2, 0, 1300, 0.75f, 0.75f, 255);
                 GameDrawTools.DrawNewImage(11, 640 + GameTools.setOffX - 220, 540, 2, 0, 1300, 1f, 1f, 255);
              }
              break;

              case 3: {
                 GameDrawTools.DrawNewImage(660, 640 + GameTools.setOffX, 540, 2, 0, 1300, 0.75f, 0.75f, 255);
                 GameDrawTools.DrawNewImage(163, 640 + GameTools.setOffX, 540, 2, 0, 1300, 1f, 1f, 255);
              }
              break;

              case 4: {
                 GameDrawTools.DrawNewImage(660, 640 + GameTools.setOffX + 220, 540, 2, 0, 1300, 0.75f, 0.75f, 255);
                 GameDrawTools.DrawNewImage(165, 640 + GameTools.setOffX + 220, 540, 2, 0, 1300, 1f, 1f, 255);
              }
              break;
           }
           ctrl_lose();
        }
    }

    void ctrl_win() {
       if (YDGameCanvas.gameStatus != 17)
          return;

       if (iStarIndex <= -20) {
          int x = Gdx.input.getX();
          int y = Gdx.input.getY();

          int points[][] = {{145, 600, 210, 80}, {925, 600, 210, 80}};
          if (Gdx.input.justTouched()) {
             m_index = getPoint(points, x, y);
             isPress = true;
             out(m_index);
          }

          if (!Gdx.input.isTouched() && isPress) {
             isPress = false;
             m_index = getPoint(points, x, y);
             if (m_index >= 0)
                resetOverData();
             switch (m_index) {
                case 0: {

                   GameTools.setOffX = 0;
                   setST((byte) 10);

                   YDGameCanvas.instance.waf.StartBackMusic(4, true);
                }
                break;

                case 1: {
                   GameTools.setOffX = 0;
                   if (iShopPiece == 0)
                      shopWeaponPanel.setVisible(true);

                   InitShopRole(260, 410, false);
                   setST((byte) 29);
                   YDGameCanvas.instance.waf.StartBackMusic(4, true);
                }
                break;
             }
          }
       }
    }
}

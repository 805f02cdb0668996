/*
 * Drives the player character of a side-scrolling shooter, both on foot and inside a summoned
 * robot suit, together with the projectiles kept in its shot list, both its own and those fired at
 * it. Stats come from the menu's text tables in setRolePlayerPerty, and initData picks the sprite
 * sheet and motion table from type again on every frame, so a change of type takes effect on the
 * next frame. Each frame move() runs one animation step in moveRole, lets moveShot advance the
 * shot Vector and test it against engine.enemys or against this role, then checks for death;
 * paint() draws the shadow, the body and, through drawShot, the same Vector. Bullets are int[13]
 * records written by addBullet, and the weapon kinds from 1000 up index eff and zidanRect by kind
 * minus 1000. A parallel set of iShopShow fields, with ShopShowMove and ShopShowPaint, animates a
 * preview in the shop without touching the in-game status.
 */
package com.torvoTro.GameEngine;

import android.util.Log;

import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameRandomTools;
import com.torvoTro.GameTools.GameRockerTools;
import com.torvoTro.GameTools.GameTools;
import com.torvoTro.GameTools.YDGameInterface;

import java.util.Vector;

/**
 * 游戏内自己的角色类
 */
public class YDGameRole extends YDGameInterface {

    public boolean bInReleaseSkill;//是否在释放技能中
    /**
     * Weapon bullet kinds run consecutively from 1000 to 1012 because moveShot and drawShot index
     * eff and zidanRect with temp[2] - 1000; for example SHOT_WEAPON_6 (1005) reads eff[5] = 6 and
     * zidanRect[5] = {60, 50, 60, 50}. A new weapon kind therefore needs matching entries in both
     * arrays.
     */
    public static final int SHOT_WEAPON_1 = 1000;
    public static final int SHOT_WEAPON_2 = 1001;
    public static final int SHOT_WEAPON_3 = 1002;
    public static final int SHOT_WEAPON_4 = 1003;
    public static final int SHOT_WEAPON_5 = 1004;
    public static final int SHOT_WEAPON_6 = 1005;
    public static final int SHOT_WEAPON_7 = 1006;
    public static final int SHOT_WEAPON_8 = 1007;
    public static final int SHOT_WEAPON_9 = 1008;
    public static final int SHOT_WEAPON_10 = 1009;
    public static final int SHOT_WEAPON_11 = 1010;
    public static final int SHOT_WEAPON_12 = 1011;
    public static final int SHOT_WEAPON_13 = 1012;
    public static final int SHOT_MONSTER_GRENADE = 1014;//怪物手雷
    public static final int SHOT_SKILL_ICECOLD = 1015;// 冰冻技能
    /**
     * Robot suit types are stored in type: everGetIn switches to one of them, initData(type) then
     * loads the matching motion table, and enemy hits are charged to iRobotHp instead of iTempHp.
     */
    public static final int TYPE_JIJIA1 = 10;//机甲
    public static final int TYPE_JIJIA2 = 11;//机甲
    public static final int TYPE_JIJIA3 = 12;//机甲
    public static final int TYPE_JIJIA4 = 13;//机甲

    public static final int GunBaseAttack = 20;//默认大炮攻击力
    /**
     * These FIRE values are bullet kinds kept in temp[2]. FIRE_SHOT1 to FIRE_SHOT5 also index eff
     * with temp[2] - 1, so FIRE_SHOT3 shows eff[2] = 3 when it hits or ends.
     */
    public static final int FIRE_KNIFE1 = 9;//刀光
    public static final int FIRE_KNIFE2 = 10;//刀光
    public static final int FIRE_KNIFE3 = 11;//刀光
    public static final int FIRE_SHOT1 = 1;
    public static final int FIRE_SHOT2 = 2;
    public static final int FIRE_SHOT3 = 3;
    public static final int FIRE_SHOT4 = 4;
    public static final int FIRE_SHOT5 = 5;
    public static final int FIRE_SHOT6 = 6;
    public static final int FIRE_SHOT7 = 7;
    public static final int FIRE_SHOT8 = 8;//烟
    /**
     * In moveShot, FIRE_UFO, FIRE_DUFOG, FIRE_GOU and FIRE_JIJIA act on enemies, while FIRE_BOSS4,
     * FIRE_BOSS_2, FIRE_JIANGSHI5, both JIANGSHi5 kinds, both JIANGSHi8 kinds and
     * FIRE_BOSS_TUFU_JIGUANG damage this role; FIRE_JIANGSHI4 is only moved and removed there.
     */
    public static final int FIRE_LIGHT = 100;//雷电
    public static final int FIRE_SHANDIAN = 101;
    public static final int FIRE_DUFOG = 102;//毒雾
    public static final int FIRE_UFO = 103;//ufo
    public static final int FIRE_BOSS4 = 104;
    public static final int FIRE_BOSS_2 = 105;
    public static final int FIRE_JIANGSHI4 = 106;//僵尸4的抛物线
    public static final int FIRE_JIANGSHI5 = 107;//直线
    public static final int FIRE_JIANGSHi5 = 200;//精英怪五的抛物线
    public static final int FIRE_JIANGSHi8 = 202;//精英怪八的飞弹
    public static final int FIRE_Elite_JIANGSHi5 = 201;//精英怪五的抛物线
    public static final int FIRE_Elite_JIANGSHi8 = 203;//精英怪八的飞弹
    public static final int FIRE_BOSS_TUFU_JIGUANG = 204;//秃弗的激光
    public static final int FIRE_BOSS_TUFU_FENGHUOLUN = 205;//秃弗的风火轮
    public static final int FIRE_GOU = 206;//狗
    public static final int FIRE_JIJIA = 207;//机甲

    /**
     * Type 0 means on foot: initData(0) loads the player sheet, paint() draws a body only for this
     * type, and enemy bullets reduce iTempHp.
     */
    public static final int TYPE_ROLE = 0;
    /**
     * Float pi for the degree-to-radian conversions in moveShot, written as angle * PI / 180.
     */
    public static final float PI = 3.1415927f;
    /**
     * Set from the menu table in setRolePlayerPerty; within this class damage is taken from
     * iTempHp, so iHp keeps the value the round started with.
     */
    public int iHp;//玩家当前血
    /**
     * Pixels per frame for walking: moveRole uses it for status 21, dropping to a fixed 3 while
     * GameRockerTools.bAttackChose is set, and for the moving weapon statuses, dropping to
     * iRoleSpeed - 1.
     */
    public int iRoleSpeed;// 玩家的速度
    public int iRoleRecover;// 玩家的回复量
    public int iRoleCrt;// 玩家的爆击几率
    /**
     * HP that enemy bullets actually reduce while on foot; move() plays the death sound and
     * switches to status 8 once it is zero or below.
     */
    public int iTempHp;
    /**
     * Preview position in the shop; ShopShowPaint adds GameTools.setOffX to the X so it stays
     * relative to the camera, while the Y is used as is.
     */
    public int iShopShowRoleX;//商店展示的x
    public int iShopShowRoleY;//商店展示的y
    public short[][] shopShowMotion;
    public short[][] shopShowData;
    /**
     * Shop copies of curStatus, nextStatus, curIndex and index, so the preview can run its own
     * animation without disturbing the in-game animation state.
     */
    public int iShopShowCurStatus;
    public int iShopShowNextStatus;
    public int iShopShowCurIndex;
    public int iShopShowIndex;
    /**
     * HP of the robot suit, set by everGetIn through setRobotHp and reduced by enemy bullets
     * whenever type is not TYPE_ROLE; at zero or below move() sets status 8 and resets
     * engine.iRobotX and engine.iRobotY to 0.
     */
    public int iRobotHp;
    boolean bZhuanwan;
    int time;

    /**
     * Leg image ids drawn under the body in weapon statuses: entry 6 is a still pose, and entries
     * 0 to 5 cycle with gameTime / 3 % 6, so at gameTime 20 the slot is 6 % 6 = 0 and id 809 is
     * drawn.
     */
    public int[] roleTui = {809, 810, 811, 812, 813, 814, 815,};
    /**
     * Live bullets as int[13] records in the layout set by addBullet. Every loop over it runs from
     * the last element down, so removeElementAt(i) only shifts entries that were already visited.
     */
    Vector<int[]> shot = new Vector<int[]>();
    /**
     * Hit effect ids: FIRE_SHOT kinds read eff[kind - 1] and weapon kinds read eff[kind - 1000],
     * so the first five entries serve both FIRE_SHOT1..5 and SHOT_WEAPON_1..5, and SHOT_WEAPON_13
     * reads the last entry, 57.
     */
    byte[] eff = {1, 2, 3, 4, 5, 6, 51, 52, 53, 54, 55, 56, 57};
    /**
     * 技能，爆裂符等攻击框
     */
    int[][] zidanRect = {{}, {}, {}, {}, {25, 25, 25, 25}, {60, 50, 60, 50}, {120, 50, 460, 100}, {40, 40, 80, 80},
            {100, 50, 200, 100}, {90, 90, 90, 80}, {0, 100, 350, 200}, {160, 60, 150, 60}, {}};
    /**
     * 障碍物碰撞矩形
     */
    public int[][] zhangaiRect = {{70, 100, 140, 170}, {120, 120, 240, 240}, {130, 110, 260, 200}, {100, 110, 200, 180}
            , {130, 120, 260, 220}, {100, 110, 200, 200}, {70, 110, 140, 200}, {70, 90, 140, 160}, {100, 120, 200, 180}};
    /**
     * Two-element scratch buffer that getDete fills and returns; the FIRE_SHOT flight formula
     * reads it right after, using tempDete[0] to scale the angle inside the cosine and tempDete[1]
     * inside the sine. Because the same array is reused, its values must be read before the next
     * getDete call.
     */
    float[] tempDete = new float[2];

    /**
     * Engine that supplies the enemy list, effects, map width, robot position, screen shake, pet
     * flags and the barrier flag used by roleMove.
     */
    GameEngine engine;

    /**
     * Only stores the engine; init must run before move() or paint(), because it sets the
     * position, the stats and the starting weapon status.
     */
    public YDGameRole(GameEngine ge) {
        engine = ge;
    }

    /**
     * The starting status is the equipped weapon id plus 200. iEquipWeapons[0][slot] above zero
     * marks a usable slot and iEquipWeapons[1][slot] holds its weapon id; if the slot picked in
     * iGunChoseInGames is not usable, the first usable slot of 0 to 3 is taken, and if none is,
     * curStatus keeps its old value. For example weapon id 5 in the chosen slot gives status 205.
     */
    public void init(int actionType, int x, int y) {
        setRolePlayerPerty(x, y);
        this.type = actionType;
        if (GameEngine.me.iEquipWeapons[0][GameEngine.me.iGunChoseInGames] <= 0) {
            for (int i = 0; i < 4; i++) {
                if (GameEngine.me.iEquipWeapons[0][i] > 0) {
                    // curStatus is assigned directly as well as through setStatus, because move()
                    // resets index and copies nextStatus over only when the two differ.
                    curStatus = GameEngine.me.iEquipWeapons[1][i] + 200;
                    setStatus(GameEngine.me.iEquipWeapons[1][i] + 200);
                    break;
                }
            }
        } else {
            curStatus = GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames] + 200;
            setStatus(GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames] + 200);
        }
        // 10 is the TYPE_JIJIA1 case of initData, which loads the robot sheet; move() and paint()
        // call initData(type) again every frame, so the sheet in use follows type from the first
        // frame on.
        initData(10);
    }

    /**
     * 设置玩家位置和属性
     *
     * @param x
     * @param y
     */
    void setRolePlayerPerty(int x, int y) {

        // Reads the three role stats from menu.sRoleHp: roleProperty holds 1-based row numbers,
        // hence the - 1, and column 3 holds the number as text, trimmed before parsing. A cell
        // that is not an integer makes Integer.parseInt throw NumberFormatException.
        this.x = x;
        this.y = y;
        // With a table value of 20 the HP is (20 + 40) * 5 = 300; iTempHp starts equal to it.
        iHp = (Integer.parseInt(YDGameCanvas.menu.sRoleHp[YDGameCanvas.menu.roleProperty[0] - 1][3].trim()) + 40) * 5;
        iTempHp = iHp;
        // The walking speed is fixed at 6 and not taken from the table.
        iRoleSpeed = 6;
        // Integer division: a table value of 20 gives 20 / 2 + 5 = 15, and 15 gives 7 + 5 = 12.
        iRoleRecover = Integer.parseInt(YDGameCanvas.menu.sRoleHp[YDGameCanvas.menu.roleProperty[1] - 1][3].trim()) / 2
                + 5;
        // The same halving with a base of 3, so 20 gives 13 and 15 gives 10.
        iRoleCrt = Integer.parseInt(YDGameCanvas.menu.sRoleHp[YDGameCanvas.menu.roleProperty[2] - 1][3].trim()) / 2 + 3;
    }

    /**
     * initData加载显示对应的数据
     *
     * @param type
     */
    void initData(int type) {
        // Chooses the sprite sheet (data) and motion table from a type value; types that are not
        // listed leave both as they were, and the 4 to 6 cases change only data. getBox() runs
        // after data is set, and only for the player and the listed weapon kinds.
        switch (type) {
            case TYPE_ROLE:
                data = GameData.data_wanjia;
                motion = GameData.motion_role;
                getBox();
                break;

            case 4:
            case 5:
            case 6:
                data = GameData.data_jiqiren;
                break;
            case TYPE_JIJIA1:
                data = GameData.data_jiqiren;
                motion = GameData.motion_jiqiren1;
                break;
            case TYPE_JIJIA2:
                data = GameData.data_jiqiren;
                motion = GameData.motion_jiqiren2;
                break;
            case TYPE_JIJIA3:
                data = GameData.data_jiqiren;
                motion = GameData.motion_jiqiren3;
                break;
            case TYPE_JIJIA4:
                data = GameData.data_jiqiren;
                motion = GameData.motion_jiqiren4;
                break;
            // A weapon kind passed as type loads the bullet effect sheet and recomputes the box
            // from it; motion is left unchanged.
            case SHOT_WEAPON_5:
            case SHOT_WEAPON_6:
            case SHOT_WEAPON_7:
            case SHOT_WEAPON_8:
            case SHOT_WEAPON_10:
            case SHOT_WEAPON_11:
            case SHOT_WEAPON_12:
                data = GameData.data_zidantexiao;
                getBox();
                break;

        }
    }

    /**
     * 角色移动
     */
    public void moveRole(short[][] motion) {
        // Runs one frame of the current animation. Entries 0 and 1 of a motion row are compared to
        // decide looping, entry 1 names the status that follows, and entries from 2 on are frame
        // ids. A row of length 5 has three frames: index runs 0, 1, 2 and on reaching 3 either
        // wraps to 0 or calls setStatus(motion[n][1]). A status with no row (n == -1) neither
        // moves nor animates.
        int n = getStatusNum(curStatus, motion);
        if (n != -1) {
            // The frame for this tick is read before index advances, so the first frame shown
            // after a status change is entry 2 of the row.
            curIndex = motion[n][index + 2];
            switch (curStatus)// 非随机动作移动
            {

                case 9:// 站立
                    roleMove(0, 0);
                    break;
                case 17:// 回退
                    // Backing up steps 4 pixels with the sign chosen by isLeft; roleMove then
                    // multiplies it by iNeg.
                    roleMove(isLeft ? 4 : -4, 0);
                    break;

                // Status 19 on foot puts the canvas into GmState_DeadRecover with a 150-tick
                // countdown and, in game model 2, raises iTimeInLive to at least iColdTime; inside
                // the suit it instead drops back to the on-foot type standing at status 9.
                case 19:
                    if (type == TYPE_ROLE) {
                        YDGameCanvas.instance.setST(YDGameState.GmState_DeadRecover);
                        YDGameCanvas.menu.iDeadLoseTime = 150;
                        if (YDGameCanvas.menu.iGameModel == 2) {
                            if (GameEngine.me.iColdTime > GameEngine.me.iTimeInLive) {
                                GameEngine.me.iTimeInLive = GameEngine.me.iColdTime;
                            }
                        }
                    } else {
                        setType(TYPE_ROLE);
                        setStatus(9);
                    }

                    break;

                case 21:// 前进
                    // 3 pixels per frame while GameRockerTools.bAttackChose is set, otherwise
                    // iRoleSpeed.
                    roleMove(GameRockerTools.bAttackChose ? 3 : iRoleSpeed, 0);
                    break;
                // The moving weapon statuses: 213 to 225 are what setRoleDirByWheel produces from
                // 200 to 212, and 239 to 251 are a second set of 13. While attacking they step one
                // pixel slower than iRoleSpeed, so 5 at the default speed of 6.
                case 213:
                case 214:
                case 215:
                case 216:
                case 217:
                case 218:
                case 219:
                case 220:
                case 221:
                case 222:
                case 223:
                case 224:
                case 225:
                case 239:
                case 240:
                case 241:
                case 242:
                case 243:
                case 244:
                case 245:
                case 246:
                case 247:
                case 248:
                case 249:
                case 250:
                case 251:
                    roleMove(GameRockerTools.bAttackChose ? (iRoleSpeed - 1) : iRoleSpeed, 0);
                    break;
            }
            index++;
            // A row is finished when index reaches its frame count, length - 2.
            if (index == motion[n].length - 2) {

                if (motion[n][0] == motion[n][1]) {
                    // A looping row restarts at its first frame without a status change.
                    index = 0;
                } else {
                    // A one-shot row hands over to its follow-up status, which move() takes over
                    // on the next frame with index reset.
                    setStatus(motion[n][1]);
                }
            }
        }
    }

    /**
     * Per-frame update. initData runs first so that motion matches the current type before
     * moveRole reads it, and so that data is back on the role's sheet after drawShot borrowed
     * other sheets. A pending status is taken over with index reset to 0, injureTime counts down
     * to 0, movement and bullets are updated, and last the HP checks start the death status.
     */
    public void move() {
        initData(type);
        sx = 0;
        sy = 0;
        if (nextStatus != curStatus) {
            index = 0;
            curStatus = nextStatus;
        }
        if (injureTime > 0) {
            injureTime--;
        }

        moveRole(motion);
        moveShot();
        // Skipping 8 and 19 keeps the death sound and setStatus(8) from being repeated while the
        // death sequence is already under way.
        if (curStatus != 8 && curStatus != 19) {
            switch (type) {
                case TYPE_ROLE:
                    if (iTempHp <= 0) {
                        YDGameCanvas.instance.waf.StartWav(2, false);
                        setStatus(8);
                    }
                    break;
                default:
                    if (iRobotHp <= 0) {
                        setStatus(8);
                        // The suit's position in the engine is cleared when the suit is destroyed.
                        engine.iRobotX = 0;
                        engine.iRobotY = 0;
                    }
                    break;
            }
        }
    }

    /**
     * Applies one step of movement. The step is refused while engine.bBarrier is set and iNeg is
     * 1, so a standing barrier blocks only that facing; moveShot clears bBarrier when a barrier
     * enemy's HP falls to zero. x is clamped into 0..engine.mapWidth. For example iNeg -1 and
     * speedX 6 move x 6 pixels toward 0 and set iSpeedX to -6.
     */
    private void roleMove(int speedX, int speedY) {
        // 不能过障碍
        if (!(engine.bBarrier && iNeg == 1)) {
            x += iNeg * speedX;
            y += speedY;
            iSpeedX = iNeg * speedX;
            if (this.x >= engine.mapWidth) {
                this.x = engine.mapWidth;
            }
            if (this.x <= 0) {
                this.x = 0;
            }
        }
    }

    /**
     * Signed horizontal step of the last move that was allowed; a blocked step leaves the previous
     * value in place.
     */
    int iSpeedX;
    /**
     * Scratch for the current level number during paint(): gameRank in game model 0, otherwise
     * gameRankInDark.
     */
    int rank;

    /**
     * Draws the role for this frame. Only TYPE_ROLE draws a body here; the robot types get just
     * the shadow. Bullets are drawn only from the two status groups below, so in any other status
     * drawShot does not run and the frame counters of the timed weapon kinds do not advance.
     */
    public void paint() {
        initData(type);
        drawShdow();
        switch (type) {
            case TYPE_ROLE:

                switch (curStatus) {
                    case 8:
                    case 9:
                    case 19:
                    case 21:

                        // During the story script on levels 1, 11 and 21 an extra image is drawn
                        // 210 pixels above y.
                        rank = YDGameCanvas.menu.iGameModel == 0 ? YDGameCanvas.menu.gameRank : YDGameCanvas.menu.gameRankInDark;
                        if (YDGameCanvas.gameStatus == YDGameState.GmState_StoryScript) {
                            if (rank == 1 || rank == 11 || rank == 21) {
                                GameDrawTools.add_Image(74, x + 10, y - 210, 0, 146, 124, 104, 0, 0, 30);
                            }
                        }
                        // curIndex is the frame chosen by moveRole this tick, and z shifts the
                        // sprite vertically.
                        GameDrawTools.renderAnimPic2(237, curIndex, x, y + z, data, roleTrans, 33);

                        drawShot();
                        break;
                    // Weapon statuses 200 to 251 draw a foot shadow, the legs and the body, then
                    // the hit box in red and the bullets.
                    case 200: case 201: case 202: case 203: case 204: case 205: case 206:
                    case 207: case 208: case 209: case 210: case 211: case 212: case 213:
                    case 214: case 215: case 216: case 217: case 218: case 219: case 220:
                    case 221: case 222: case 223: case 224: case 225: case 226: case 227:
                    case 228: case 229: case 230: case 231: case 232: case 233: case 234:
                    case 235: case 236: case 237: case 238: case 239: case 240: case 241:
                    case 242: case 243: case 244: case 245: case 246: case 247: case 248:
                    case 249: case 250: case 251: {
                        rank = YDGameCanvas.menu.iGameModel == 0 ? YDGameCanvas.menu.gameRank : YDGameCanvas.menu.gameRankInDark;
                        if (YDGameCanvas.gameStatus == YDGameState.GmState_StoryScript) {
                            if (rank == 1 || rank == 11 || rank == 21) {
                                GameDrawTools.add_Image(74, x + 10, y - 210, 0, 146, 124, 104, 0, 0, 30);
                            }
                        }
                        GameDrawTools.DrawNewImage(288, (x - (roleTrans ? 5 : 10)), y + 43 + 42, 2, 0, 33, 0.5f, 0.5f, 230);// 人物脚下阴影
                        // The standing weapon statuses (200 to 212 and 226 to 238) use the still
                        // leg frame; the moving ones cycle the walk frames.
                        if (curStatus >= 200 && curStatus <= 212 || curStatus >= 226 && curStatus <= 238) {
                            GameDrawTools.DrawNewImage(roleTui[6], x - (roleTrans ? -10 : 10), y + 55, 2, roleTrans ? 1 : 0, 33, 1.0f, 1.0f, 250);
                        } else
                            GameDrawTools.DrawNewImage(roleTui[(YDGameCanvas.gameTime / 3) % 6], x - (roleTrans ? -5 : 0), y + 55, 2, roleTrans ? 1 : 0, 33, 1.0f, 1.0f, 250);


                        GameDrawTools.renderAnimPic2(237, curIndex, x, y + z, data, roleTrans, 33);
                        // The box is placed from attackBox: left edge at x + attackBox[0], top at
                        // y minus (attackBox[3] - attackBox[1]), size attackBox[2] by
                        // attackBox[3]; the JIANGSHi5, JIANGSHi8 and laser branches of moveShot
                        // use the same placement when testing enemy bullets against the role.
                        GameDrawTools.add_Rect(x + attackBox[0], y - (attackBox[3] - attackBox[1]), attackBox[2], attackBox[3], false, 0,
                                0xff0000, 1021);// 攻击框
                        drawShot();

                    }
                    break;

                }
                break;
        }
    }

    public void ctrl() {
        // All input handling is passed to GameRockerTools.ctrl().
        GameRockerTools.ctrl();
    }

    /**
     * 显示主角阴影
     */
    void drawShdow() {
        // The shadow is offset by facing: with iNeg 1 it starts 53 pixels left of x, otherwise 17;
        // at x = 500 that is 447 or 483.
        int sx = x - 50;
        if (iNeg != 1) {
            sx += 33;
        } else {
            sx -= 3;
        }
        GameDrawTools.add_Image(281, sx, y - 13, 0, 0, 68, 26, 0, 0, 31);

    }

    public void ctrlReleased() {
        // On release, a walking state (21 or 31 pending, or 21, 23 or 31 current) falls back to
        // standing status 9 with setDir(4).
        if (curStatus == 21 || nextStatus == 21 || curStatus == 23
                || curStatus == 31 || nextStatus == 31) {
            setStatus(9);
            setDir(4);
        }
    }

    /**
     * right = true sets roleTrans, which the draw calls pass as their flip flag, and sets iNeg to
     * -1, which roleMove multiplies into each step, so forward movement then decreases x.
     */
    public void getRoleTransDir(boolean right) {
        if (right) {
            this.roleTrans = true;
            iNeg = -1;
        } else {
            this.roleTrans = false;
            iNeg = 1;
        }
    }

    // 机器人下落
    void drawRobotFall() {
    }

    // 技能烟雾
    void drawFog() {
    }

    /**
     * 召唤的机甲落到玩家处时进入机甲
     */
    void everGetIn() {
        // Entering the suit needs a pending summon (bZhaohuan), the role on foot, and the falling
        // suit's engine.iRobotY at or past y - 55. Then the sound plays, type becomes iJijiaType,
        // its sheet is loaded at once, the summon flag clears and the suit HP is set by kind: 10,
        // 20, 30 or 60; any other iJijiaType leaves iRobotHp as it was.
        if (!bZhaohuan || type != TYPE_ROLE || engine.iRobotY < y - 55) {
            return;
        }
        YDGameCanvas.instance.waf.StartWav(26, false);
        setType(iJijiaType);
        initData(type);
        bZhaohuan = false;
        switch (iJijiaType) {
            case TYPE_JIJIA1:
                setRobotHp(10);
                break;
            case TYPE_JIJIA2:
                setRobotHp(20);
                break;
            case TYPE_JIJIA3:
                setRobotHp(30);
                break;
            case TYPE_JIJIA4:
                setRobotHp(60);
                break;
        }
    }

    /**
     * 设置血条
     *
     * @param iRole
     */
    void setRobotHp(int iRole) {
        // Replaces the suit HP outright, with no clamping or adding.
        iRobotHp = iRole;
    }

    /**
     * 添加子弹
     *
     * @param x       发射位置
     * @param y
     * @param type    发射类型
     * @param dir
     * @param speed
     * @param targetX
     * @param targetY
     * @param attack
     * @param index
     * @param rota
     * @param iclass
     */
    public void addBullet(int x, int y, int type, int dir, int speed, int targetX, int targetY, int attack, int index,
                          int rota, int iclass) {
        // Record layout as moveShot reads it: [0] and [1] position, [2] kind, [4] speed per frame,
        // [5] a percent threshold compared with GameRandomTools.result(0, 100), [6] damage when
        // that roll passes and also the base height of the JIANGSHi5 arc, [7] damage otherwise or
        // damage to this role, [8] a frame counter or timer, [10] the row for getDete, [11] an
        // angle in degrees, [12] a facing sign of +1 or -1 multiplied into horizontal steps. The
        // index argument seeds both [8] and [10].
        int[] temp = new int[13];
        temp[0] = x;
        temp[1] = y;
        temp[2] = type;// 类型
        temp[3] = dir;// 转身
        temp[4] = speed;// 速度
        temp[5] = targetX;// 成功几率
        temp[6] = targetY;// 成功伤害x
        temp[7] = attack;// 不成功伤害y
        temp[8] = index;// 记时器
        temp[9] = 0;
        temp[10] = index;// 偏移角度计算
        temp[11] = rota;// 辅助角度
        temp[12] = iclass;// 标记左右

        // New records go to the end; since the loops run from the end downward, a bullet added
        // during moveShot (FIRE_SHOT8 spawning FIRE_DUFOG) sits above the current index and is
        // first handled on the next frame.
        shot.addElement(temp);

    }

    /**
     * 描绘子弹
     */
    public void drawShot() {
        // Draws each bullet and advances the frame counters of the timed weapon kinds, which
        // moveShot reads to time their damage. After the loop data stays as the last bullet set it
        // until the next initData call.
        int len = shot.size();
        short[][] ownData = data;// 敌方子弹会换掉data，每颗子弹前换回
        for (int i = len - 1; i >= 0; i--) {
            int frameIndex = 0;
            int[] temp = shot.elementAt(i);
            data = ownData;
            switch (temp[2]) {
                case FIRE_SHOT1:
                    // Four frames switching every 5 ticks: at gameTime 27 the slot is 27 / 5 % 4 =
                    // 1, so frame 69 is drawn.
                    frameIndex = YDGameCanvas.gameTime / 5 % 4;
                    frameIndex = (new int[]{68, 69, 70, 71})[frameIndex];
                    // Flipped when the facing sign is not 1, and rotated by the angle in temp[11].
                    GameDrawTools.renderAnimPic22(237, frameIndex, temp[0], temp[1], data, temp[12] != 1, 33, temp[11]);
                    break;
                case FIRE_SHOT2:
                    frameIndex = YDGameCanvas.gameTime / 5 % 4;
                    frameIndex = (new int[]{72, 73, 74, 75})[frameIndex];
                    GameDrawTools.renderAnimPic22(237, frameIndex, temp[0], temp[1], data, temp[12] != 1, 33, temp[11]);
                    break;
                case FIRE_SHOT3:
                    frameIndex = YDGameCanvas.gameTime / 5 % 4;
                    frameIndex = (new int[]{64, 65, 66, 67})[frameIndex];
                    GameDrawTools.renderAnimPic22(237, frameIndex, temp[0], temp[1], data, temp[12] != 1, 33, temp[11]);
                    break;


                case FIRE_UFO: {//飞碟的子弹
                    // UFO shots come from another sheet, with three frames cycling every 5 ticks.
                    data = GameData.data_huojian2hao;
                    int[] frames = new int[]{0, 1, 2};
                    frameIndex = YDGameCanvas.gameTime / 5 % 3;
                    GameDrawTools.renderAnimPic2(84, frames[frameIndex], temp[0], temp[1], data, !(temp[12] == 1),
                            33);
                    break;
                }
                case FIRE_BOSS4: {
                    // Never flipped; only rotated by temp[11].
                    data = GameData.data_zidan;
                    int[] frames = new int[]{0, 1, 2, 3};
                    frameIndex = YDGameCanvas.gameTime / 5 % 4;
                    GameDrawTools.renderAnimPic22(284, frames[frameIndex], temp[0], temp[1], data, false, 33,
                            temp[11]);
                    break;
                }
                case FIRE_BOSS_2:
                    data = GameData.data_zidan;
                    frameIndex = YDGameCanvas.gameTime / 5 % 4;
                    frameIndex = (new int[]{4, 5, 6, 7})[frameIndex];
                    GameDrawTools.renderAnimPic22(284, frameIndex, temp[0], temp[1], data, false, 33,
                            temp[11]);
                    break;
                case FIRE_JIANGSHI4://僵尸4的飞弹
                    data = GameData.data_jiangshi4;
                    frameIndex = YDGameCanvas.gameTime / 5 % 4;
                    frameIndex = (new int[]{13, 14, 15, 16, 17})[frameIndex];
                    GameDrawTools.renderAnimPic22(105, frameIndex, temp[0], temp[1], data, false, 33,
                            temp[11]);
                    break;
                case FIRE_JIANGSHI5://僵尸5的直线飞弹
                    data = GameData.data_zidan;
                    frameIndex = YDGameCanvas.gameTime / 5 % 4;
                    frameIndex = (new int[]{12, 13, 14, 15})[frameIndex];
                    GameDrawTools.renderAnimPic22(284, frameIndex, temp[0], temp[1], data, false, 33,
                            temp[11]);
                    break;
                case FIRE_JIANGSHi5://精英怪五的抛物线
                case FIRE_Elite_JIANGSHi5: {
                    data = GameData.data_jiangshi5;
                    int[] frames = new int[]{13, 14, 15, 16, 17};
                    // Nothing of this kind is drawn in the shop; elsewhere its sprite and a red
                    // hit box are drawn.
                    if (YDGameCanvas.gameStatus != YDGameState.GmState_Shop) {
                        GameDrawTools.renderAnimPic22(106, frames[YDGameCanvas.gameTime / 5 % 5], temp[0], temp[1], data, temp[12] != 1, 33, 0);
                        GameDrawTools.add_Rect(temp[0] - 64, temp[1] - 48, 65, 48, false, 0, 0xff0000, 1021);
                    }
                    break;
                }
                case FIRE_JIANGSHi8://精英怪八的飞弹
                case FIRE_Elite_JIANGSHi8: {
                    data = GameData.data_jiangshi8;
                    int[] frames = new int[]{19};
                    if (YDGameCanvas.gameStatus != YDGameState.GmState_Shop) {
                        // This sprite is flipped when the sign is 1, the reverse of the FIRE_SHOT
                        // kinds.
                        GameDrawTools.renderAnimPic22(109, frames[0], temp[0], temp[1], data, temp[12] == 1, 33, 0);
                        GameDrawTools.add_Rect(temp[0] - 73, temp[1] - 36, 73, 36, false, 0, 0xff0000, 1021);
                    }
                    break;
                }

                case FIRE_BOSS_TUFU_JIGUANG://激光
                    if (YDGameCanvas.gameStatus != YDGameState.GmState_Shop) {
                        // Mirrored only when temp[12] is -1.
                        GameDrawTools.DrawNewImage(123, temp[0], temp[1], 2, temp[12] == -1 ? 1 : 0, 33, 1f, 1f,
                                255);// 激光
                        GameDrawTools.add_Rect(temp[0] - 100, temp[1] - 80, 200, 170, false, 0, 0xff0000, 1021);
                    }
                    break;
                case FIRE_GOU: {
                    int[] frames = new int[]{716, 717};
                    if (YDGameCanvas.gameStatus != YDGameState.GmState_Shop) {
                        GameDrawTools.DrawNewImage(frames[YDGameCanvas.gameTime / 2 % 2], temp[0], temp[1], 2, temp[12] == -1 ? 1 : 0, 33, 1f, 1f, 255);
                        GameDrawTools.add_Rect(temp[0] - 25, temp[1] - 12, 25, 25, false, 0, 0xff0000, 1021);
                    }
                    break;
                }
                case FIRE_JIJIA:
                    if (YDGameCanvas.gameStatus != YDGameState.GmState_Shop) {
                        GameDrawTools.DrawNewImage(724, temp[0], temp[1], 2, temp[12] == -1 ? 1 : 0, 33, 1f, 1f, 255);
                        GameDrawTools.add_Rect(temp[0] - 25, temp[1] - 12, 25, 25, false, 0, 0xff0000, 1021);
                    }
                    break;
                // Weapons 1 to 4 have no sprite of their own: the record lives only while
                // nextStatus is one of that weapon's two attack statuses (225 + n or 238 + n for
                // weapon n), and moveShot uses it meanwhile as a hit test around the role.
                case SHOT_WEAPON_1:
                    temp[8]++;
                    if (nextStatus != 226 && nextStatus != 239) {
                        shot.removeElementAt(i);
                    }
                    break;
                case SHOT_WEAPON_2:
                    temp[8]++;
                    if (nextStatus != 227 && nextStatus != 240) {
                        shot.removeElementAt(i);
                    }
                    break;
                case SHOT_WEAPON_3:
                    temp[8]++;
                    if (nextStatus != 228 && nextStatus != 241) {
                        shot.removeElementAt(i);
                    }
                    break;
                case SHOT_WEAPON_4:
                    temp[8]++;
                    if (nextStatus != 229 && nextStatus != 242) {
                        shot.removeElementAt(i);
                    }
                    break;
                case SHOT_WEAPON_5:
                    data = GameData.data_zidantexiao;
                    // Always frame 10 of the effect sheet, rotated by temp[11].
                    GameDrawTools.renderAnimPic22(564, 10, temp[0], temp[1], data,
                            temp[12] != 1, 33, temp[11]);
                    GameDrawTools.add_Rect(temp[0] - 25, temp[1] - 25, 25,
                            25, false, 0, 0xff0000, 1021);
                    break;
                case SHOT_WEAPON_6:
                    data = GameData.data_zidantexiao;
                    frameIndex = YDGameCanvas.gameTime / 5 % 4;
                    frameIndex = (new int[]{11, 12, 13, 14})[frameIndex];
                    GameDrawTools.renderAnimPic22(564, frameIndex, temp[0], temp[1], data,
                            temp[12] != 1, 33, temp[11]);
                    GameDrawTools.add_Rect(temp[0] - 60, temp[1] - 50, 60,
                            50, false, 0, 0xff0000, 1021);
                    break;
                case SHOT_WEAPON_7: {
                    data = GameData.data_zidantexiao;
                    // A 12-step animation keyed on temp[8]: steps 0 to 3 show frame 0, steps 4 to
                    // 7 frame 1 and steps 8 to 11 frame 2. temp[8] grows by one per draw and the
                    // record is removed at 12; moveShot deals the damage when the counter stands
                    // at 7.
                    int[] frames = new int[12];
                    frames[4] = 1;
                    frames[5] = 1;
                    frames[6] = 1;
                    frames[7] = 1;
                    frames[8] = 2;
                    frames[9] = 2;
                    frames[10] = 2;
                    frames[11] = 2;
                    // In the shop it is drawn where the record says; in play it follows the role,
                    // 210 pixels ahead on the facing side.
                    if (YDGameCanvas.gameStatus == YDGameState.GmState_Shop) {
                        GameDrawTools.renderAnimPic2(564, frames[temp[8]], temp[0], temp[1], data,
                                temp[12] != 1, 33);
                    } else {

                        frameIndex = frames[temp[8]];

                        GameDrawTools.renderAnimPic2(564, frameIndex, x + (roleTrans ? -210 : 210), y, data, roleTrans, 33);
                    }
                    // The box is 460 by 100, centred on y, starting at x + 50 or, with roleTrans
                    // set, at x - 520; moveShot tests the same rectangle.
                    GameDrawTools.add_Rect(x + (roleTrans ? -520 : 50), y - 50, 460, 100, false, 0, 0xff0000, 1021);//x,y是玩家坐标
                    temp[8]++;
                    if (temp[8] == frames.length) {
                        shot.removeElementAt(i);
                    }
                    break;
                }
                case SHOT_WEAPON_8:
                    data = GameData.data_zidantexiao;
                    // Two frames, 6 and 7, switching every 5 ticks.
                    frameIndex = YDGameCanvas.gameTime / 5 % 2;

                    frameIndex = (new int[]{6, 7})[frameIndex];

                    GameDrawTools.renderAnimPic2(564, frameIndex, temp[0], temp[1], data,
                            temp[12] != 1, 33);
                    GameDrawTools.add_Rect(temp[0] - 40, temp[1] - 40, 80, 80, false, 0, 0xff0000, 1021);
                    break;
                case SHOT_WEAPON_9:
                    // The scale is temp[8] / 10, which grows by 1 per draw up to 10, so from a
                    // counter of 0 the bolt reaches full size after ten draws; at 5 it is drawn at
                    // half size.
                    GameDrawTools.DrawNewImage(569, temp[0], temp[1], 2, temp[12] == -1 ? 1 : 0, 33, temp[8] * 1f / 10, temp[8] * 1f / 10, 255);
                    if (temp[8] < 10) {
                        temp[8]++;
                    }
                    GameDrawTools.add_Rect(temp[0] - 100, temp[1] - 50, 200, 100, false, 0, 0xff0000, 1021);
                    break;
                case SHOT_WEAPON_10:
                    data = GameData.data_zidantexiao;
                    frameIndex = YDGameCanvas.gameTime / 5 % 2;
                    frameIndex = (new int[]{15, 16})[frameIndex];
                    GameDrawTools.renderAnimPic22(564, frameIndex, temp[0], temp[1], data, temp[12] != 1, 33, temp[11]);
                    GameDrawTools.add_Rect(temp[0] - 90, temp[1] - 90, 90,
                            80, false, 0, 0xff0000, 1021);
                    break;
                case SHOT_WEAPON_11: {
                    data = GameData.data_baolieqi1;
                    // Twelve steps: steps 0 and 1 show frame 0 and each later pair one frame
                    // higher, up to 5 at steps 10 and 11; the record is removed after step 11, and
                    // moveShot deals damage when temp[8] is 7.
                    int[] frames = new int[8 + 4];
                    frames[2] = 1;
                    frames[3] = 1;
                    frames[4] = 2;
                    frames[5] = 2;
                    frames[6] = 3;
                    frames[7] = 3;
                    frames[8] = 4;
                    frames[9] = 4;
                    frames[10] = 5;
                    frames[11] = 5;
                    GameDrawTools.renderAnimPic2(23, frames[temp[8]], temp[0], temp[1], data, temp[12] != 1, 33);
                    // The 350-wide box starts at temp[0] when the sign is 1 and extends to its
                    // left otherwise.
                    GameDrawTools.add_Rect(temp[0] - ((temp[12] == 1) ? 0 : 350), temp[1] - 100, 350, 200, false, 0, 0xff0000, 1021);
                    temp[8]++;
                    if (temp[8] == frames.length) {
                        shot.removeElementAt(i);
                    }
                    break;
                }
                case SHOT_WEAPON_12:
                    data = GameData.data_zidantexiao;
                    frameIndex = YDGameCanvas.gameTime / 5 % 2;
                    frameIndex = (new int[]{8, 9})[frameIndex];
                    GameDrawTools.renderAnimPic22(564, frameIndex, temp[0], temp[1], data, temp[12] != 1, 33, temp[11]);//1011子弹
                    GameDrawTools.add_Rect(temp[0] - 160, temp[1] - 60, 150,
                            60, false, 0, 0xff0000, 1021);
                    break;
                case SHOT_WEAPON_13: {
                    // Seven steps: three of image 573, then four of 575; each image id plus one is
                    // the repeating beam segment.
                    int[] frames = new int[]{573, 573, 573, 575, 575, 575, 575};
                    if (YDGameCanvas.gameStatus == YDGameState.GmState_Shop) {
                        // In the shop the head and one segment 138 pixels further on are drawn at
                        // the preview height.
                        GameDrawTools.DrawNewImage(frames[temp[8]], temp[0] + 30, iShopShowRoleY, 2, 0, 33, 1f, 1f, 255);
                        GameDrawTools.DrawNewImage(frames[temp[8]] + 1, temp[0] + 30 + 138, iShopShowRoleY, 2, 0, 33, 1f, 1f, 255);
                    } else {
                        frameIndex = frames[temp[8]];
                        // In play the head sits 125 pixels ahead of the role and is flipped with
                        // roleTrans.
                        GameDrawTools.DrawNewImage(frameIndex, x + (roleTrans ? -125 : 125), y, 2, roleTrans ? 1 : 0, 33, 1f, 1f, 255);
                    }
                    if (YDGameCanvas.gameStatus != YDGameState.GmState_Shop) {
                        int actCount = 0;
                        if (roleTrans) {
                            // actCount is how many 138-pixel pieces fit from the head to the
                            // screen edge on the facing side, plus one. With roleTrans false and x
                            // = setOffX + 300 the head is at 425 on screen and actCount = (1280 -
                            // 425) / 138 + 1 = 7, so the loop below draws 6 segments.
                            actCount = (((x + (roleTrans ? -125 : 125)) - GameTools.setOffX) / 138) + 1;
                        } else {
                            actCount = (GameTools.setOffX + 1280 - (x + (roleTrans ? -125 : 125))) / 138 + 1;
                        }
                        Log.e("绘制几段", "画几段" + actCount);
                        for (int idx = 1; idx < actCount; idx++) {
                            GameDrawTools.DrawNewImage(frames[temp[8]] + 1, x + (roleTrans ? -125 : 125) + (roleTrans ? -1 : 1) * (138 * idx), temp[1], 2, roleTrans ? 1 : 0, 33, 1f, 1f, 255);
                        }
                    }
                    temp[8]++;
                    if (temp[8] == frames.length) {
                        shot.removeElementAt(i);
                    }
                    // The hit box reaches from the role to the screen edge: with roleTrans false
                    // from x + 50 to setOffX + 1280, with it set from setOffX to x - 50;
                    // moveShot's SHOT_WEAPON_13 branch uses the same bounds.
                    GameDrawTools.add_Rect(x - (roleTrans ? (x - GameTools.setOffX) : -50), y - 40, roleTrans ? ((x - 50) - GameTools.setOffX) : (GameTools.setOffX + 1280 - x - 50), 80, false, 0, 0xff0000, 1021);//x,y是玩家坐标
                    break;
                }
            }

        }
    }

    /**
     * Advances each bullet one step and resolves hits; nothing happens while the canvas is in the
     * shop state. Hit branches that end with return stop the whole pass, so bullets lower in the
     * list wait until the next frame.
     */
    public void moveShot() {
        if (YDGameCanvas.gameStatus != YDGameState.GmState_Shop) {

            int len = shot.size();

            for (int i = len - 1; i >= 0; i--) {
                int[] temp = shot.elementAt(i);
                switch (temp[2]) {
                    case FIRE_SHOT1:
                    case FIRE_SHOT2:
                    case FIRE_SHOT3:
                    case FIRE_SHOT4:
                    case FIRE_SHOT5:
                        // Straight rounds: x moves 13 pixels per frame in the facing direction and
                        // y by 5 * sign / cos(angle * tempDete[0]) * sin(angle * tempDete[1]).
                        // With temp[11] = 10, tempDete = {1, 1} and sign 1 the shift is 5 / 0.985
                        // * 0.174, about 0.88, so y = 100 becomes (int) 99.12 = 99; an angle of 0
                        // or a {0, 0} row keeps y unchanged.
                        getDete(temp[2], temp[10], temp[12]);

                        temp[0] += temp[12] * 13;
                        temp[1] = (int) (temp[1] - 5 * temp[12]
                                / Math.cos(temp[11]
                                * tempDete[0] * PI / 180)
                                * Math.sin(tempDete[1]
                                * temp[11] * PI / 180));
                        // Removed once x - setOffX leaves the open range 0 to 1280.
                        if (temp[0] - GameTools.setOffX >= 1280 || temp[0] - GameTools.setOffX <= 0) {
                            shot.removeElementAt(i);
                            break;
                        }
                        // When y reaches the role's y + 20 the round ends with its effect at that
                        // point; kinds 3 and 5 shift the effect 35 pixels in both axes.
                        if (temp[1] >= y + 20) {
                            engine.effect.addEffect(temp[0] + ((temp[2] == 3 || temp[2] == 5) ? 35 : 0), temp[1] + ((temp[2] == 3 || temp[2] == 5) ? 35 : 0), eff[temp[2] - 1], 0, 80, 0);
                            shot.removeElementAt(i);
                            break;
                        }

                        for (int j = 0; j < GameEngine.me.enemys.size(); j++) {
                            EnemyManager enemy = engine.enemys.elementAt(j);
                            // A 25 by 15 bullet box, starting 30 pixels before temp[0] for kind 3
                            // and 10 otherwise, is tested against the enemy box from
                            // engine.iRectCol for its type: offsets [0] and [1] subtracted from
                            // its position, size [2] by [3].
                            if (GameEngine.rectTorectCol(temp[0] - (temp[2] == 3 ? 3 * 10 : 1 * 10), temp[1], 25, 15, enemy.iEnemyX
                                            - engine.iRectCol[enemy.iEnemyType][0],
                                    enemy.iEnemyY - engine.iRectCol[enemy.iEnemyType][1],
                                    engine.iRectCol[enemy.iEnemyType][2],
                                    engine.iRectCol[enemy.iEnemyType][3])) {
                                // Type 8 enemies are passed through and the round flies on.
                                if (enemy.iEnemyType == 8) {
                                    continue;
                                } else {
                                    if (enemy.iEnemyHp > 0) {
                                        GameEngine.me.setLastComboTime();
                                        // temp[5] acts as a percent chance; the - 1 makes it one
                                        // point stricter than the weapon branches, which test <=
                                        // temp[5]. A passing roll deals temp[6] and puts the enemy
                                        // into status 11 unless it is type 1 or already in status
                                        // 91.
                                        if (GameRandomTools.result(0, 100) <= temp[5] - 1) {
                                            if (enemy.iEnemyType != 1 && enemy.curStatus != 91) {
                                                enemy.setStatus(11);
                                            }
                                            // Enemies in status 91 take a fifth of the damage, so
                                            // 30 becomes 6.
                                            enemy.iEnemyHp -= temp[6] * (enemy.curStatus == 91 ? 0.2 : 1);
                                            engine.getSpecialAttack(temp[6], enemy.iEnemyType, enemy, temp[2]);
                                            engine.effect.addEffect(enemy.iEnemyX - 20, enemy.iEnemyY - 60, eff[temp[2] - 1], 0, 80, 0);
                                            // Kinds 3 and 5 freeze the enemy for 60 frames in
                                            // place of the crit number popup.
                                            if (temp[2] == 3 || temp[2] == 5) {
                                                enemy.iEnemyIceTime = 60;
                                            } else
                                                engine.effect.addEffect(enemy.iEnemyX + 10, enemy.iEnemyY + z - 10 + (enemy.iEnemyType == 23 ? -100 : 0), GameEffect.EFFECT_ROLE_BAOJI, 0, GameRandomTools.result((int) (temp[6] * (enemy.curStatus == 91 ? 0.2 : 1)) - 5, (int) (temp[6] * (enemy.curStatus == 91 ? 0.2 : 1) + 5)), 0);
                                        } else {

                                            // The normal hit adds 4 while the pet's bStrength is
                                            // on, and is also scaled for status 91.
                                            enemy.iEnemyHp -= (temp[7] + (engine.pet.bStrength ? 4 : 0)) * (enemy.curStatus == 91 ? 0.2 : 1);
                                            engine.getSpecialAttack(temp[7] + (engine.pet.bStrength ? 4 : 0), enemy.iEnemyType, enemy, temp[2]);
                                            engine.effect.addEffect(enemy.iEnemyX + (temp[2] == 3 ? 20 : 0), enemy.iEnemyY + (temp[2] == 3 ? 30 : 0) - 40, eff[temp[2] - 1], 0, 80, 0);
                                            engine.effect.addEffect(enemy.iEnemyX + 10, enemy.iEnemyY + z - 10 + (enemy.iEnemyType == 23 ? -100 : 0), GameEffect.EFFECT_ROLE, 0, GameRandomTools.result((int) (temp[7] * (enemy.curStatus == 91 ? 0.2 : 1)) - 5, (int) (temp[7] * (enemy.curStatus == 91 ? 0.2 : 1)) + 5), 0);
                                        }
                                        YDGameCanvas.instance.waf.StartWav(12, false);
                                        // 当为障碍物时

                                        if (enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108) {
                                            if (enemy.curStatus != 11) {
                                                enemy.setStatus(11);
                                            }
                                            enemy.setScaleTime(9);//打击时出现一个大小闪动
                                            if (enemy.iEnemyHp <= 0) {
                                                engine.bBarrier = false;
                                                enemy.setStatus(8);
                                                YDGameCanvas.instance.waf.StartWav(16, false);
                                            }
                                        } else {
                                            // Other enemies of type below 9, except 6, are flagged
                                            // bAttackMove.
                                            if (enemy.iEnemyType != 6 && enemy.iEnemyType < 9) {
                                                enemy.bAttackMove = true;
                                            }
                                            if (enemy.iEnemyHp <= 0) {
                                                enemy.setStatus(8);
                                                YDGameCanvas.instance.waf.StartWav(16, false);
                                                engine.effect.addEffect(enemy.iEnemyX + 10 + GameRandomTools.result(-30, 30),
                                                        enemy.iEnemyY + z + 20 + GameRandomTools.result(-30, 30), GameEffect.EFFECT_JIANGSHI_DEAD, 0, 100, 0);
                                            }
                                        }

                                        // A FIRE_SHOT round hits one enemy and then ends the pass
                                        // with return.
                                        if (shot.size() > 0) {
                                            shot.removeElementAt(i);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                        break;
                    case FIRE_SHOT7:
                        // Moves diagonally, 9 pixels across and 9 down per frame, and ends with a
                        // screen shake once y reaches 50 pixels above the role's y.
                        temp[0] += temp[12] * 9;
                        temp[1] += 9;
                        if (temp[1] >= y - 50) {
                            shot.removeElementAt(i);
                            engine.setShake(30, 5);
                            break;
                        }
                        for (int j = 0; j < GameEngine.me.enemys.size(); j++) {
                            EnemyManager enemy = engine.enemys.elementAt(j);
                            // A 150 by 150 blast around the bullet is tested against either the
                            // barrier box from zhangaiRect, whose nine rows map types 100 to 108,
                            // or the enemy's attackBox when it has one.
                            if ((enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108 && GameEngine.rectTorectCol(temp[0] - 80, temp[1] - 80,
                                    150, 150, enemy.iEnemyX
                                            - zhangaiRect[enemy.iEnemyType - 100][0],
                                    enemy.iEnemyY
                                            - zhangaiRect[enemy.iEnemyType - 100][1],
                                    zhangaiRect[enemy.iEnemyType - 100][2],
                                    zhangaiRect[enemy.iEnemyType - 100][3]))
                                    || (enemy.attackBox != null && GameEngine
                                    .rectTorectCol(temp[0] - 80, temp[1] - 80,
                                            150, 150, enemy.iEnemyX
                                                    + enemy.attackBox[0],
                                            enemy.iEnemyY
                                                    - (enemy.attackBox[3] - enemy.attackBox[1]),
                                            enemy.attackBox[2],
                                            enemy.attackBox[3]))) {
                                // The shake fires on any overlap, even for a type 8 enemy that is
                                // then skipped.
                                engine.setShake(30, 5);
                                if (enemy.iEnemyType == 8) {
                                    continue;
                                } else {
                                    if (enemy.iEnemyHp > 0) {
                                        engine.effect.addEffect(enemy.iEnemyX,
                                                enemy.iEnemyY + z
                                                        + (enemy.iEnemyType == 23 ? -100 : 0),
                                                GameEffect.EFFECT_ROLE,
                                                0,
                                                100,
                                                GameRandomTools.result(30, 40));
                                        // A fixed 100 damage, or 20 for enemies in status 91.
                                        enemy.iEnemyHp -= 100 * (enemy.curStatus == 91 ? 0.2 : 1);
                                        engine.getSpecialAttack(100,
                                                enemy.iEnemyType, enemy, 0);
                                        if (enemy.iEnemyType >= 100
                                                && enemy.iEnemyType <= 108) {
                                            enemy.setStatus(11);
                                            enemy.setScaleTime(9);
                                            if (enemy.iEnemyHp <= 0) {
                                                engine.bBarrier = false;
                                                enemy.setStatus(8);
                                                YDGameCanvas.instance.waf.StartWav(16, false);
                                            }
                                        } else {
                                            if (enemy.iEnemyHp <= 0) {
                                                enemy.setStatus(8);
                                                YDGameCanvas.instance.waf.StartWav(16, false);
                                                engine.effect.addEffect(enemy.iEnemyX
                                                                + 10
                                                                + GameRandomTools.result(-30, 30),
                                                        enemy.iEnemyY
                                                                + z
                                                                + 20
                                                                + GameRandomTools.result(-30, 20),
                                                        GameEffect.EFFECT_JIANGSHI_DEAD, 0, 100, 0);
                                            }
                                        }
                                    }
                                }

                                if (shot.size() > 0) {
                                    try {
                                        shot.removeElementAt(i);
                                    } catch (Exception e) {
                                        Log.e("catch", "catch" + shot.size() + "     ;   " + i);
                                    }
                                }
                                // Unlike the FIRE_SHOT rounds this only leaves the enemy loop, so
                                // the remaining bullets still move this frame.
                                break;
                            }

                        }
                        break;
                    case FIRE_SHOT8:
                        // Moves like FIRE_SHOT7 but deals no damage; on landing it is replaced by
                        // a FIRE_DUFOG record at the same point, whose index argument of 240 sets
                        // its timer in temp[8].
                        temp[0] += temp[12] * 9;
                        temp[1] += 9;
                        if (temp[1] >= y - 50) {
                            shot.removeElementAt(i);
                            engine.setShake(30, 5);
                            addBullet(temp[0], temp[1], FIRE_DUFOG, 1, 0, 0, 0, 30, 240, 0, 1);
                        }
                        break;
                    case FIRE_DUFOG:
                        // Each frame, each enemy that is neither type 8 nor a barrier and whose
                        // engine.iRectCol box meets the 140 by 120 cloud area gets iEnemyFogTime
                        // set back to 240. The timer drops by one per frame and the cloud is
                        // removed at 0, so a cloud from FIRE_SHOT8 lasts 240 frames.
                        for (int j = 0; j < GameEngine.me.enemys.size(); j++) {
                            EnemyManager enemy = engine.enemys.elementAt(j);
                            if (GameEngine.rectTorectCol(
                                    enemy.iEnemyX
                                            - engine.iRectCol[enemy.iEnemyType][0],
                                    enemy.iEnemyY
                                            - engine.iRectCol[enemy.iEnemyType][1],
                                    engine.iRectCol[enemy.iEnemyType][2],
                                    engine.iRectCol[enemy.iEnemyType][3],
                                    temp[0] - 80, temp[1] - 80, 140, 120)) {
                                if (enemy.iEnemyType == 8) {
                                    continue;
                                } else if (enemy.iEnemyType >= 100
                                        && enemy.iEnemyType <= 108) {
                                    continue;
                                }
                                enemy.iEnemyFogTime = 240;
                            }
                        }
                        temp[8]--;
                        if (temp[8] <= 0) {
                            shot.removeElementAt(i);
                        }
                        break;
                    case FIRE_UFO:
                        // Moves 8 pixels across and down per frame, ends with a shake 50 pixels
                        // above the role's y, and on contact deals a fixed 100 (20 in status 91)
                        // to the first overlapping enemy that is not type 8, then leaves the enemy
                        // loop.
                        temp[0] += temp[12] * 8;
                        temp[1] += 8;
                        if (temp[1] >= y - 50) {
                            shot.removeElementAt(i);
                            engine.setShake(30, 5);
                            break;
                        }
                        for (int j = 0; j < GameEngine.me.enemys.size(); j++) {
                            EnemyManager enemy = engine.enemys.elementAt(j);
                            if (GameEngine.rectTorectCol(temp[0] - 80, temp[1] - 80, 150, 150,
                                    enemy.iEnemyX
                                            - engine.iRectCol[enemy.iEnemyType][0],
                                    enemy.iEnemyY
                                            - engine.iRectCol[enemy.iEnemyType][1],
                                    engine.iRectCol[enemy.iEnemyType][2],
                                    engine.iRectCol[enemy.iEnemyType][3])) {
                                engine.setShake(30, 5);
                                if (enemy.iEnemyType == 8) {
                                    continue;
                                }
                                if (enemy.iEnemyHp > 0) {
                                    enemy.iEnemyHp -= 100 * (enemy.curStatus == 91 ? 0.2 : 1);
                                    engine.getSpecialAttack(100, enemy.iEnemyType, enemy, 0);
                                    if (enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108) {
                                        enemy.setStatus(11);
                                        if (enemy.iEnemyHp <= 0) {
                                            engine.bBarrier = false;
                                            enemy.setStatus(8);
                                            YDGameCanvas.instance.waf.StartWav(16, false);
                                        }
                                    } else if (enemy.iEnemyHp <= 0) {
                                        enemy.setStatus(8);
                                        YDGameCanvas.instance.waf.StartWav(16, false);
                                        engine.effect.addEffect(enemy.iEnemyX + 10, enemy.iEnemyY + z + 30,
                                                GameEffect.EFFECT_JIANGSHI_DEAD, 0, 100, 0);
                                    }
                                }
                                if (shot.size() > 0) {
                                    try {
                                        shot.removeElementAt(i);
                                    } catch (Exception e) {
                                        Log.e("catch", "catch" + shot.size() + "     ;   " + i);
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    case FIRE_BOSS4:
                    case FIRE_BOSS_2:
                        // Boss rounds move 12 pixels per frame and shift y by one pixel: y
                        // decreases while sin(angle) is positive, increases for other angles
                        // except 0 and 180, and stays the same at those two. A 30 degree shot
                        // decreases y each frame, a 270 degree shot increases it.
                        temp[0] += temp[12] * 12;
                        temp[1] = (Math.sin(temp[11] * PI / 180) > 0.0 ? -1
                                : temp[11] != 0 && temp[11] != 180 ? 1 : 0) * 1 + temp[1];
                        if (temp[0] - GameTools.setOffX >= 1280
                                || temp[0] - GameTools.setOffX <= 0) {
                            shot.removeElementAt(i);
                            break;
                        }
                        // Removed at 120 pixels past the role's y or outside the view.
                        if (temp[1] >= y + 120) {
                            shot.removeElementAt(i);
                            break;
                        }
                        // The role is hit through a fixed 70 by 100 box from x - 40 and y - 100,
                        // unless the pet's bSheld is on; damage goes to iTempHp on foot or to
                        // iRobotHp in the suit, and the bullet is removed.
                        if (GameEngine.rectTorectCol(temp[0] - 10, temp[1], 25, 15, this.x - 40, y - 100, 70, 100)
                                && !(engine.pet.bSheld)) {
                            if (type == TYPE_ROLE) {
                                iTempHp -= temp[7];
                                if (iTempHp <= 0) {
                                    setStatus(8);
                                }
                            } else {
                                iRobotHp -= temp[7];
                                if (iRobotHp <= 0) {
                                    setStatus(8);
                                }
                            }
                            // The hit effect is drawn at the role in both forms.
                            engine.effect.addEffect(this.x, y - 40, GameEffect.EFFECT_BATTACK, 0, 100, 0);
                            shot.removeElementAt(i);
                        }
                        break;
                    case FIRE_JIANGSHI4:// 僵尸四的抛物线
                        // Removed when x - setOffX leaves 0 to 1280, y - setOffY leaves 0 to 720,
                        // or y reaches 500; these checks come before the move.
                        if (temp[0] - GameTools.setOffX >= 1280
                                || temp[0] - GameTools.setOffX <= 0 || temp[1] - GameTools.setOffY >= 720 || temp[1] - GameTools.setOffY <= 0 || temp[1] >= 500) {
                            shot.removeElementAt(i);
                            break;
                        }
                        temp[8]++;
                        // A parabola: with dt = |role x - temp[5]| / 2, y = 450 + a * (x - dt)
                        // squared, where a = 250 / (temp[5] - dt) squared, so y is 450 at x = dt
                        // and 700 at x = temp[5]. With role x 400 and temp[5] 1000, dt = 300 and a
                        // = 250 / 490000. This kind is only moved here; nothing tests it against
                        // the role.
                        temp[0] = (int) (temp[0] + temp[4] * Math.cos(temp[11] * PI / 180));// X轴
                        int dt = Math.abs(this.x - temp[5]) / 2;
                        float a = 250f / ((temp[5] - dt) * (temp[5] - dt));
                        temp[1] = 450 + (int) (a * (temp[0] - dt) * (temp[0] - dt));
                        break;
                    case FIRE_JIANGSHI5:// 僵尸的直线
                        // Flies at temp[4] * cos(angle) pixels per frame, uses the same fixed role
                        // box as the boss rounds, and shows the damage number on the role.
                        temp[0] = (int) (temp[0] + temp[4]
                                * Math.cos(temp[11] * PI / 180));// X轴

                        if (temp[0] - GameTools.setOffX >= 1280
                                || temp[0] - GameTools.setOffX <= 0 || temp[1] >= 500) {
                            shot.removeElementAt(i);
                            break;
                        }
                        if (GameEngine.rectTorectCol(temp[0] - 10, temp[1], 25, 15, this.x - 40, y - 100, 70, 100)
                                && !(engine.pet.bSheld)) {
                            if (type == TYPE_ROLE) {
                                iTempHp -= temp[7];
                                GameEngine.me.effect.addEffect(x + GameRandomTools.result(-20, 20), y - 60 + GameRandomTools.result(-20, 20), GameEffect.EFFECT_ENEMY, temp[7], 1, 255);
                                if (iTempHp <= 0) {
                                    setStatus(8);
                                }
                            } else {
                                iRobotHp -= temp[7];
                                if (iRobotHp <= 0) {
                                    setStatus(8);
                                }
                            }
                            shot.removeElementAt(i);
                        }
                        break;
                    case FIRE_JIANGSHi5:
                    case FIRE_Elite_JIANGSHi5:
                        // The height follows temp[6] + (2t - 60) * t / 2 with t = temp[8]: at t =
                        // 10 it is 200 less than the start, at t = 15 it reaches its lowest y at
                        // 225 less, at t = 30 it is back at the start and at t = 40 it is 400
                        // greater. Removed outside the view or once y reaches 650.
                        temp[0] = (int) (temp[0] + temp[4] * Math.cos(temp[11] * PI / 180));// X轴
                        temp[1] = temp[6] + (temp[8] * 2 - 30 - 30) * temp[8] / 2;
                        if (temp[0] - GameTools.setOffX >= 1280
                                || temp[0] - GameTools.setOffX <= 0 || temp[1] >= 650) {
                            shot.removeElementAt(i);
                            break;
                        }

                        // Tests the role's attackBox, placed at this role's x and y, against a 64
                        // by 20 box beginning 64 left of and 48 above the bullet point.
                        if (GameEngine.rectTorectCol(x + GameEngine.me.role.attackBox[0], y - (GameEngine.me.role.attackBox[3] - GameEngine.me.role.attackBox[1]), GameEngine.me.role.attackBox[2], GameEngine.me.role.attackBox[3],
                                temp[0] - 64, temp[1] - 48, 64, 20)
                                && !(engine.pet.bSheld)) {
                            if (type == TYPE_ROLE) {
                                iTempHp -= temp[7];
                                GameEngine.me.effect.addEffect(x, y - 20
                                        , GameEffect.EFFECT_BATTACK, 0, 100, 0);//对主角下显示
                                GameEngine.me.effect.addEffect(x + GameRandomTools.result(-20, 20), y - 60 + GameRandomTools.result(-20, 20), GameEffect.EFFECT_ENEMY, temp[7], 1, 255);
                                if (iTempHp <= 0) {
                                    setStatus(8);
                                }
                            } else {
                                iRobotHp -= temp[7];
                                if (iRobotHp <= 0) {
                                    setStatus(8);
                                }
                            }
                            shot.removeElementAt(i);
                        }
                        // The counter advances after the test, so the first frame uses t = 0.
                        temp[8]++;
                        break;
                    case FIRE_JIANGSHi8:
                    case FIRE_Elite_JIANGSHi8:
                        // Level flight; the role's attackBox is tested against a 64 by 48 box
                        // beginning 73 pixels left of and 36 above the bullet point.
                        temp[0] = (int) (temp[0] + temp[4] * Math.cos(temp[11] * PI / 180));// X轴
                        if (temp[0] - GameTools.setOffX >= 1280
                                || temp[0] - GameTools.setOffX <= 0) {
                            shot.removeElementAt(i);
                            break;
                        }
                        if (GameEngine.rectTorectCol(
                                x + GameEngine.me.role.attackBox[0],
                                y - (GameEngine.me.role.attackBox[3] - GameEngine.me.role.attackBox[1]),
                                GameEngine.me.role.attackBox[2],
                                GameEngine.me.role.attackBox[3], temp[0] - 73,
                                temp[1] - 36, 64, 48)
                                && !(engine.pet.bSheld)) {
                            if (type == TYPE_ROLE) {
                                iTempHp -= temp[7];
                                GameEngine.me.effect.addEffect(x + GameRandomTools.result(-20, 20), y - 60 + GameRandomTools.result(-20, 20), GameEffect.EFFECT_ENEMY, temp[7], 1, 255);
                                if (iTempHp <= 0) {
                                    setStatus(8);
                                }
                            } else {
                                iRobotHp -= temp[7];
                                if (iRobotHp <= 0) {
                                    setStatus(8);
                                }
                            }
                            shot.removeElementAt(i);
                        }
                        break;
                    case FIRE_BOSS_TUFU_JIGUANG:// 激光
                        // The same flight and damage with a 200 by 170 box around the bullet
                        // point.
                        temp[0] = (int) (temp[0] + temp[4] * Math.cos(temp[11] * PI / 180));// X轴
                        if (temp[0] - GameTools.setOffX >= 1280
                                || temp[0] - GameTools.setOffX <= 0) {
                            shot.removeElementAt(i);
                            break;
                        }
                        if (GameEngine.rectTorectCol(
                                x + GameEngine.me.role.attackBox[0],
                                y - (GameEngine.me.role.attackBox[3] - GameEngine.me.role.attackBox[1]),
                                GameEngine.me.role.attackBox[2],
                                GameEngine.me.role.attackBox[3], temp[0] - 100,
                                temp[1] - 80, 200, 170)
                                && !(engine.pet.bSheld)) {
                            if (type == TYPE_ROLE) {
                                iTempHp -= temp[7];
                                GameEngine.me.effect.addEffect(x + GameRandomTools.result(-20, 20), y - 60 + GameRandomTools.result(-20, 20), GameEffect.EFFECT_ENEMY, temp[7], 1, 255);
                                if (iTempHp <= 0) {
                                    setStatus(8);
                                }
                            } else {
                                iRobotHp -= temp[7];
                                if (iRobotHp <= 0) {
                                    setStatus(8);
                                }
                            }
                            shot.removeElementAt(i);
                        }
                        break;
                    case FIRE_GOU:// 狗
                        // A friendly round flying temp[4] * cos(angle) per frame. Its overlap
                        // test, which recurs in later branches, passes on the barrier box from
                        // zhangaiRect for types 100 to 108, on the enemy's attackBox when set, or
                        // for type 23 on a fixed 400 by 350 box above its position. Enemies of
                        // type 8 or with iEnemyBAttackColdTime above zero are skipped.
                        temp[0] = (int) (temp[0] + temp[4] * Math.cos(temp[11] * PI / 180));// X轴
                        if (temp[0] - GameTools.setOffX >= 1280
                                || temp[0] - GameTools.setOffX <= 0) {
                            shot.removeElementAt(i);
                            break;
                        }
                        for (int j = 0; j < GameEngine.me.enemys.size(); j++) {

                            EnemyManager enemy = engine.enemys.elementAt(j);
                            if (enemy.iEnemyType == 8) {
                                continue;
                            }
                            if (enemy.iEnemyBAttackColdTime > 0) {
                                continue;
                            }
                            if (((enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108) && (GameEngine.rectTorectCol(
                                    temp[0] - 25, temp[1] - 12, 25,
                                    25, enemy.iEnemyX
                                            - zhangaiRect[enemy.iEnemyType - 100][0],
                                    enemy.iEnemyY
                                            - zhangaiRect[enemy.iEnemyType - 100][1],
                                    zhangaiRect[enemy.iEnemyType - 100][2],
                                    zhangaiRect[enemy.iEnemyType - 100][3])))
                                    || (enemy.attackBox != null && GameEngine
                                    .rectTorectCol(temp[0] - 25, temp[1] - 12,
                                            25, 25, enemy.iEnemyX
                                                    + enemy.attackBox[0],
                                            enemy.iEnemyY
                                                    - (enemy.attackBox[3] - enemy.attackBox[1]),
                                            enemy.attackBox[2],
                                            enemy.attackBox[3]))
                                    || ((enemy.iEnemyType == 23) && (GameEngine
                                    .rectTorectCol(temp[0] - 25, temp[1] - 12,
                                            25, 25, enemy.iEnemyX
                                                    - 200, enemy.iEnemyY
                                                    - 350, 400, 350)))) {
                                if (enemy.iEnemyHp > 0) {
                                    // Flat temp[7] damage, with no crit roll and no status 91
                                    // reduction.
                                    enemy.iEnemyHp -= temp[7];
                                    engine.getSpecialAttack(temp[7], enemy.iEnemyType, enemy, temp[2]);
                                    engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40, GameEffect.EFFECT_GOU_SHOT, 0, 80, 0);
                                    engine.effect.addEffect(enemy.iEnemyX + 10, enemy.iEnemyY + z - 10
                                                    + (enemy.iEnemyType == 23 ? -100 : 0)
                                            , GameEffect.EFFECT_ROLE, 0, GameRandomTools.result(temp[7] - 5, temp[7] + 5), 0);//对怪物击中显示
                                    YDGameCanvas.instance.waf.StartWav(12, false);
                                    // 当为障碍物时
                                    if (enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108) {
                                        if (enemy.curStatus != 11) {
                                            enemy.setStatus(11);
                                        }
                                        enemy.setScaleTime(9);//打击时出现一个大小闪动
                                        if (enemy.iEnemyHp <= 0) {
                                            engine.bBarrier = false;
                                            enemy.setStatus(8);
                                            YDGameCanvas.instance.waf.StartWav(16, false);
                                            engine.effect.addEffect(enemy.iEnemyX + 10 + GameRandomTools.result(-30, 30),
                                                    enemy.iEnemyY + z + 20 + GameRandomTools.result(-30, 30), GameEffect.EFFECT_JIANGSHI_DEAD, 0, 100, 0);
                                        }
                                    } else {
                                        if (enemy.iEnemyType != 6 && enemy.iEnemyType < 9) {
                                            enemy.bAttackMove = true;
                                        }
                                        if (enemy.iEnemyHp <= 0) {
                                            enemy.setStatus(8);
                                            // A killed enemy of type 6 or 16 plays sound 43;
                                            // others play a random one of 40 to 43.
                                            if (enemy.iEnemyType == 6 || enemy.iEnemyType == 16) {
                                                YDGameCanvas.instance.waf.StartWav(43, false);
                                            } else {
                                                YDGameCanvas.instance.waf.StartWav(GameRandomTools.result(40, 43), false);
                                            }
                                            engine.effect.addEffect(enemy.iEnemyX + 10 + GameRandomTools.result(-30, 30),
                                                    enemy.iEnemyY + z + 20 + GameRandomTools.result(-30, 30), GameEffect.EFFECT_JIANGSHI_DEAD, 0, 100, 0);
                                        }
                                    }
                                    // One enemy per round; return then ends the pass.
                                    if (shot.size() > 0) {
                                        shot.removeElementAt(i);
                                    }
                                    return;
                                }
                            }
                        }
                        break;
                    case FIRE_JIJIA:// 机甲弹
                        // The same logic as FIRE_GOU with a different hit effect.
                        temp[0] = (int) (temp[0] + temp[4] * Math.cos(temp[11] * PI / 180));// X轴
                        if (temp[0] - GameTools.setOffX >= 1280
                                || temp[0] - GameTools.setOffX <= 0) {
                            shot.removeElementAt(i);
                            break;
                        }
                        for (int j = 0; j < GameEngine.me.enemys.size(); j++) {

                            EnemyManager enemy = engine.enemys.elementAt(j);
                            if (enemy.iEnemyType == 8) {
                                continue;
                            }
                            if (enemy.iEnemyBAttackColdTime > 0) {
                                continue;
                            }
                            if (((enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108) && (GameEngine.rectTorectCol(
                                    temp[0] - 25, temp[1] - 12, 25,
                                    25, enemy.iEnemyX
                                            - zhangaiRect[enemy.iEnemyType - 100][0],
                                    enemy.iEnemyY
                                            - zhangaiRect[enemy.iEnemyType - 100][1],
                                    zhangaiRect[enemy.iEnemyType - 100][2],
                                    zhangaiRect[enemy.iEnemyType - 100][3])))
                                    || (enemy.attackBox != null && GameEngine
                                    .rectTorectCol(temp[0] - 25, temp[1] - 12,
                                            25, 25, enemy.iEnemyX
                                                    + enemy.attackBox[0],
                                            enemy.iEnemyY
                                                    - (enemy.attackBox[3] - enemy.attackBox[1]),
                                            enemy.attackBox[2],
                                            enemy.attackBox[3]))
                                    || ((enemy.iEnemyType == 23) && (GameEngine
                                    .rectTorectCol(temp[0] - 25, temp[1] - 12,
                                            25, 25, enemy.iEnemyX
                                                    - 200, enemy.iEnemyY
                                                    - 350, 400, 350)))) {
                                if (enemy.iEnemyHp > 0) {
                                    enemy.iEnemyHp -= temp[7];
                                    engine.getSpecialAttack(temp[7], enemy.iEnemyType, enemy, temp[2]);
                                    engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40, GameEffect.EFFECT_JIJIA_SHOT, 0, 80, 0);
                                    engine.effect.addEffect(enemy.iEnemyX + 10, enemy.iEnemyY + z - 10
                                                    + (enemy.iEnemyType == 23 ? -100 : 0)
                                            , GameEffect.EFFECT_ROLE, 0, GameRandomTools.result(temp[7] - 5, temp[7] + 5), 0);//对怪物击中显示
                                    YDGameCanvas.instance.waf.StartWav(12, false);
                                    // 当为障碍物时
                                    if (enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108) {
                                        if (enemy.curStatus != 11) {
                                            enemy.setStatus(11);
                                        }
                                        enemy.setScaleTime(9);//打击时出现一个大小闪动
                                        if (enemy.iEnemyHp <= 0) {
                                            engine.bBarrier = false;
                                            enemy.setStatus(8);
                                            YDGameCanvas.instance.waf.StartWav(16, false);
                                            engine.effect.addEffect(enemy.iEnemyX + 10 + GameRandomTools.result(-30, 30),
                                                    enemy.iEnemyY + z + 20 + GameRandomTools.result(-30, 30), GameEffect.EFFECT_JIANGSHI_DEAD, 0, 100, 0);
                                        }
                                    } else {
                                        if (enemy.iEnemyType != 6 && enemy.iEnemyType < 9) {
                                            enemy.bAttackMove = true;
                                        }
                                        if (enemy.iEnemyHp <= 0) {
                                            enemy.setStatus(8);
                                            if (enemy.iEnemyType == 6 || enemy.iEnemyType == 16) {
                                                YDGameCanvas.instance.waf.StartWav(43, false);
                                            } else {
                                                YDGameCanvas.instance.waf.StartWav(GameRandomTools.result(40, 43), false);
                                            }
                                            engine.effect.addEffect(enemy.iEnemyX + 10 + GameRandomTools.result(-30, 30),
                                                    enemy.iEnemyY + z + 20 + GameRandomTools.result(-30, 30), GameEffect.EFFECT_JIANGSHI_DEAD, 0, 100, 0);
                                        }
                                    }
                                    if (shot.size() > 0) {
                                        shot.removeElementAt(i);
                                    }
                                    return;
                                }
                            }
                        }
                        break;
                    case SHOT_WEAPON_1:
                    case SHOT_WEAPON_2:
                    case SHOT_WEAPON_3:
                    case SHOT_WEAPON_4:
                        // Melee-style weapons: the record is pinned to the role's position each
                        // frame and the hit area is the role's coxBox, so it strikes whatever
                        // overlaps the role while the attack status lasts. It is never removed
                        // here and can hit several enemies in one frame; setting
                        // iEnemyBAttackColdTime to 24 keeps each struck enemy out of the following
                        // tests until that value has run down.
                        temp[0] = this.x;
                        temp[1] = y;
                        for (int j = 0; j < GameEngine.me.enemys.size(); j++) {
                            EnemyManager enemy = engine.enemys.elementAt(j);
                            if (enemy.iEnemyType == 8) {
                                continue;
                            }
                            if (enemy.iEnemyBAttackColdTime > 0) {
                                continue;
                            }
                            if (((enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108) && (GameEngine.rectTorectCol(
                                    temp[0] + GameEngine.me.role.coxBox[0],
                                    temp[1]
                                            - (GameEngine.me.role.coxBox[3] - GameEngine.me.role.coxBox[1]),
                                    GameEngine.me.role.coxBox[2],
                                    GameEngine.me.role.coxBox[3], enemy.iEnemyX
                                            - zhangaiRect[enemy.iEnemyType - 100][0],
                                    enemy.iEnemyY
                                            - zhangaiRect[enemy.iEnemyType - 100][1],
                                    zhangaiRect[enemy.iEnemyType - 100][2],
                                    zhangaiRect[enemy.iEnemyType - 100][3])))
                                    || (enemy.attackBox != null && GameEngine
                                    .rectTorectCol(
                                            temp[0]
                                                    + GameEngine.me.role.coxBox[0],
                                            temp[1]
                                                    - (GameEngine.me.role.coxBox[3] - GameEngine.me.role.coxBox[1]),
                                            GameEngine.me.role.coxBox[2],
                                            GameEngine.me.role.coxBox[3],
                                            enemy.iEnemyX
                                                    + enemy.attackBox[0],
                                            enemy.iEnemyY
                                                    - (enemy.attackBox[3] - enemy.attackBox[1]),
                                            enemy.attackBox[2],
                                            enemy.attackBox[3]))
                                    || ((enemy.iEnemyType == 23) && (GameEngine
                                    .rectTorectCol(
                                            temp[0]
                                                    + GameEngine.me.role.coxBox[0],
                                            temp[1]
                                                    - (GameEngine.me.role.coxBox[3] - GameEngine.me.role.coxBox[1]),
                                            GameEngine.me.role.coxBox[2],
                                            GameEngine.me.role.coxBox[3],
                                            enemy.iEnemyX - 200, enemy.iEnemyY
                                                    - 350, 400, 350)))) {
                                if (enemy.iEnemyHp <= 0) {
                                    continue;
                                }

                                GameEngine.me.setLastComboTime();
                                // Each hit records combo time and calls addCrtValue(0) before the
                                // damage roll.
                                GameEngine.me.addCrtValue(0);
                                // A roll at or under temp[5] deals temp[6] and puts enemies of
                                // type below 20 into status 11; otherwise temp[7] is dealt.
                                // Neither is scaled for status 91 in this branch.
                                if (GameRandomTools.result(0, 100) <= temp[5]) {
                                    if (enemy.iEnemyType < 20) {
                                        enemy.setStatus(11);
                                    }
                                    enemy.iEnemyHp -= temp[6];
                                    engine.getSpecialAttack(temp[6], enemy.iEnemyType,
                                            enemy, temp[2]);
                                    enemy.iEnemyBAttackColdTime = 24;
                                    if (enemy.iEnemyType == 23) {
                                        // Type 23's effects are drawn 100 pixels higher; the type
                                        // >= 20 term adds 30 for it and the other large types.
                                        engine.effect.addEffect(enemy.iEnemyX - 20, enemy.iEnemyY - 60 + (enemy.iEnemyType >= 20 ? 30 : 0) - 100,
                                                eff[temp[2] - 1000], 0, 80, 0);
                                    } else {
                                        engine.effect.addEffect(enemy.iEnemyX - 20, enemy.iEnemyY - 60 + (enemy.iEnemyType >= 20 ? 30 : 0),
                                                eff[temp[2] - 1000], 0, 80, 0);
                                    }

                                    engine.effect.addEffect(enemy.iEnemyX + 10, enemy.iEnemyY + z - 10
                                                    + (enemy.iEnemyType == 23 ? -100 : 0)
                                            , GameEffect.EFFECT_ROLE_BAOJI, temp[6] + GameRandomTools.result(-5, 5), 1, 255);//对怪物击中显示
                                } else {
                                    enemy.iEnemyHp -= temp[7];
                                    engine.getSpecialAttack(temp[7]
                                            + (engine.pet.bStrength ? 4 : 0), enemy.iEnemyType,
                                            enemy, temp[2]);
                                    enemy.iEnemyBAttackColdTime = 24;
                                    if (enemy.iEnemyType == 23) {
                                        engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40 + (enemy.iEnemyType >= 20 ? 30 : 0)
                                                        + (temp[2] == SHOT_WEAPON_7 ? 55 : 0) - 100,
                                                eff[temp[2] - 1000], 0, 80, 0);
                                    } else {
                                        engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40 + (enemy.iEnemyType >= 20 ? 30 : 0)
                                                        + (temp[2] == SHOT_WEAPON_7 ? 55 : 0),
                                                eff[temp[2] - 1000], 0, 80, 0);
                                    }
                                    engine.effect.addEffect(enemy.iEnemyX + 10,
                                            enemy.iEnemyY + z - 10
                                            + (enemy.iEnemyType == 23 ? -100 : 0)
                                            , GameEffect.EFFECT_ROLE,
                                            temp[7] + GameRandomTools.result(-5, 5), 1, 255);//对怪物击中显示
                                }
                                YDGameCanvas.instance.waf.StartWav(12, false);
                                // 当为障碍物时
                                if (enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108) {
                                    if (enemy.curStatus != 11) {
                                        enemy.setStatus(11);
                                    }
                                    enemy.setScaleTime(9);//打击时出现一个大小闪动
                                    if (enemy.iEnemyHp <= 0) {
                                        engine.bBarrier = false;
                                        enemy.setStatus(8);
                                        YDGameCanvas.instance.waf.StartWav(16, false);
                                        engine.effect.addEffect(enemy.iEnemyX + 10
                                                        + GameRandomTools.result(-30, 30),
                                                enemy.iEnemyY + z + 20
                                                        + GameRandomTools.result(-30, 30),
                                                GameEffect.EFFECT_JIANGSHI_DEAD, 0, 100, 0);//怪物死亡时特效
                                    }
                                } else {
                                    if (enemy.iEnemyType != 6 && enemy.iEnemyType < 9) {
                                        enemy.bAttackMove = true;
                                    }
                                    if (enemy.iEnemyHp <= 0) {
                                        enemy.setStatus(8);
                                        // The kill is credited to the weapon id of the currently
                                        // selected slot.
                                        YDGameCanvas.menu.addGameAccount_KillMonsters(enemy.iEnemyType, GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames]);
                                        if (enemy.iEnemyType == 6 || enemy.iEnemyType == 16) {
                                            YDGameCanvas.instance.waf.StartWav(43, false);
                                        } else {
                                            YDGameCanvas.instance.waf.StartWav(GameRandomTools.result(40, 43), false);
                                        }
                                        engine.effect.addEffect(enemy.iEnemyX + 10
                                                        + GameRandomTools.result(-30, 30),
                                                enemy.iEnemyY + z + 20
                                                        + GameRandomTools.result(-30, 30),
                                                GameEffect.EFFECT_JIANGSHI_DEAD, 0, 100, 0);
                                    }
                                }
                            }
                        }
                        break;
                    case SHOT_WEAPON_5:
                    case SHOT_WEAPON_6:
                    case SHOT_WEAPON_8:
                    case SHOT_WEAPON_10:
                    case SHOT_WEAPON_12:
                        // Projectiles moving temp[4] pixels per frame in the facing direction.
                        // Their box comes from zidanRect[kind - 1000] as left offset, up offset,
                        // width and height: SHOT_WEAPON_6 at (800, 400) covers x 740 to 800 and y
                        // 350 to 400.
                        temp[0] += temp[12] * temp[4];
                        if (temp[0] - GameTools.setOffX >= 1280
                                || temp[0] - GameTools.setOffX <= 0) {
                            shot.removeElementAt(i);
                            break;
                        }

                        for (int j = 0; j < GameEngine.me.enemys.size(); j++) {
                            EnemyManager enemy = engine.enemys.elementAt(j);
                            // The enemy is skipped if it is type 8 or if none of the three overlap
                            // tests (barrier box, attackBox, type 23's fixed box) passes. No hit
                            // cooldown is checked here.
                            if (enemy.iEnemyType == 8
                                    || (!((enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108) && (GameEngine
                                    .rectTorectCol(
                                            temp[0]
                                                    - zidanRect[temp[2] - 1000][0],
                                            temp[1]
                                                    - zidanRect[temp[2] - 1000][1],
                                            zidanRect[temp[2] - 1000][2],
                                            zidanRect[temp[2] - 1000][3],
                                            enemy.iEnemyX
                                                    - zhangaiRect[enemy.iEnemyType - 100][0],
                                            enemy.iEnemyY
                                                    - zhangaiRect[enemy.iEnemyType - 100][1],
                                            zhangaiRect[enemy.iEnemyType - 100][2],
                                            zhangaiRect[enemy.iEnemyType - 100][3])))
                                    && (!(enemy.attackBox != null && GameEngine
                                    .rectTorectCol(
                                            temp[0]
                                                    - zidanRect[temp[2] - 1000][0],
                                            temp[1]
                                                    - zidanRect[temp[2] - 1000][1],
                                            zidanRect[temp[2] - 1000][2],
                                            zidanRect[temp[2] - 1000][3],
                                            enemy.iEnemyX
                                                    + enemy.attackBox[0],
                                            enemy.iEnemyY
                                                    - (enemy.attackBox[3] - enemy.attackBox[1]),
                                            enemy.attackBox[2],
                                            enemy.attackBox[3])))
                                    && (!((enemy.iEnemyType == 23) && (GameEngine
                                    .rectTorectCol(
                                            temp[0]
                                                    - zidanRect[temp[2] - 1000][0],
                                            temp[1]
                                                    - zidanRect[temp[2] - 1000][1],
                                            zidanRect[temp[2] - 1000][2],
                                            zidanRect[temp[2] - 1000][3],
                                            enemy.iEnemyX - 200, enemy.iEnemyY
                                                    - 350, 400, 350)))))) {
                                continue;
                            }

                            if (enemy.iEnemyHp <= 0) {
                                continue;
                            }

                            GameEngine.me.setLastComboTime();
                            GameEngine.me.addCrtValue(0);
                            // A roll at or under temp[5] deals temp[6] and puts enemies of type
                            // below 20 into status 11.
                            if (GameRandomTools.result(0, 100) <= temp[5]) {
                                if (enemy.iEnemyType < 20) {
                                    enemy.setStatus(11);
                                }
                                // Both crit and normal damage are halved for enemies in status 91,
                                // so 40 becomes 20.
                                enemy.iEnemyHp -= temp[6] * (enemy.curStatus == 91 ? 0.5 : 1);
                                engine.getSpecialAttack(temp[6], enemy.iEnemyType,
                                        enemy, temp[2]);
                                if (enemy.iEnemyType == 23) {
                                    engine.effect.addEffect(enemy.iEnemyX - 20, enemy.iEnemyY - 40 + (temp[2] == SHOT_WEAPON_7 ? 65 : 0) + (enemy.iEnemyType >= 20 ? 30 : 0) - 100,
                                            eff[temp[2] - 1000], 0, 80, 0);
                                } else {
                                    engine.effect.addEffect(enemy.iEnemyX - 20, enemy.iEnemyY - 40 + (temp[2] == SHOT_WEAPON_7 ? 65 : 0) + (enemy.iEnemyType >= 20 ? 30 : 0),
                                            eff[temp[2] - 1000], 0, 80, 0);
                                }
                                if (temp[2] == SHOT_SKILL_ICECOLD) {
                                    enemy.iEnemyIceTime = 60;
                                } else {
                                    engine.effect.addEffect(enemy.iEnemyX + 10,
                                            enemy.iEnemyY + z - 10
                                                    + (enemy.iEnemyType == 23 ? -100 : 0)
                                            , GameEffect.EFFECT_ROLE_BAOJI,
                                            temp[6] + GameRandomTools.result(-5, 5), 1, 255);//对怪物击中显示
                                }
                            } else {
                                enemy.iEnemyHp -= temp[7]
                                        * (enemy.curStatus == 91 ? 0.5 : 1);
                                engine.getSpecialAttack(temp[7]
                                                + (engine.pet.bStrength ? 4 : 0), enemy.iEnemyType,
                                        enemy, temp[2]);
                                if (enemy.iEnemyType == 23) {
                                    engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40 + (temp[2] == SHOT_WEAPON_7 ? 65 : 0) + (enemy.iEnemyType >= 20 ? 30 : 0) - 100,
                                            eff[temp[2] - 1000], 0, 80, 0);
                                } else {
                                    engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40 + (temp[2] == SHOT_WEAPON_7 ? 65 : 0) + (enemy.iEnemyType >= 20 ? 30 : 0),
                                            eff[temp[2] - 1000], 0, 80, 0);
                                }
                                engine.effect.addEffect(enemy.iEnemyX + 10,
                                        enemy.iEnemyY + z - 10
                                        + (enemy.iEnemyType == 23 ? -100 : 0)
                                        , GameEffect.EFFECT_ROLE,
                                        temp[7] + GameRandomTools.result(-5, 5), 1, 255);//对怪物击中显示
                            }
                            YDGameCanvas.instance.waf.StartWav(12, false);
                            // 当为障碍物时
                            if (enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108) {
                                if (enemy.curStatus != 11) {
                                    enemy.setStatus(11);
                                }
                                enemy.setScaleTime(9);//打击时出现一个大小闪动
                                if (enemy.iEnemyHp <= 0) {
                                    engine.bBarrier = false;
                                    enemy.setStatus(8);
                                    YDGameCanvas.instance.waf.StartWav(16, false);
                                    engine.effect.addEffect(enemy.iEnemyX + 10
                                                    + GameRandomTools.result(-30, 30),
                                            enemy.iEnemyY + z + 20
                                                    + GameRandomTools.result(-30, 30),
                                            GameEffect.EFFECT_JIANGSHI_DEAD, 0, 100, 0);
                                }
                            } else {
                                if (enemy.iEnemyType != 6 && enemy.iEnemyType < 9) {
                                    enemy.bAttackMove = true;
                                }
                                if (enemy.iEnemyHp <= 0) {
                                    enemy.setStatus(8);
                                    YDGameCanvas.menu.addGameAccount_KillMonsters(enemy.iEnemyType, GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames]);
                                    if (enemy.iEnemyType == 6 || enemy.iEnemyType == 16) {
                                        YDGameCanvas.instance.waf.StartWav(43, false);
                                    } else {
                                        YDGameCanvas.instance.waf.StartWav(GameRandomTools.result(40, 43), false);
                                    }
                                    engine.effect.addEffect(enemy.iEnemyX + 10
                                                    + GameRandomTools.result(-30, 30),
                                            enemy.iEnemyY + z + 20
                                                    + GameRandomTools.result(-30, 30),
                                            GameEffect.EFFECT_JIANGSHI_DEAD, 0, 100, 0);//怪物死亡
                                }
                            }
                            // Each projectile hits one enemy and then ends the pass with return.
                            if (shot.size() > 0) {
                                shot.removeElementAt(i);
                            }
                            return;
                        }
                        break;
                    case SHOT_WEAPON_7:
                        // The area attack strikes in the frame in which drawShot has brought
                        // temp[8] to 7; enemies whose x lies outside the current view are ignored.
                        // Every enemy overlapping the 460 by 100 box drawn by drawShot is hit, and
                        // the record is left for drawShot to remove.
                        if (temp[8] == 7) {
                            for (int j = 0; j < GameEngine.me.enemys.size(); j++) {
                                EnemyManager enemy = engine.enemys.elementAt(j);
                                if (enemy.iEnemyType == 8 || enemy.iEnemyX <= GameTools.setOffX
                                        || enemy.iEnemyX >= GameTools.setOffX + 1280) {
                                    continue;
                                }
                                // 攻击范围在玩家前方
                                boolean hit = (enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108
                                        && GameEngine.rectTorectCol(x + (roleTrans ? -520 : 50), y - 50, 460, 100,
                                        enemy.iEnemyX - zhangaiRect[enemy.iEnemyType - 100][0],
                                        enemy.iEnemyY - zhangaiRect[enemy.iEnemyType - 100][1],
                                        zhangaiRect[enemy.iEnemyType - 100][2],
                                        zhangaiRect[enemy.iEnemyType - 100][3]))
                                        || (enemy.attackBox != null
                                        && GameEngine.rectTorectCol(x + (roleTrans ? -520 : 50), y - 50, 460, 100,
                                        enemy.iEnemyX + enemy.attackBox[0],
                                        enemy.iEnemyY - (enemy.attackBox[3] - enemy.attackBox[1]),
                                        enemy.attackBox[2], enemy.attackBox[3]))
                                        || (enemy.iEnemyType == 23
                                        && GameEngine.rectTorectCol(x + (roleTrans ? -520 : 50), y - 50, 460, 100,
                                        enemy.iEnemyX - 200, enemy.iEnemyY - 350, 400, 350));
                                if (!hit) {
                                    continue;
                                }
                                if (enemy.iEnemyHp > 0) {
                                    GameEngine.me.setLastComboTime();
                                    GameEngine.me.addCrtValue(0);
                                    if (GameRandomTools.result(0, 100) <= temp[5]) {
                                        if (enemy.iEnemyType < 20) {
                                            enemy.setStatus(11);
                                        }
                                        enemy.iEnemyHp -= temp[6] * (enemy.curStatus == 91 ? 0.5 : 1);
                                        engine.getSpecialAttack(temp[6], enemy.iEnemyType, enemy, temp[2]);
                                        if (enemy.iEnemyType == 23) {
                                            engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40 + (temp[2] == SHOT_WEAPON_7 ? 100 : 0) + (enemy.iEnemyType >= 20 ? 30 : 0) - 100,
                                                    eff[temp[2] - 1000], 0, 80, 0);
                                        } else {
                                            engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40 + (temp[2] == SHOT_WEAPON_7 ? 100 : 0) + (enemy.iEnemyType >= 20 ? 30 : 0),
                                                    eff[temp[2] - 1000], 0, 80, 0);
                                        }
                                        if (temp[2] == SHOT_SKILL_ICECOLD) {
                                            enemy.iEnemyIceTime = 60;
                                        } else {
                                            engine.effect.addEffect(enemy.iEnemyX + 10,
                                                    enemy.iEnemyY + z - 10 + (enemy.iEnemyType == 23 ? -100 : 0),
                                                    GameEffect.EFFECT_ROLE_BAOJI, temp[6] + GameRandomTools.result(-5, 5), 1, 255);
                                        }
                                    } else {
                                        enemy.iEnemyHp -= temp[7] * (enemy.curStatus == 91 ? 0.5 : 1);
                                        engine.getSpecialAttack(temp[7] + (engine.pet.bStrength ? 4 : 0),
                                                enemy.iEnemyType, enemy, temp[2]);
                                        if (enemy.iEnemyType == 23) {
                                            engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40 + (temp[2] == SHOT_WEAPON_7 ? 100 : 0) + (enemy.iEnemyType >= 20 ? 30 : 0) - 100,
                                                    eff[temp[2] - 1000], 0, 80, 0);
                                        } else {
                                            engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40 + (temp[2] == SHOT_WEAPON_7 ? 100 : 0) + (enemy.iEnemyType >= 20 ? 30 : 0),
                                                    eff[temp[2] - 1000], 0, 80, 0);
                                        }
                                        engine.effect.addEffect(enemy.iEnemyX + 10,
                                                enemy.iEnemyY + z - 10 + (enemy.iEnemyType == 23 ? -100 : 0),
                                                GameEffect.EFFECT_ROLE, temp[7] + GameRandomTools.result(-5, 5), 1, 255);
                                    }
                                    YDGameCanvas.instance.waf.StartWav(12, false);
                                    // 当为障碍物时
                                    if (enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108) {
                                        if (enemy.curStatus != 11) {
                                            enemy.setStatus(11);
                                        }
                                        enemy.setScaleTime(9);//打击时出现一个大小闪动
                                        if (enemy.iEnemyHp <= 0) {
                                            engine.bBarrier = false;
                                            enemy.setStatus(8);
                                            YDGameCanvas.instance.waf.StartWav(16, false);
                                            engine.effect.addEffect(enemy.iEnemyX + 10 + GameRandomTools.result(-30, 30),
                                                    enemy.iEnemyY + z + 20 + GameRandomTools.result(-30, 30),
                                                    GameEffect.EFFECT_JIANGSHI_DEAD, 0, 100, 0);
                                        }
                                    } else {
                                        if (enemy.iEnemyType != 6 && enemy.iEnemyType < 9) {
                                            enemy.bAttackMove = true;
                                        }
                                        if (enemy.iEnemyHp <= 0) {
                                            enemy.setStatus(8);
                                            YDGameCanvas.menu.addGameAccount_KillMonsters(enemy.iEnemyType,
                                                    GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames]);
                                            if (enemy.iEnemyType == 6 || enemy.iEnemyType == 16) {
                                                YDGameCanvas.instance.waf.StartWav(43, false);
                                            } else {
                                                YDGameCanvas.instance.waf.StartWav(GameRandomTools.result(40, 43), false);
                                            }
                                            engine.effect.addEffect(enemy.iEnemyX + 10 + GameRandomTools.result(-30, 30),
                                                    enemy.iEnemyY + z + 20 + GameRandomTools.result(-30, 30),
                                                    GameEffect.EFFECT_JIANGSHI_DEAD, 0, 100, 0);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case SHOT_WEAPON_9:
                        // Travels temp[4] per frame and goes through enemies: a hit does not
                        // remove it, and iEnemyBAttackColdTime = 10 spaces out repeat hits on the
                        // same enemy. The barrier test uses zidanRect[8] = {100, 50, 200, 100},
                        // the same 200 by 100 box around the bullet that the other two tests write
                        // out.
                        temp[0] += temp[12] * temp[4];
                        if (temp[0] - GameTools.setOffX >= 1280
                                || temp[0] - GameTools.setOffX <= 0) {
                            shot.removeElementAt(i);
                            break;
                        }
                        for (int j = 0; j < GameEngine.me.enemys.size(); j++) {
                            EnemyManager enemy = engine.enemys.elementAt(j);
                            if (enemy.iEnemyType == 8) {
                                continue;
                            }
                            if (enemy.iEnemyBAttackColdTime > 0) {
                                continue;
                            }
                            if (((enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108) && GameEngine.rectTorectCol(
                                    temp[0] - zidanRect[temp[2] - 1000][0], temp[1] - zidanRect[temp[2] - 1000][1],
                                    zidanRect[temp[2] - 1000][2], zidanRect[temp[2] - 1000][3],
                                    enemy.iEnemyX - zhangaiRect[enemy.iEnemyType - 100][0],
                                    enemy.iEnemyY - zhangaiRect[enemy.iEnemyType - 100][1],
                                    zhangaiRect[enemy.iEnemyType - 100][2], zhangaiRect[enemy.iEnemyType - 100][3]))
                                    || (enemy.attackBox != null && GameEngine.rectTorectCol(temp[0] - 100,
                                    temp[1] - 50, 200, 100, enemy.iEnemyX + enemy.attackBox[0],
                                    enemy.iEnemyY - (enemy.attackBox[3] - enemy.attackBox[1]), enemy.attackBox[2],
                                    enemy.attackBox[3]))
                                    || (enemy.iEnemyType == 23 && GameEngine.rectTorectCol(temp[0] - 100, temp[1] - 50,
                                    200, 100, enemy.iEnemyX - 200, enemy.iEnemyY - 350, 400, 350))) {
                                if (enemy.iEnemyHp <= 0) {
                                    continue;
                                }
                                GameEngine.me.setLastComboTime();
                                GameEngine.me.addCrtValue(0);
                                if (GameRandomTools.result(0, 100) <= temp[5]) {
                                    if (enemy.iEnemyType < 20) {
                                        enemy.setStatus(11);
                                    }
                                    enemy.iEnemyHp -= temp[6] * (enemy.curStatus == 91 ? 0.5 : 1);
                                    engine.getSpecialAttack(temp[6], enemy.iEnemyType, enemy, temp[2]);
                                    enemy.iEnemyBAttackColdTime = 10;
                                    if (enemy.iEnemyType == 23) {
                                        engine.effect.addEffect(enemy.iEnemyX - 20, enemy.iEnemyY - 60 + (enemy.iEnemyType >= 20 ? 30 : 0) - 100,
                                                eff[temp[2] - 1000], 0, 80, 0);
                                    } else {
                                        engine.effect.addEffect(enemy.iEnemyX - 20, enemy.iEnemyY - 60 + (enemy.iEnemyType >= 20 ? 30 : 0),
                                                eff[temp[2] - 1000], 0, 80, 0);
                                    }
                                    if (temp[2] == SHOT_SKILL_ICECOLD) {
                                        enemy.iEnemyIceTime = 60;
                                    } else {
                                        engine.effect.addEffect(enemy.iEnemyX + 10,
                                                enemy.iEnemyY + z - 10 + (enemy.iEnemyType == 23 ? -100 : 0), GameEffect.EFFECT_ROLE_BAOJI,
                                                temp[6] + GameRandomTools.result(-5, 5), 1, 255);
                                    }
                                } else {
                                    enemy.iEnemyHp -= temp[7] * (enemy.curStatus == 91 ? 0.5 : 1);
                                    enemy.iEnemyBAttackColdTime = 10;
                                    engine.getSpecialAttack(temp[7] + (engine.pet.bStrength ? 4 : 0),
                                            enemy.iEnemyType, enemy, temp[2]);
                                    if (enemy.iEnemyType == 23) {
                                        engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40 + (temp[2] == SHOT_WEAPON_7 ? 55 : 0) + (enemy.iEnemyType >= 20 ? 30 : 0) - 100,
                                                eff[temp[2] - 1000], 0, 80, 0);
                                    } else {
                                        engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40 + (temp[2] == SHOT_WEAPON_7 ? 55 : 0) + (enemy.iEnemyType >= 20 ? 30 : 0),
                                                eff[temp[2] - 1000], 0, 80, 0);
                                    }
                                    engine.effect.addEffect(enemy.iEnemyX + 10,
                                            enemy.iEnemyY + z - 10 + (enemy.iEnemyType == 23 ? -100 : 0), GameEffect.EFFECT_ROLE,
                                            temp[7] + GameRandomTools.result(-5, 5), 1, 255);
                                }
                                YDGameCanvas.instance.waf.StartWav(12, false);
                                // 当为障碍物时
                                if (enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108) {
                                    if (enemy.curStatus != 11) {
                                        enemy.setStatus(11);
                                    }
                                    enemy.setScaleTime(9);//打击时出现一个大小闪动
                                    if (enemy.iEnemyHp <= 0) {
                                        engine.bBarrier = false;
                                        enemy.setStatus(8);
                                        YDGameCanvas.instance.waf.StartWav(16, false);
                                        engine.effect.addEffect(enemy.iEnemyX + 10 + GameRandomTools.result(-30, 30),
                                                enemy.iEnemyY + z + 20 + GameRandomTools.result(-30, 30), GameEffect.EFFECT_JIANGSHI_DEAD,
                                                0, 100, 0);
                                    }
                                } else {
                                    if (enemy.iEnemyType != 6 && enemy.iEnemyType < 9) {
                                        enemy.bAttackMove = true;
                                    }
                                    if (enemy.iEnemyHp <= 0) {
                                        enemy.setStatus(8);
                                        YDGameCanvas.menu.addGameAccount_KillMonsters(enemy.iEnemyType,
                                                GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames]);
                                        if (enemy.iEnemyType == 6 || enemy.iEnemyType == 16) {
                                            YDGameCanvas.instance.waf.StartWav(43, false);
                                        } else {
                                            YDGameCanvas.instance.waf.StartWav(GameRandomTools.result(40, 43), false);
                                        }
                                        engine.effect.addEffect(enemy.iEnemyX + 10 + GameRandomTools.result(-30, 30),
                                                enemy.iEnemyY + z + 20 + GameRandomTools.result(-30, 30), GameEffect.EFFECT_JIANGSHI_DEAD,
                                                0, 100, 0);
                                    }
                                }
                            }
                        }
                        break;
                    case SHOT_WEAPON_11:
                        // Removed if its point lies outside the view; otherwise it deals damage
                        // only when drawShot's counter is at 7.
                        if (temp[0] - GameTools.setOffX >= 1280
                                || temp[0] - GameTools.setOffX <= 0) {
                            shot.removeElementAt(i);
                            break;
                        }
                        if (temp[8] == 7) {
                            for (int j = 0; j < GameEngine.me.enemys.size(); j++) {
                                EnemyManager enemy = engine.enemys.elementAt(j);
                                if (enemy.iEnemyType == 8) {
                                    continue;
                                }
                                // zidanRect[10] = {0, 100, 350, 200}: the box is 350 by 200 around
                                // the bullet's y, starting at temp[0] when the sign is 1 and 350
                                // pixels to its left otherwise, matching drawShot. Every
                                // overlapping enemy is hit.
                                if (((enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108)
                                        && GameEngine.rectTorectCol(temp[0] - zidanRect[temp[2] - 1000][0]
                                        - (temp[12] == 1 ? 0 : temp[2] == SHOT_WEAPON_7 ? 200 : 350),
                                        temp[1] - zidanRect[temp[2] - 1000][1], zidanRect[temp[2] - 1000][2],
                                        zidanRect[temp[2] - 1000][3],
                                        enemy.iEnemyX - zhangaiRect[enemy.iEnemyType - 100][0],
                                        enemy.iEnemyY - zhangaiRect[enemy.iEnemyType - 100][1],
                                        zhangaiRect[enemy.iEnemyType - 100][2],
                                        zhangaiRect[enemy.iEnemyType - 100][3]))
                                        || (enemy.attackBox != null
                                        && GameEngine.rectTorectCol(temp[0] - zidanRect[temp[2] - 1000][0]
                                        - (temp[12] == 1 ? 0 : temp[2] == SHOT_WEAPON_7 ? 200 : 350),
                                        temp[1] - zidanRect[temp[2] - 1000][1], zidanRect[temp[2] - 1000][2],
                                        zidanRect[temp[2] - 1000][3], enemy.iEnemyX + enemy.attackBox[0],
                                        enemy.iEnemyY - (enemy.attackBox[3] - enemy.attackBox[1]),
                                        enemy.attackBox[2], enemy.attackBox[3]))
                                        || (enemy.iEnemyType == 23
                                        && GameEngine.rectTorectCol(temp[0] - zidanRect[temp[2] - 1000][0]
                                        - (temp[12] == 1 ? 0 : temp[2] == SHOT_WEAPON_7 ? 200 : 350),
                                        temp[1] - zidanRect[temp[2] - 1000][1], zidanRect[temp[2] - 1000][2],
                                        zidanRect[temp[2] - 1000][3], enemy.iEnemyX - 200, enemy.iEnemyY - 350, 400,
                                        350))) {
                                    if (enemy.iEnemyHp <= 0) {
                                        continue;
                                    }
                                    GameEngine.me.setLastComboTime();
                                    GameEngine.me.addCrtValue(0);
                                    if (GameRandomTools.result(0, 100) <= temp[5]) {
                                        if (enemy.iEnemyType < 20) {
                                            enemy.setStatus(11);
                                        }
                                        enemy.iEnemyHp -= temp[6] * (enemy.curStatus == 91 ? 0.5 : 1);
                                        engine.getSpecialAttack(temp[6], enemy.iEnemyType, enemy, temp[2]);
                                        if (enemy.iEnemyType == 23) {
                                            engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40 + (temp[2] == SHOT_WEAPON_7 ? 80 : 0) + (enemy.iEnemyType >= 20 ? 30 : 0) - 80,
                                                    eff[temp[2] - 1000], 0, 80, 0);
                                        } else {
                                            engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40 + (temp[2] == SHOT_WEAPON_7 ? 80 : 0) + (enemy.iEnemyType >= 20 ? 30 : 0),
                                                    eff[temp[2] - 1000], 0, 80, 0);
                                        }
                                        if (temp[2] == SHOT_SKILL_ICECOLD) {
                                            enemy.iEnemyIceTime = 60;
                                        } else {
                                            engine.effect.addEffect(enemy.iEnemyX + 10,
                                                    enemy.iEnemyY + z - 10 + (enemy.iEnemyType == 23 ? -100 : 0),
                                                    GameEffect.EFFECT_ROLE_BAOJI, temp[6] + GameRandomTools.result(-5, 5), 1, 255);
                                        }
                                    } else {
                                        enemy.iEnemyHp -= temp[7] * (enemy.curStatus == 91 ? 0.5 : 1);
                                        engine.getSpecialAttack(temp[7] + (engine.pet.bStrength ? 4 : 0),
                                                enemy.iEnemyType, enemy, temp[2]);
                                        if (enemy.iEnemyType == 23) {
                                            engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40 + (temp[2] == SHOT_WEAPON_7 ? 80 : 0) + (enemy.iEnemyType >= 20 ? 30 : 0) - 100,
                                                    eff[temp[2] - 1000], 0, 80, 0);
                                        } else {
                                            engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40 + (temp[2] == SHOT_WEAPON_7 ? 80 : 0) + (enemy.iEnemyType >= 20 ? 30 : 0),
                                                    eff[temp[2] - 1000], 0, 80, 0);
                                        }
                                        engine.effect.addEffect(enemy.iEnemyX + 10,
                                                enemy.iEnemyY + z - 10 + (enemy.iEnemyType == 23 ? -100 : 0), GameEffect.EFFECT_ROLE,
                                                temp[7] + GameRandomTools.result(-5, 5), 1, 255);
                                    }
                                    YDGameCanvas.instance.waf.StartWav(12, false);
                                    // 当为障碍物时
                                    if (enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108) {
                                        if (enemy.curStatus != 11) {
                                            enemy.setStatus(11);
                                        }
                                        enemy.setScaleTime(9);//打击时出现一个大小闪动
                                        if (enemy.iEnemyHp <= 0) {
                                            engine.bBarrier = false;
                                            enemy.setStatus(8);
                                            YDGameCanvas.instance.waf.StartWav(16, false);
                                            engine.effect.addEffect(enemy.iEnemyX + 10 + GameRandomTools.result(-30, 30),
                                                    enemy.iEnemyY + z + 20 + GameRandomTools.result(-30, 30),
                                                    GameEffect.EFFECT_JIANGSHI_DEAD, 0, 100, 0);
                                        }
                                    } else {
                                        if (enemy.iEnemyType != 6 && enemy.iEnemyType < 9) {
                                            enemy.bAttackMove = true;
                                        }
                                        if (enemy.iEnemyHp <= 0) {
                                            enemy.setStatus(8);
                                            YDGameCanvas.menu.addGameAccount_KillMonsters(enemy.iEnemyType,
                                                    GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames]);
                                            if (enemy.iEnemyType == 6 || enemy.iEnemyType == 16) {
                                                YDGameCanvas.instance.waf.StartWav(43, false);
                                            } else {
                                                YDGameCanvas.instance.waf.StartWav(GameRandomTools.result(40, 43), false);
                                            }
                                            engine.effect.addEffect(enemy.iEnemyX + 10 + GameRandomTools.result(-30, 30),
                                                    enemy.iEnemyY + z + 20 + GameRandomTools.result(-30, 30),
                                                    GameEffect.EFFECT_JIANGSHI_DEAD, 0, 100, 0);
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case SHOT_WEAPON_13:
                        // The beam box spans from the role to the screen edge on the facing side,
                        // 80 tall around y, the same bounds drawShot draws. Every overlapping
                        // enemy is hit and then kept out by iEnemyBAttackColdTime = 10; the record
                        // itself is removed by drawShot after seven draws.
                        for (int j = 0; j < GameEngine.me.enemys.size(); j++) {
                            EnemyManager enemy = engine.enemys.elementAt(j);
                            if (enemy.iEnemyType == 8) {
                                continue;
                            }
                            if (enemy.iEnemyBAttackColdTime > 0) {
                                continue;
                            }
                            if (((enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108) && GameEngine.rectTorectCol(this.x
                                    - (roleTrans ? this.x - GameTools.setOffX : -50), y - 40,
                                    roleTrans ? this.x - 50 - GameTools.setOffX : GameTools.setOffX + 1280 - this.x - 50,
                                    80, enemy.iEnemyX - zhangaiRect[enemy.iEnemyType - 100][0],
                                    enemy.iEnemyY - zhangaiRect[enemy.iEnemyType - 100][1],
                                    zhangaiRect[enemy.iEnemyType - 100][2], zhangaiRect[enemy.iEnemyType - 100][3]))
                                    || (enemy.attackBox != null && GameEngine.rectTorectCol(this.x
                                    - (roleTrans ? this.x - GameTools.setOffX : -50), y - 40,
                                    roleTrans ? this.x - 50 - GameTools.setOffX : GameTools.setOffX + 1280 - this.x - 50,
                                    80, enemy.iEnemyX + enemy.attackBox[0],
                                    enemy.iEnemyY - (enemy.attackBox[3] - enemy.attackBox[1]), enemy.attackBox[2],
                                    enemy.attackBox[3]))
                                    || (enemy.iEnemyType == 23 && GameEngine.rectTorectCol(this.x
                                    - (roleTrans ? this.x - GameTools.setOffX : -50), y - 40,
                                    roleTrans ? this.x - 50 - GameTools.setOffX : GameTools.setOffX + 1280 - this.x - 50,
                                    80, enemy.iEnemyX - 200, enemy.iEnemyY - 350, 400, 350))) {
                                if (enemy.iEnemyHp <= 0) {
                                    continue;
                                }
                                GameEngine.me.setLastComboTime();
                                GameEngine.me.addCrtValue(0);
                                if (GameRandomTools.result(0, 100) <= temp[5]) {
                                    if (enemy.iEnemyType < 20) {
                                        enemy.setStatus(11);
                                    }
                                    // The crit branch subtracts temp[6] unscaled, while the normal
                                    // branch halves temp[7] for status 91.
                                    enemy.iEnemyHp -= temp[6];
                                    engine.getSpecialAttack(temp[6], enemy.iEnemyType, enemy, temp[2]);
                                    enemy.iEnemyBAttackColdTime = 10;
                                    if (enemy.iEnemyType == 23) {
                                        engine.effect.addEffect(enemy.iEnemyX - 20, enemy.iEnemyY - 60 + (enemy.iEnemyType >= 20 ? 30 : 0) - 100,
                                                eff[temp[2] - 1000], 0, 80, 0);
                                    } else {
                                        engine.effect.addEffect(enemy.iEnemyX - 20, enemy.iEnemyY - 60 + (enemy.iEnemyType >= 20 ? 30 : 0),
                                                eff[temp[2] - 1000], 0, 80, 0);
                                    }
                                    engine.effect.addEffect(enemy.iEnemyX + 10,
                                            enemy.iEnemyY + z - 10 + (enemy.iEnemyType == 23 ? -100 : 0), GameEffect.EFFECT_ROLE_BAOJI,
                                            temp[6] + GameRandomTools.result(-5, 5), 1, 255);
                                } else {
                                    enemy.iEnemyHp -= temp[7] * (enemy.curStatus == 91 ? 0.5 : 1);
                                    enemy.iEnemyBAttackColdTime = 10;
                                    engine.getSpecialAttack(temp[7] + (engine.pet.bStrength ? 4 : 0), enemy.iEnemyType,
                                            enemy, temp[2]);
                                    if (enemy.iEnemyType == 23) {
                                        engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40 + (temp[2] == SHOT_WEAPON_7 ? 55 : 0) + (enemy.iEnemyType >= 20 ? 30 : 0) - 100,
                                                eff[temp[2] - 1000], 0, 80, 0);
                                    } else {
                                        engine.effect.addEffect(enemy.iEnemyX, enemy.iEnemyY - 40 + (temp[2] == SHOT_WEAPON_7 ? 55 : 0) + (enemy.iEnemyType >= 20 ? 30 : 0),
                                                eff[temp[2] - 1000], 0, 80, 0);
                                    }
                                    engine.effect.addEffect(enemy.iEnemyX + 10,
                                            enemy.iEnemyY + z - 10 + (enemy.iEnemyType == 23 ? -100 : 0), GameEffect.EFFECT_ROLE,
                                            temp[7] + GameRandomTools.result(-5, 5), 1, 255);
                                }
                                YDGameCanvas.instance.waf.StartWav(12, false);
                                // 当为障碍物时
                                if (enemy.iEnemyType >= 100 && enemy.iEnemyType <= 108) {
                                    if (enemy.curStatus != 11) {
                                        enemy.setStatus(11);
                                    }
                                    enemy.setScaleTime(9);//打击时出现一个大小闪动
                                    if (enemy.iEnemyHp <= 0) {
                                        engine.bBarrier = false;
                                        enemy.setStatus(8);
                                        YDGameCanvas.instance.waf.StartWav(16, false);
                                        engine.effect.addEffect(enemy.iEnemyX + 10 + GameRandomTools.result(-30, 30),
                                                enemy.iEnemyY + z + 20 + GameRandomTools.result(-30, 30), GameEffect.EFFECT_JIANGSHI_DEAD, 0,
                                                100, 0);
                                    }
                                } else {
                                    if (enemy.iEnemyType != 6 && enemy.iEnemyType < 9) {
                                        enemy.bAttackMove = true;
                                    }
                                    if (enemy.iEnemyHp <= 0) {
                                        enemy.setStatus(8);
                                        YDGameCanvas.menu.addGameAccount_KillMonsters(enemy.iEnemyType,
                                                GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames]);
                                        if (enemy.iEnemyType == 6 || enemy.iEnemyType == 16) {
                                            YDGameCanvas.instance.waf.StartWav(43, false);
                                        } else {
                                            YDGameCanvas.instance.waf.StartWav(GameRandomTools.result(40, 43), false);
                                        }
                                        engine.effect.addEffect(enemy.iEnemyX + 10 + GameRandomTools.result(-30, 30),
                                                enemy.iEnemyY + z + 20 + GameRandomTools.result(-30, 30), GameEffect.EFFECT_JIANGSHI_DEAD, 0,
                                                100, 0);
                                    }
                                }
                            }
                        }
                        break;
                }
            }

        }
    }

    /**
     * Shop preview motion: projectile weapons move temp[4] pixels per frame toward larger x
     * whatever the facing sign, and are removed once 640 pixels past setOffX. Weapons 1 to 4, 7
     * and 11 are not moved here; 7, 11 and 13 end through drawShot's counters.
     */
    public void moveShotShopShow() {
        int len = shot.size();
        for (int i = len - 1; i >= 0; i--) {
            int[] temp = shot.elementAt(i);
            switch (temp[2]) {
                case SHOT_WEAPON_5:
                case SHOT_WEAPON_6:
                case SHOT_WEAPON_8:
                case SHOT_WEAPON_9:
                case SHOT_WEAPON_10:
                case SHOT_WEAPON_12:
                case SHOT_WEAPON_13:
                    temp[0] = temp[0] + temp[4];// X轴
                    if (temp[0] - GameTools.setOffX >= 640) {
                        shot.removeElementAt(i);
                    }
                    break;
            }
        }
    }

    void getAttack(int time) {
    }

    void drawSmog() {
    }

    /**
     * Fills tempDete with the two angle factors of the FIRE_SHOT flight formula and returns that
     * shared array. direction is the bullet kind and index its row: kind 1 always gives {0, 0},
     * kinds 2 and 4 accept rows -1 to 1, kinds 3 and 5 rows -2 to 2, and dir (the facing sign)
     * changes only the sine factor. An unlisted kind or row leaves the previous values in place.
     * For example kind 3, row 2 and sign -1 give {1, 2}.
     */
    float[] getDete(int direction, int index, int dir) {
        switch (direction) {
            case 1:
                tempDete[0] = 0;
                tempDete[1] = 0;
                break;
            case 2:
            case 4:
                switch (index) {
                    case -1:
                        if (dir == 1) {
                            tempDete[0] = 7;
                            tempDete[1] = 1;
                        } else {
                            tempDete[0] = 7;
                            tempDete[1] = 0.5f;
                        }
                        break;
                    case 0:
                        tempDete[0] = 0;
                        tempDete[1] = 0;
                        break;
                    case 1:
                        if (dir == 1) {
                            tempDete[0] = 1;
                            tempDete[1] = 1;
                        } else {
                            tempDete[0] = 1;
                            tempDete[1] = 1.5f;
                        }
                        break;
                }
                break;
            case 3:
            case 5:
                switch (index) {
                    case -2:
                        if (dir == 1) {
                            tempDete[0] = 3;
                            tempDete[1] = 1;
                        } else {
                            tempDete[0] = 3;
                            tempDete[1] = 0.5f;
                        }
                        break;
                    case -1:
                        if (dir == 1) {
                            tempDete[0] = 7;
                            tempDete[1] = 1;
                        } else {
                            tempDete[0] = 7;
                            tempDete[1] = 0.5f;
                        }
                        break;
                    case 0:
                        tempDete[0] = 0;
                        tempDete[1] = 0;
                        break;
                    case 1:
                        if (dir == 1) {
                            tempDete[0] = 1;
                            tempDete[1] = 1;
                        } else {
                            tempDete[0] = 1;
                            tempDete[1] = 1.5f;
                        }
                        break;
                    case 2:
                        if (dir == 1) {
                            tempDete[0] = 1;
                            tempDete[1] = 1;
                        } else {
                            tempDete[0] = 1;
                            tempDete[1] = 2;
                        }
                        break;
                }
                break;
        }
        return tempDete;
    }

    /**
     * On foot, a standing weapon status 200 to 212 becomes its moving twin 13 higher (205 becomes
     * 218), which moveRole moves forward each frame; in the suit, standing status 9 becomes
     * walking 21. Other statuses are left alone.
     */
    public void setRoleDirByWheel() {
        switch (type) {
            case TYPE_ROLE:
                if (curStatus >= 200 && curStatus <= 212) {
                    setStatus(curStatus + 13);
                }
                break;
            default:
                if (curStatus == 9) {
                    setStatus(21);
                }
                break;
        }
    }

    /**
     * Draws the shop preview: initData(0) loads the player sheet, and the figure is placed at
     * setOffX + iShopShowRoleX, never flipped, with the same still-or-walking leg rule as paint().
     * Only statuses 200 to 251 are drawn.
     */
    public void ShopShowPaint() {
        initData(0);
        switch (iShopShowCurStatus) {
            case 200: case 201: case 202: case 203: case 204: case 205: case 206:
            case 207: case 208: case 209: case 210: case 211: case 212: case 213:
            case 214: case 215: case 216: case 217: case 218: case 219: case 220:
            case 221: case 222: case 223: case 224: case 225: case 226: case 227:
            case 228: case 229: case 230: case 231: case 232: case 233: case 234:
            case 235: case 236: case 237: case 238: case 239: case 240: case 241:
            case 242: case 243: case 244: case 245: case 246: case 247: case 248:
            case 249: case 250: case 251: {
                if (iShopShowCurStatus >= 200 && iShopShowCurStatus <= 212 || iShopShowCurStatus >= 226 && iShopShowCurStatus <= 238) {
                    GameDrawTools.DrawNewImage(roleTui[6], GameTools.setOffX + iShopShowRoleX - 10, iShopShowRoleY + 55, 2, 0, 33, 1.0f, 1.0f, 250);
                } else
                    GameDrawTools.DrawNewImage(roleTui[(YDGameCanvas.gameTime / 3) % 6], GameTools.setOffX + iShopShowRoleX + 0, iShopShowRoleY + 55, 2, 0, 33, 1.0f, 1.0f, 250);
                GameDrawTools.renderAnimPic2(237, iShopShowCurIndex, GameTools.setOffX + iShopShowRoleX, iShopShowRoleY + z, data, false, 33);
                // Bullets are drawn only while the canvas is in the shop state.
                if (YDGameCanvas.gameStatus == YDGameState.GmState_Shop) {
                    drawShot();
                }

            }
            break;
        }
    }

    /**
     * Resets the preview's frame position at once, together with storing the pending status.
     */
    public void setShopShowStatus(int nextStatus) {
        this.iShopShowNextStatus = nextStatus;
        iShopShowIndex = 0;
    }

    /**
     * Shop counterpart of move(): loads the player motion table, takes over a pending status with
     * its index reset, then advances the preview frame.
     */
    public void ShopShowMove() {
        initData(0);
        sx = 0;
        sy = 0;
        if (iShopShowNextStatus != iShopShowCurStatus) {
            iShopShowIndex = 0;
            iShopShowCurStatus = iShopShowNextStatus;
        }

        ShopShowMoveRole(motion);
        if (YDGameCanvas.gameStatus == YDGameState.GmState_Shop) {
            moveShot();
        }
    }

    /**
     * The same row walk as moveRole, but it only picks frames and never moves the figure; a
     * finished row loops when its first two entries match, otherwise setShopShowStatus switches to
     * entry 1.
     */
    public void ShopShowMoveRole(short[][] motion) {
        int n = getStatusNum(iShopShowCurStatus, motion);
        if (n != -1) {
            iShopShowCurIndex = motion[n][iShopShowIndex + 2];
            iShopShowIndex++;
            if (iShopShowIndex == motion[n].length - 2) {

                if (motion[n][0] == motion[n][1]) {
                    iShopShowIndex = 0;
                } else {
                    setShopShowStatus(motion[n][1]);
                }
            }
        }
    }
}

/*
 * Keeps a list of short-lived visual effects, each stored as an int array, and moves every one of
 * them forward by one step on each drawEffect call. The addEffect overloads append entries.
 * drawEffect walks the list from the end and dispatches on the type slot. It draws each entry
 * through GameDrawTools or GameNumberTools, updates that entry's own counters and removes it once
 * its end condition is met. Several effect types also reach into shared game state: they follow
 * the position of GameEngine.me.role, damage or freeze enemies in GameEngine.me.enemys, change
 * menu timers and the canvas state on YDGameCanvas, and spawn follow-up effects. Because each call
 * both draws and advances, every animation length below is counted in drawEffect calls.
 */
package com.torvoTro.GameEngine;

import android.util.Log;

import com.torvoTro.GameTools.GameDrawTools;
import com.torvoTro.GameTools.GameNumberTools;
import com.torvoTro.GameTools.GameRandomTools;
import com.torvoTro.GameTools.GameTools;

import java.util.Vector;

public class GameEffect {
    /**
     * Live effects, one int[] per effect. Entries from addEffect have 7 slots and entries from
     * addEffect1 have 9. Entries leave this vector only through removeElementAt inside drawEffect,
     * which each case does when its own counter, alpha, position or external timer reaches its
     * limit.
     */
    public Vector<int[]> EffectV;
    /**
     * Type codes stored in slot 3 and matched by the switch in drawEffect. They are bytes, so any
     * new code must fit in -128..127 (the largest used here is 126). Two codes with the same value
     * would collide in the switch and fail to compile.
     */
    public static final byte EFFECT_SHOT1 = 1;
    public static final byte EFFECT_SHOT2 = 2;
    public static final byte EFFECT_SHOT3 = 3;
    public static final byte EFFECT_SHOT4 = 4;
    public static final byte EFFECT_SHOT5 = 5;
    public static final byte EFFECT_SHOT6 = 6;
    public static final byte EFFECT_DAO1 = 7;
    public static final byte EFFECT_DAO2 = 8;
    public static final byte EFFECT_DAO3 = 9;
    public static final byte EFFECT_BAOJI = 10;
    public static final byte EFFECT_ENEMYDEAD = 11;
    public static final byte EFFECT_ONROLE = 12;
    public static final byte EFFECT_BINGDONG = 108;
    public static final byte EFFECT_SHOT8 = 52;
    public static final byte EFFECT_SHOT7 = 51;
    public static final byte EFFECT_SHOT9 = 53;
    public static final byte EFFECT_DROP_GOLDS = 100;
    public static final byte EFFECT_DROP_JEWELS = 101;
    public static final byte EFFECT_DROP_TREASUREBOX = 102;
    public static final byte EFFECT_DROP_SHOOT = 103;
    public static final byte EFFECT_DROP_ITEMS_HP = 104;
    public static final byte EFFECT_DROP_TEMPGUNS = 105;
    public static final byte EFFECT_HONGZHA = 107;
    public static final byte EFFECT_TISHI = 20;
    public static final byte EFFECT_BATTACK = 21;
    public static final byte EFFECT_BATTACK2 = 126;
    public static final byte EFFECT_SUCCESS_BUY = 22;
    public static final byte EFFECT_SUCCESS_EQUIP = 23;
    public static final byte EFFECT_CANCLE_EQUIP = 24;
    public static final byte EFFECT_GOLD_NOTENOUTH = 25;
    public static final byte EFFECT_JIANGSHI_DEAD = 26;
    public static final byte EFFECT_PROTECT_DEAD = 27;
    public static final byte EFFECT_ROLE = 28;
    public static final byte EFFECT_ROLE_BAOJI = 29;
    public static final byte EFFECT_ENEMY = 30;
    public static final byte EFFECT_RUN_GOLD = 32;
    public static final byte EFFECT_RUN_TIME = 33;
    public static final byte EFFECT_PIAOSHUZI = 34;
    public static final byte EFFECT_SUCCESS_LEVELUP = 35;
    public static final byte EFFECT_LEVEL_MAX = 31;
    public static final byte EFFECT_CHENGHAO1 = 36;
    public static final byte EFFECT_CHENGHAO2 = 37;
    public static final byte EFFECT_CHENGHAO3 = 38;
    public static final byte EFFECT_CHENGHAO4 = 39;
    public static final byte EFFECT_CHENGHAO5 = 40;
    public static final byte EFFECT_CHENGHAO6 = 41;
    public static final byte EFFECT_Weapon5_GunPoint = 42;
    public static final byte EFFECT_Weapon6_GunPoint = 43;
    public static final byte EFFECT_Weapon7_GunPoint = 44;
    public static final byte EFFECT_Weapon8_GunPoint = 45;
    public static final byte EFFECT_Weapon9_GunPoint = 46;
    public static final byte EFFECT_Weapon10_GunPoint = 47;
    public static final byte EFFECT_Weapon11_GunPoint = 48;
    public static final byte EFFECT_Weapon12_GunPoint = 49;
    public static final byte EFFECT_Weapon13_GunPoint = 50;
    public static final byte EFFECT_LevelUp = 71;
    public static final byte EFFECT_SHOT10 = 54;
    public static final byte EFFECT_SHOT11 = 55;
    public static final byte EFFECT_SHOT12 = 56;
    public static final byte EFFECT_SHOT13 = 57;
    public static final byte EFFECT_ICE_BOMB = 111;
    public static final byte EFFECT_ATTBUFF = 109;
    public static final byte EFFECT_HONGZHA_BOMB = 110;
    public static final byte EFFECT_DABAI_SKILL = 112;
    public static final byte EFFECT_DABAI_SKILL_ONROLE = 113;
    public static final byte EFFECT_GOU_SKILL = 114;
    public static final byte EFFECT_GOU_SHOT = 115;
    public static final byte EFFECT_JIJIA_SKILL = 116;
    public static final byte EFFECT_JIJIA_SHOT = 117;
    public static final byte EFFECT_PAO_SHOT = 118;
    public static final byte EFFECT_QISHI_SHOT1 = 119;
    public static final byte EFFECT_QISHI_SHOT2 = 120;
    public static final byte EFFECT_QISHI_SHOT3 = 121;
    public static final byte EFFECT_NOTATTENTION = 122;
    public static final byte EFFECT_GOLDSTARS = 123;
    public static final byte EFFECT_ITEMGUANG = 124;
    public static final byte EFFECT_HPNumber = 125;
    int imageAlpha;
    float scale;
    boolean bNextCanOut;
    /**
     * Animation table handed to GameDrawTools.renderAnimPic2 by the EFFECT_PROTECT_DEAD case. That
     * case reassigns it on every frame before use.
     */
    short[][] data;
    
    /**
     * Starts with an empty effect list. Nothing is drawn until an addEffect overload queues an
     * entry.
     */
    public GameEffect() {
        this.EffectV = new Vector<int[]>();
        this.imageAlpha = 255;
        this.scale = 1.0f;
    }
    
    // Effect slots: 0 x, 1 y, 2 frame counter, 3 type, 4.. per-effect parameters
    public void addEffect(final int x, final int y, final byte type) {
        // Slots 4 to 6 start at 0. Any case that reads them as a delay, a value or an alpha
        // therefore starts from zero. For example, EFFECT_RUN_GOLD with slot 5 at 0 starts moving
        // on its first call.
        this.EffectV.addElement(new int[] { x, y, 0, type, 0, 0, 0 });
    }
    
    /**
     * Slots 4 to 6 take isMirror, layer and color in that order. Despite those names, each case in
     * drawEffect reads these slots its own way. For example, EFFECT_ROLE draws slot 4 as a number,
     * uses slot 5 as a base scale and fades slot 6. EFFECT_HONGZHA_BOMB uses slot 6 as damage.
     */
    public void addEffect(final int x, final int y, final byte type, final int isMirror, final int layer, final int color) {
        this.EffectV.addElement(new int[] { x, y, 0, type, isMirror, layer, color });
    }
    
    /**
     * Same layout as the six-argument addEffect, with imageScale and alpha appended as slots 7 and
     * 8. The array is therefore 9 ints long instead of 7.
     */
    public void addEffect1(final int x, final int y, final byte type, final int isMirror, final int layer, final int color, final int imageScale, final int alpha) {
        this.EffectV.addElement(new int[] { x, y, 0, type, isMirror, layer, color, imageScale, alpha });
    }
    
    public void drawEffect() {
        // Walking from the last index down lets a case call removeElementAt(i) without skipping an
        // entry: only entries already handled shift down. Effects appended during this pass land
        // above the starting index, so they are first drawn on the next call.
        for (int i = this.EffectV.size() - 1; i >= 0; --i) {
            int[] temp = this.EffectV.elementAt(i);
            // Slot 3 selects the behaviour. Each case draws, then advances its own counters, so
            // the order of draw and update inside a case decides which frame number is visible.
            switch (temp[3]) {
                case EFFECT_SHOT5: {
                    // Four images, each shown for two calls through the index table. At slot 2 =
                    // 5, iS_effecti[5] = 2 selects 567. The entry is removed after the eighth
                    // call, when the counter reaches the index table's length.
                    final int[] iS_effect = {565, 566, 567, 568};
                    final int[] iS_effecti = {0, 0, 1, 1, 2, 2, 3, 3};
                    GameDrawTools.DrawNewImage(iS_effect[iS_effecti[temp[2]]], temp[0], temp[1], 2, 0, 150, 1.0f, 1.0f, 255);
                    // The removal test is tied to the index table's length, not the image array's.
                    // Every value in the index table must be a valid image index, and the table
                    // length alone sets the lifetime.
                    if (++temp[2] != iS_effecti.length) {
                        break;
                    }
                    this.EffectV.removeElementAt(i);
                    break;
                }
                case EFFECT_SHOT6: {
                    final int[] jS_effect = {298, 299, 300, 301};
                    final int[] jS_effecti = {0, 0, 1, 1, 2, 2, 3, 3};
                    // Same eight-call, two-calls-per-image pattern as EFFECT_SHOT5, using a
                    // different image set.
                    GameDrawTools.DrawNewImage(jS_effect[jS_effecti[temp[2]]], temp[0], temp[1], 2, 0, 150, 1.0f, 1.0f, 255);
                    if (++temp[2] != jS_effecti.length) {
                        break;
                    }
                    this.EffectV.removeElementAt(i);
                    break;
                }
                case EFFECT_ATTBUFF: {
                    // Drawn at GameEngine.me.role's current position rather than slots 0 and 1, so
                    // the effect follows the role. Slot 5 adds a vertical offset to the upper
                    // image only, while the lower image stays fixed.
                    GameDrawTools.DrawNewImage(280, GameEngine.me.role.x, GameEngine.me.role.y - 170 + temp[5], 2, 0, 105, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(282, GameEngine.me.role.x, GameEngine.me.role.y - 170, 2, 0, 105, 1.0f, 1.0f, 255);
                    // Slot 4 is a cycle counter and slot 5 the bob offset. While slot 4 is below
                    // 20 the offset falls by 1 per call, reaching -20. While slot 4 is below 40 it
                    // climbs back to 0. At 40 both are reset to 0, and the shared increment below
                    // then sets slot 4 to 1.
                    if (temp[4] < 20) {
                        --temp[5];
                    }
                    else if (temp[4] < 40) {
                        ++temp[5];
                    }
                    else {
                        temp[5] = (temp[4] = 0);
                    }
                    ++temp[4];
                    // Lifetime is not frame-based. The entry stays until
                    // YDGameCanvas.menu.iCoolTime[3] drops to 0 or below, so whatever counts that
                    // timer down decides how long this effect lasts.
                    if (YDGameCanvas.menu.iCoolTime[3] <= 0) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_BATTACK2: {
                    // 35 entries in runs of seven for each of the five rows below. Each row is
                    // shown for seven calls, and the effect is removed after the 35th call.
                    final int[] myEffectImageApp = {
                        0, 0, 0, 0, 0, 0, 0, 1, 1, 1,
                        1, 1, 1, 1, 2, 2, 2, 2, 2, 2,
                        2, 3, 3, 3, 3, 3, 3, 3, 4, 4,
                        4, 4, 4, 4, 4
                    };
                    // Each call builds the five int[4] rows and picks one through the index table.
                    // The picked row goes to add_Image for image 13, drawn at the stored position
                    // shifted 20 down.
                    GameDrawTools.add_Image(13, temp[0], temp[1] + 20, new int[][] { { 0, 0, 109, 109 }, { 109, 0, 91, 109 }, { 200, 0, 101, 109 }, { 301, 0, 105, 109 }, { 406, 0, 106, 109 } }[myEffectImageApp[temp[2]]], 2, 0, 40);
                    if (++temp[2] != myEffectImageApp.length) {
                        break;
                    }
                    this.EffectV.removeElementAt(i);
                    break;
                }
                case EFFECT_ONROLE: {
                    final int offset = 13;
                    final int[] re = {708, 709, 710, 711, 712, 713, 714, 715};
                    // Eight images, each held for two calls (slot 2 / 2). The x position is
                    // GameEngine.me.role.x minus 13, plus 25 when the role's iNeg is -1, so the
                    // effect follows the role in both facing states.
                    GameDrawTools.DrawNewImage(re[temp[2] / 2], GameEngine.me.role.x - offset + ((GameEngine.me.role.iNeg == -1) ? 25 : 0), GameEngine.me.role.y - 20, 2, 0, 100, 1.0f, 1.0f, 255);
                    if (temp[2] == 3) {
                        // On the fourth call (counter 3), queues an EFFECT_HPNumber above the
                        // role. Slot 6 of this entry becomes the displayed number, with 1 as its
                        // base scale and 255 as its starting fade value.
                        GameEngine.me.effect.addEffect(GameEngine.me.role.x, GameEngine.me.role.y - 50, EFFECT_HPNumber, temp[6], 1, 255);
                    }
                    // Removal at length * 2 (16) is what keeps slot 2 / 2 within 0..7. Changing
                    // the image count without keeping this product in step would index past the
                    // array.
                    if (++temp[2] == re.length * 2) {
                        this.EffectV.removeElementAt(i);
                    }
                    break;
                }
                case EFFECT_BATTACK: {
                    // Five int[4] rows used with image 13, as in EFFECT_BATTACK2. Here the drawing
                    // is anchored to GameEngine.me.role, 20 above it, so slots 0 and 1 of the
                    // entry are ignored.
                    final int[][] myEffectTempAtt = {{0, 0, 109, 109}, {109, 0, 91, 109}, {200, 0, 101, 109}, {301, 0, 105, 109}, {406, 0, 106, 109}};
                    // 35 indices, seven calls for each of the five rows. The entry is removed once
                    // the counter reaches 35.
                    final int[] MAXAtt = {
                        0, 0, 0, 0, 0, 0, 0, 1, 1, 1,
                        1, 1, 1, 1, 2, 2, 2, 2, 2, 2,
                        2, 3, 3, 3, 3, 3,
                        3, 3, 4, 4, 4, 4, 4, 4, 4
                    };
                    GameDrawTools.add_Image(13, GameEngine.me.role.x, GameEngine.me.role.y - 20, myEffectTempAtt[MAXAtt[temp[2]]], 2, 0, 40);
                    if (++temp[2] == MAXAtt.length) {
                        this.EffectV.removeElementAt(i);
                    }
                    break;
                }
                case EFFECT_JIANGSHI_DEAD: {
                    // Per-call image list. The first 22 calls step through a short sequence with
                    // each image held four or five calls. The rest of the table repeats one image,
                    // which keeps the entry drawn for that remaining run before removal.
                    final int[] deadFrames = {
                        269, 269, 269, 269, 779, 779, 779, 779, 780, 780, 780, 780, 780, 781, 781, 781, 781, 781, 782, 782,
                        782, 782,
                        15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15,
                        15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15, 15
                    };
                    // Drawn 150 above the stored y. The spawning code in this class passes a
                    // position randomised by ±30 around the enemy, so several deaths do not stack
                    // exactly.
                    GameDrawTools.DrawNewImage(deadFrames[temp[2]], temp[0], temp[1] - 150, 2, 0, 500, 1.0f, 1.0f, 255);
                    if (++temp[2] == deadFrames.length) {
                        this.EffectV.removeElementAt(i);
                    }
                    break;
                }
                case EFFECT_PROTECT_DEAD: {
                    // Assigns the shared field every call, so the table passed to renderAnimPic2
                    // is always GameData.data_renwuche, whatever another path may have left in it.
                    this.data = GameData.data_renwuche;
                    // 24 frame indices, mostly held three calls each. The entry ends on the 24th
                    // call.
                    final int[] renwuche_m = {2, 2, 2, 3, 3, 3, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7};
                    GameDrawTools.renderAnimPic2(155, renwuche_m[temp[2]], temp[0], temp[1], this.data, false, 50);
                    // Only after the last frame does this switch the canvas to
                    // GmState_DeadRecover, with menu.iDeadLoseTime set to 150 first. The state
                    // change follows the full animation.
                    if (++temp[2] == renwuche_m.length) {
                        this.EffectV.removeElementAt(i);
                        YDGameCanvas.menu.iDeadLoseTime = 150;
                        YDGameCanvas.instance.setST(YDGameState.GmState_DeadRecover);
                    }
                    break;
                }
                case EFFECT_ROLE: {
                    // Slot 4 is the number to draw. The glyphs are laid out from 50 left and 140
                    // above the stored point.
                    final int iNum = temp[4];
                    final int start_x = temp[0] - 50;
                    final int start_y = temp[1] - 140;
                    // Scale is slot 5 plus a pulse based on the counter c: c/20 while c < 8, then
                    // 0.4 - (c-8)/30. With slot 5 = 1, c = 0 gives 1.0, c = 8 gives 1.4, c = 14
                    // gives 1.2 and c = 20 gives 1.0 again.
                    final float scale_number_ = temp[5] + ((temp[2] < 8) ? (temp[2] * 1.0f / 20.0f) : (0.4f - (temp[2] - 8) * 1.0f / 30.0f));
                    GameNumberTools.drawNumberScaleAlpha(80, iNum, start_x, start_y, 33, 0, 0, 100, 46, 0, scale_number_, temp[5] + ((temp[2] < 8) ? (temp[2] * 1.0f / 20.0f) : (0.4f - (temp[2] - 8) * 1.0f / 30.0f)), temp[6]);
                    // Each call lifts the number 2 pixels and lowers slot 6 by 5. Slot 6 is passed
                    // to the draw call and also ends the effect.
                    temp[1] -= 2;
                    temp[6] -= 5;
                    ++temp[2];
                    // With slot 6 starting at 255, it reaches 150 after 21 calls. The entry is
                    // drawn 21 times, exactly while c runs 0..20, so it ends back at its base
                    // scale.
                    if (temp[6] <= 150) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_ROLE_BAOJI: {
                    // Same rise, fade and pulse as EFFECT_ROLE, but drawn with number image 81 and
                    // glyph parameter 44 instead of 80 and 46.
                    final int iNum = temp[4];
                    final int start_x = temp[0] - 50;
                    final int start_y = temp[1] - 140;
                    final float scale_number_ = temp[5] + ((temp[2] < 8) ? (temp[2] * 1.0f / 20.0f) : (0.4f - (temp[2] - 8) * 1.0f / 30.0f));
                    GameNumberTools.drawNumberScaleAlpha(81, iNum, start_x, start_y, 33, 0, 0, 100, 44, 0, scale_number_, temp[5] + ((temp[2] < 8) ? (temp[2] * 1.0f / 20.0f) : (0.4f - (temp[2] - 8) * 1.0f / 30.0f)), temp[6]);
                    temp[1] -= 2;
                    temp[6] -= 5;
                    ++temp[2];
                    if (temp[6] <= 150) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_ENEMY: {
                    // Same motion and 21-call life as EFFECT_ROLE at a fade start of 255, using
                    // number image 82. The glyphs sit 40 left and 80 above the stored point,
                    // closer than the role variants.
                    final int iNum = temp[4];
                    final int start_x = temp[0] - 40;
                    final int start_y = temp[1] - 80;
                    final float scale_number_ = temp[5] + ((temp[2] < 8) ? (temp[2] * 1.0f / 20.0f) : (0.4f - (temp[2] - 8) * 1.0f / 30.0f));
                    GameNumberTools.drawNumberScaleAlpha(82, iNum, start_x, start_y, 33, 0, 0, 100, 44, 0, scale_number_, temp[5] + ((temp[2] < 8) ? (temp[2] * 1.0f / 20.0f) : (0.4f - (temp[2] - 8) * 1.0f / 30.0f)), temp[6]);
                    temp[1] -= 2;
                    temp[6] -= 5;
                    ++temp[2];
                    if (temp[6] <= 150) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_RUN_GOLD: {
                    // Writes GameData.data_gold into GameEngine.me.role.data on every call and
                    // then draws from it. Any later reader of role.data sees this table until
                    // something reassigns it.
                    GameEngine.me.role.data = GameData.data_gold;
                    final int[] heiDao_cg_hunm = {0, 1, 2, 3, 4, 5, 6, 7};
                    GameDrawTools.renderAnimPic2(124, heiDao_cg_hunm[temp[2] / 2 % heiDao_cg_hunm.length], temp[0], temp[1], GameEngine.me.role.data, true, 110);
                    // Slot 5 is a start delay, counted down once per call. Movement and the
                    // arrival check only run once it is 0 or below. With slot 5 = 10 the entry
                    // stays still for nine calls and moves from the tenth.
                    if (--temp[5] <= 0) {
                        // Target x is slot 4 plus GameTools.setOffX, so the target is
                        // screen-relative and follows the current scroll offset. Target y is slot
                        // 6.
                        final float dis = (float)Math.sqrt((temp[0] - (GameTools.setOffX + temp[4])) * (temp[0] - (GameTools.setOffX + temp[4])) + (temp[1] - temp[6]) * (temp[1] - temp[6]));
                        // While GameEngine.bInCircle reports the point outside radius 15 of the
                        // target, the entry moves 30 pixels along the straight line toward it.
                        // Once the check succeeds, the entry is removed.
                        if (!GameEngine.bInCircle(temp[0], temp[1], temp[4] + GameTools.setOffX, temp[6], 15)) {
                            // The step is the distance vector scaled to length 30. For example, a
                            // gap of (300, 400) gives dis = 500 and a step of 300*30/500 = 18 in x
                            // and 400*30/500 = 24 in y.
                            temp[0] += (int)((temp[4] + GameTools.setOffX - temp[0]) * 30 / dis);
                            temp[1] += (int)((temp[6] - temp[1]) * 30 / dis);
                            break;
                        }
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_RUN_TIME: {
                    // Flies toward the same screen-relative target as EFFECT_RUN_GOLD, 30 pixels
                    // per call, but without a start delay. It uses a wider arrival radius of 35.
                    GameDrawTools.add_Image(134, temp[0], temp[1], 0, 0, 115, 63, 2, 0, 510);
                    final float dis = (float)Math.sqrt((temp[0] - (GameTools.setOffX + temp[4])) * (temp[0] - (GameTools.setOffX + temp[4])) + (temp[1] - temp[6]) * (temp[1] - temp[6]));
                    if (!GameEngine.bInCircle(temp[0], temp[1], temp[4] + GameTools.setOffX, temp[6], 35)) {
                        temp[0] += (int)((temp[4] + GameTools.setOffX - temp[0]) * 30 / dis);
                        temp[1] += (int)((temp[6] - temp[1]) * 30 / dis);
                        break;
                    }
                    this.EffectV.removeElementAt(i);
                    break;
                }
                case EFFECT_PIAOSHUZI: {
                    GameDrawTools.add_Image(149, temp[0] - 20, temp[1], 300, 0, 30, 32, 0, 0, 150);
                    // The number shown is YDGameCanvas.menu.levelHp times 5, read live each call.
                    // It follows any change to levelHp while the entry rises.
                    GameNumberTools.drawNumber(149, YDGameCanvas.menu.levelHp * 5, temp[0], temp[1], 30, -3, 0, 100, 150);
                    temp[1] -= 5;
                    // Rises 5 pixels per call until y is 100 or less. Removal also resets
                    // menu.levelHp to 0, so the value is shown once and then cleared. A start at y
                    // = 300 gives 40 calls.
                    if (temp[1] <= 100) {
                        this.EffectV.removeElementAt(i);
                        YDGameCanvas.menu.levelHp = 0;
                        break;
                    }
                    break;
                }
                case EFFECT_CHENGHAO1: {
                    final int SP = 230;
                    final int GAP = 100;
                    GameDrawTools.DrawNewImage(542, GameTools.setOffX + temp[0] + SP, temp[1] + GAP, 2, 0, 832, 1.0f, 1.0f, 255);
                    // The second image id comes from the type itself: slot 3 + 543 - 36.
                    // EFFECT_CHENGHAO1 (36) draws 543 and EFFECT_CHENGHAO6 (41) draws 548. The six
                    // CHENGHAO cases therefore differ only through slot 3.
                    GameDrawTools.DrawNewImage(temp[3] + 543 - 36, GameTools.setOffX + temp[0] - GAP + SP, temp[1] + GAP, 2, 0, 832, 1.0f, 1.0f, 255);
                    ++temp[2];
                    // Fixed life of 60 calls. The position is offset by GameTools.setOffX plus
                    // 230, so it stays put on screen while the view scrolls.
                    if (temp[2] >= 60) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_CHENGHAO2: {
                    final int SP = 230;
                    final int GAP = 100;
                    GameDrawTools.DrawNewImage(542, GameTools.setOffX + temp[0] + SP, temp[1] + GAP, 2, 0, 832, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(temp[3] + 543 - 36, GameTools.setOffX + temp[0] - GAP + SP, temp[1] + GAP, 2, 0, 832, 1.0f, 1.0f, 255);
                    ++temp[2];
                    if (temp[2] >= 60) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_CHENGHAO3: {
                    final int SP = 230;
                    final int GAP = 100;
                    GameDrawTools.DrawNewImage(542, GameTools.setOffX + temp[0] + SP, temp[1] + GAP, 2, 0, 832, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(temp[3] + 543 - 36, GameTools.setOffX + temp[0] - GAP + SP, temp[1] + GAP, 2, 0, 832, 1.0f, 1.0f, 255);
                    ++temp[2];
                    if (temp[2] >= 60) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_CHENGHAO4: {
                    final int SP = 230;
                    final int GAP = 100;
                    GameDrawTools.DrawNewImage(542, GameTools.setOffX + temp[0] + SP, temp[1] + GAP, 2, 0, 832, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(temp[3] + 543 - 36, GameTools.setOffX + temp[0] - GAP + SP, temp[1] + GAP, 2, 0, 832, 1.0f, 1.0f, 255);
                    ++temp[2];
                    if (temp[2] >= 60) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_CHENGHAO5: {
                    final int SP = 230;
                    final int GAP = 100;
                    GameDrawTools.DrawNewImage(542, GameTools.setOffX + temp[0] + SP, temp[1] + GAP, 2, 0, 832, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(temp[3] + 543 - 36, GameTools.setOffX + temp[0] - GAP + SP, temp[1] + GAP, 2, 0, 832, 1.0f, 1.0f, 255);
                    ++temp[2];
                    if (temp[2] >= 60) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_CHENGHAO6: {
                    final int SP = 230;
                    final int GAP = 100;
                    GameDrawTools.DrawNewImage(542, GameTools.setOffX + temp[0] + SP, temp[1] + GAP, 2, 0, 832, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(temp[3] + 543 - 36, GameTools.setOffX + temp[0] - GAP + SP, temp[1] + GAP, 2, 0, 832, 1.0f, 1.0f, 255);
                    ++temp[2];
                    if (temp[2] >= 60) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_Weapon5_GunPoint: {
                    final int[] wea = {231, 232, 233};
                    // Slot 6 picks the anchor. At -1, slot 0 is used as an absolute x. Otherwise
                    // slot 0 is an offset from GameEngine.me.role.x. A positive slot 6 also passes
                    // 1 instead of 0 in the argument after the anchor.
                    GameDrawTools.DrawNewImage(wea[temp[2] % wea.length], ((temp[6] == -1) ? 0 : GameEngine.me.role.x) + temp[0], temp[1], 2, (temp[6] > 0) ? 1 : 0, 500, 1.0f, 1.0f, 255);
                    // Images cycle with slot 2 modulo the count and the entry ends at twice the
                    // count, so every GunPoint effect plays its images exactly twice.
                    if (++temp[2] == wea.length * 2) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_Weapon6_GunPoint: {
                    final int[] wea = {234, 235};
                    Log.e("temp[6] = ", "temp[6] = " + temp[6]);
                    // Same scheme as the other GunPoint cases, but shifted 25 pixels in x
                    // (negative for the absolute case, positive from role.x otherwise) and 10
                    // pixels up.
                    GameDrawTools.DrawNewImage(wea[temp[2] % wea.length], ((temp[6] == -1) ? -25 : GameEngine.me.role.x + 25) + temp[0], temp[1] - 10, 2, (temp[6] > 0) ? 1 : 0, 500, 1.0f, 1.0f, 255);
                    if (++temp[2] == wea.length * 2) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_Weapon7_GunPoint: {
                    final int[] wea = {143, 144, 145};
                    GameDrawTools.DrawNewImage(wea[temp[2] % wea.length], ((temp[6] == -1) ? 0 : GameEngine.me.role.x) + temp[0], temp[1], 2, (temp[6] > 0) ? 1 : 0, 500, 1.0f, 1.0f, 255);
                    if (++temp[2] == wea.length * 2) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_Weapon8_GunPoint: {
                    final int[] wea = {220, 221};
                    GameDrawTools.DrawNewImage(wea[temp[2] % wea.length], ((temp[6] == -1) ? 0 : GameEngine.me.role.x) + temp[0], temp[1], 2, (temp[6] > 0) ? 1 : 0, 500, 1.0f, 1.0f, 255);
                    if (++temp[2] == wea.length * 2) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_Weapon10_GunPoint: {
                    final int[] wea = {290, 153};
                    GameDrawTools.DrawNewImage(wea[temp[2] % wea.length], ((temp[6] == -1) ? 0 : GameEngine.me.role.x) + temp[0], temp[1], 2, (temp[6] > 0) ? 1 : 0, 500, 1.0f, 1.0f, 255);
                    if (++temp[2] == wea.length * 2) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_Weapon12_GunPoint: {
                    final int[] wea = {76, 77, 78, 79};
                    GameDrawTools.DrawNewImage(wea[temp[2] % wea.length], ((temp[6] == -1) ? 0 : GameEngine.me.role.x) + temp[0], temp[1], 2, (temp[6] > 0) ? 1 : 0, 500, 1.0f, 1.0f, 255);
                    if (++temp[2] == wea.length * 2) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_Weapon13_GunPoint: {
                    final int[] wea = {61, 62};
                    GameDrawTools.DrawNewImage(wea[temp[2] % wea.length], ((temp[6] == -1) ? 0 : GameEngine.me.role.x) + temp[0], temp[1], 2, (temp[6] > 0) ? 1 : 0, 500, 1.0f, 1.0f, 255);
                    if (++temp[2] == wea.length * 2) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_SHOT7: {
                    // Two images, each shown for three calls, drawn 70 above the stored y. The
                    // entry ends after six calls.
                    final int[] MA_GUNSHOOT_EFFECT_2 = {203, 204};
                    final int[] MA_GUNSHOOT_a2 = {0, 0, 0, 1, 1, 1};
                    GameDrawTools.DrawNewImage(MA_GUNSHOOT_EFFECT_2[MA_GUNSHOOT_a2[temp[2]]], temp[0], temp[1] - 70, 2, 0, 150, 1.0f, 1.0f, 255);
                    if (++temp[2] != MA_GUNSHOOT_a2.length) {
                        break;
                    }
                    this.EffectV.removeElementAt(i);
                    break;
                }
                case EFFECT_SHOT8: {
                    final int[] MA_GUNSHOOT_EFFECT_3 = {205, 206, 207, 208, 209, 210};
                    // Six images, three calls each, drawn 30 above the stored y: 18 calls in
                    // total.
                    final int[] MA_GUNSHOOT_a3 = {0, 0, 0, 1, 1, 1, 2, 2, 2, 3, 3, 3, 4, 4, 4, 5, 5, 5};
                    GameDrawTools.DrawNewImage(MA_GUNSHOOT_EFFECT_3[MA_GUNSHOOT_a3[temp[2]]], temp[0], temp[1] - 30, 2, 0, 150, 1.0f, 1.0f, 255);
                    if (++temp[2] != MA_GUNSHOOT_a3.length) {
                        break;
                    }
                    this.EffectV.removeElementAt(i);
                    break;
                }
                case EFFECT_SHOT10: {
                    final int[] JS_GUNSHOOT_EFFECT_1 = {298, 299, 300, 301};
                    // The same four images and two-call pacing as EFFECT_SHOT6, so both types look
                    // identical.
                    final int[] JS_GUNSHOOT_a1 = {0, 0, 1, 1, 2, 2, 3, 3};
                    GameDrawTools.DrawNewImage(JS_GUNSHOOT_EFFECT_1[JS_GUNSHOOT_a1[temp[2]]], temp[0], temp[1], 2, 0, 150, 1.0f, 1.0f, 255);
                    if (++temp[2] != JS_GUNSHOOT_a1.length) {
                        break;
                    }
                    this.EffectV.removeElementAt(i);
                    break;
                }
                case EFFECT_SHOT11: {
                    final int[] JS_GUNSHOOT_EFFECT_2 = {212, 213, 214, 219, 156, 158};
                    // 14 calls: the first four images get two calls each and the last two get
                    // three.
                    final int[] JS_GUNSHOOT_a2 = {0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 4, 5, 5, 5};
                    GameDrawTools.DrawNewImage(JS_GUNSHOOT_EFFECT_2[JS_GUNSHOOT_a2[temp[2]]], temp[0], temp[1], 2, 0, 150, 1.0f, 1.0f, 255);
                    if (++temp[2] != JS_GUNSHOOT_a2.length) {
                        break;
                    }
                    this.EffectV.removeElementAt(i);
                    break;
                }
                case EFFECT_SHOT12: {
                    final int[] JS_GUNSHOOT_EFFECT_3 = {302, 570, 571, 572, 211};
                    // 11 calls: four images at two calls each, then the final image for three.
                    final int[] JS_GUNSHOOT_a3 = {0, 0, 1, 1, 2, 2, 3, 3, 4, 4, 4};
                    GameDrawTools.DrawNewImage(JS_GUNSHOOT_EFFECT_3[JS_GUNSHOOT_a3[temp[2]]], temp[0], temp[1], 2, 0, 150, 1.0f, 1.0f, 255);
                    if (++temp[2] != JS_GUNSHOOT_a3.length) {
                        break;
                    }
                    this.EffectV.removeElementAt(i);
                    break;
                }
                case EFFECT_LevelUp: {
                    final int[] bobao = {222, 223, 224, 225, 226, 227, 228, 229, 230};
                    // Nine images, two calls each, drawn at 1.2 scale. The modulo never wraps here
                    // because removal at 18 comes first.
                    GameDrawTools.DrawNewImage(bobao[temp[2] / 2 % bobao.length], temp[0], temp[1], 2, 0, 500, 1.2f, 1.2f, 255);
                    if (++temp[2] == bobao.length * 2) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_DROP_GOLDS: {
                    // Slot 6 is passed as the last draw argument and falls by 12 per call while
                    // the image climbs 5 pixels. From 255, the 20th and final call uses 255 -
                    // 12*19 = 27, so it stays positive.
                    GameDrawTools.DrawNewImage(522, temp[0], temp[1], 2, 0, 110, 1.0f, 1.0f, temp[6]);
                    temp[1] -= 5;
                    temp[6] -= 12;
                    ++temp[2];
                    if (temp[2] >= 20) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_DROP_JEWELS: {
                    final int[] jewel = {315};
                    GameDrawTools.DrawNewImage(jewel[temp[2] % jewel.length], temp[0], temp[1], 2, 0, 110, 1.0f, 1.0f, 255);
                    final float dis = (float)Math.sqrt((temp[0] - (GameTools.setOffX + temp[4])) * (temp[0] - (GameTools.setOffX + temp[4])) + (temp[1] - temp[6]) * (temp[1] - temp[6]));
                    if (!GameEngine.bInCircle(temp[0], temp[1], temp[4] + GameTools.setOffX, temp[6], 15)) {
                        temp[0] += (int)((temp[4] + GameTools.setOffX - temp[0]) * 30 / dis);
                        temp[1] += (int)((temp[6] - temp[1]) * 30 / dis);
                        break;
                    }
                    this.EffectV.removeElementAt(i);
                    break;
                }
                case EFFECT_DROP_TREASUREBOX: {
                    // The x is fixed at GameTools.setOffX + 640, ignoring slot 0. Only y and slot
                    // 6 vary.
                    GameDrawTools.DrawNewImage(522, GameTools.setOffX + 640, temp[1], 2, 0, 110, 1.0f, 1.0f, temp[6]);
                    // Calls 0..14 hold still. Calls 15..34 rise 4 pixels and lower slot 6 by 8
                    // each, 80 pixels and 160 units in all. The call with the counter at 35
                    // removes the entry.
                    if (temp[2] >= 15) {
                        if (temp[2] < 35) {
                            temp[1] -= 4;
                            temp[6] -= 8;
                        }
                        else {
                            this.EffectV.removeElementAt(i);
                        }
                    }
                    // This increment also runs on the call that removed the entry. It only touches
                    // the detached array, which is no longer in EffectV.
                    ++temp[2];
                    break;
                }
                case EFFECT_DROP_SHOOT: {
                    // Same hold, rise-and-fade timing and fixed centre x as
                    // EFFECT_DROP_TREASUREBOX.
                    GameDrawTools.DrawNewImage(522, GameTools.setOffX + 640, temp[1], 2, 0, 110, 1.0f, 1.0f, temp[6]);
                    if (temp[2] >= 15) {
                        if (temp[2] < 35) {
                            temp[1] -= 4;
                            temp[6] -= 8;
                        }
                        else {
                            this.EffectV.removeElementAt(i);
                        }
                    }
                    ++temp[2];
                    break;
                }
                case EFFECT_DROP_ITEMS_HP: {
                    // Same timing and fixed centre x as the other drop types above.
                    GameDrawTools.DrawNewImage(522, GameTools.setOffX + 640, temp[1], 2, 0, 110, 1.0f, 1.0f, temp[6]);
                    if (temp[2] >= 15) {
                        if (temp[2] < 35) {
                            temp[1] -= 4;
                            temp[6] -= 8;
                        }
                        else {
                            this.EffectV.removeElementAt(i);
                        }
                    }
                    ++temp[2];
                    break;
                }
                case EFFECT_DROP_TEMPGUNS: {
                    // Same timing and fixed centre x as the other drop types above.
                    GameDrawTools.DrawNewImage(522, GameTools.setOffX + 640, temp[1], 2, 0, 110, 1.0f, 1.0f, temp[6]);
                    if (temp[2] >= 15) {
                        if (temp[2] < 35) {
                            temp[1] -= 4;
                            temp[6] -= 8;
                        }
                        else {
                            this.EffectV.removeElementAt(i);
                        }
                    }
                    ++temp[2];
                    break;
                }
                case EFFECT_HPNumber: {
                    final int iNum = temp[4];
                    // Same pulse, rise and fade as EFFECT_ROLE with number image 284, placed 100
                    // above the stored y. It shifts 10 right when GameEngine.me.role.roleTrans is
                    // set.
                    final int start_x = temp[0] - 50 + (GameEngine.me.role.roleTrans ? 10 : 0);
                    final int start_y = temp[1] - 100;
                    final float scale_number_ = temp[5] + ((temp[2] < 8) ? (temp[2] * 1.0f / 20.0f) : (0.4f - (temp[2] - 8) * 1.0f / 30.0f));
                    GameNumberTools.drawNumberScaleAlpha(284, iNum, start_x, start_y, 33, 0, 0, 100, 46, 0, scale_number_, temp[5] + ((temp[2] < 8) ? (temp[2] * 1.0f / 20.0f) : (0.4f - (temp[2] - 8) * 1.0f / 30.0f)), temp[6]);
                    temp[1] -= 2;
                    temp[6] -= 5;
                    ++temp[2];
                    if (temp[6] <= 150) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_HONGZHA: {
                    // Three copies 340 pixels apart. Each has image 279 drawn 140 above image 271,
                    // and all share the entry's y.
                    GameDrawTools.DrawNewImage(279, temp[0], temp[1] - 140, 2, 0, 105, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(271, temp[0], temp[1], 2, 0, 105, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(279, temp[0] - 340, temp[1] - 140, 2, 0, 105, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(271, temp[0] - 340, temp[1], 2, 0, 105, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(279, temp[0] + 340, temp[1] - 140, 2, 0, 105, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(271, temp[0] + 340, temp[1], 2, 0, 105, 1.0f, 1.0f, 255);
                    // Falls 20 pixels per call. From y = 0 it reaches 520 on the 26th call, when
                    // the landing branch runs.
                    temp[1] += 20;
                    if (temp[1] >= 520) {
                        GameEngine.me.setShake(10, 5);
                        // The landing hands over to EFFECT_HONGZHA_BOMB at the same point. Slot 6
                        // = 10000 there becomes the damage its blast applies.
                        this.addEffect(temp[0], temp[1], EFFECT_HONGZHA_BOMB, 0, 80, 10000);
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_BINGDONG: {
                    GameDrawTools.DrawNewImage(279, temp[0], temp[1] - 140, 2, 0, 105, 1.0f, 1.0f, 255);
                    // Same three falling copies and 20-pixel descent as EFFECT_HONGZHA, using
                    // image 278 for the lower part.
                    GameDrawTools.DrawNewImage(278, temp[0], temp[1], 2, 0, 105, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(279, temp[0] - 340, temp[1] - 140, 2, 0, 105, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(278, temp[0] - 340, temp[1], 2, 0, 105, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(279, temp[0] + 340, temp[1] - 140, 2, 0, 105, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(278, temp[0] + 340, temp[1], 2, 0, 105, 1.0f, 1.0f, 255);
                    temp[1] += 20;
                    if (temp[1] >= 520) {
                        // On landing, sets menu cool time 1 to 240, shakes the screen, swaps this
                        // entry for an EFFECT_ICE_BOMB visual and then freezes enemies.
                        YDGameCanvas.menu.setCoolTime(1, 240);
                        GameEngine.me.setShake(10, 5);
                        this.addEffect(temp[0], temp[1], EFFECT_ICE_BOMB, 0, 80, 0);
                        this.EffectV.removeElementAt(i);
                        for (int m = 0; m < GameEngine.me.enemys.size(); ++m) {
                            final EnemyManager mEm = GameEngine.me.enemys.elementAt(m);
                            // Only enemies whose x lies within one 1280-wide screen from
                            // GameTools.setOffX are frozen. Types 8, 18 and 100..108 are excluded.
                            if (mEm.iEnemyX >= GameTools.setOffX && mEm.iEnemyX <= GameTools.setOffX + 1280 && mEm.iEnemyType != 8) {
                                if (mEm.iEnemyType != 18) {
                                    if (mEm.iEnemyType < 100 || mEm.iEnemyType > 108) {
                                        mEm.iEnemyIceTime = 240;
                                        // This flag is cleared inside the loop, so it is reset
                                        // only when at least one enemy qualifies for freezing.
                                        GameEngine.me.role.bInReleaseSkill = false;
                                    }
                                }
                            }
                        }
                        break;
                    }
                    break;
                }
                case EFFECT_HONGZHA_BOMB: {
                    // Five images at two calls each, drawn at three points 340 apart to match the
                    // three falling copies. The blast lasts 10 calls.
                    final int[] bomb = {696, 697, 698, 699, 700};
                    GameDrawTools.DrawNewImage(bomb[temp[2] / 2], temp[0], temp[1], 2, 0, 200, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(bomb[temp[2] / 2], temp[0] - 340, temp[1], 2, 0, 200, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(bomb[temp[2] / 2], temp[0] + 340, temp[1], 2, 0, 200, 1.0f, 1.0f, 255);
                    // Damage runs exactly once, on the call where slot 2 is 1 (the second drawn
                    // call). A later increment to 2 prevents any repeat.
                    if (temp[2] == 1) {
                        for (int k = 0; k < GameEngine.me.enemys.size(); ++k) {
                            final EnemyManager em = GameEngine.me.enemys.elementAt(k);
                            // Uses the same on-screen and type filter as the freeze in
                            // EFFECT_BINGDONG, and only hits enemies with hp above 0.
                            if (em.iEnemyX >= GameTools.setOffX && em.iEnemyX <= GameTools.setOffX + 1280 && em.iEnemyType != 8) {
                                if (em.iEnemyType != 18) {
                                    if (em.iEnemyHp > 0) {
                                        if (em.iEnemyType >= 20 && em.iEnemyType <= 23) {
                                            // Enemy types 20..23 lose a quarter of iEnemtHpTemp
                                            // instead of slot 6. With iEnemtHpTemp = 4000 that is
                                            // 1000, computed in double and truncated back to int.
                                            em.iEnemyHp = (int)(em.iEnemyHp - 0.25 * em.iEnemtHpTemp);
                                        }
                                        else {
                                            em.iEnemyHp -= temp[6];
                                        }
                                        // The floating number always shows slot 6, even for types
                                        // 20..23 whose actual loss was the quarter-based amount.
                                        GameEngine.me.effect.addEffect(em.iEnemyX + 10, em.iEnemyY - 10, EFFECT_ROLE, temp[6], 1, 255);
                                        // Types 100..108 get setScaleTime(9). If destroyed, they
                                        // clear GameEngine.me.bBarrier and play sound 16 instead
                                        // of counting a kill.
                                        if (em.iEnemyType >= 100 && em.iEnemyType <= 108) {
                                            em.setScaleTime(9);
                                            if (em.iEnemyHp <= 0) {
                                                GameEngine.me.bBarrier = false;
                                                em.setStatus(8);
                                                YDGameCanvas.instance.waf.StartWav(16, false);
                                                this.addEffect(em.iEnemyX + 10 + GameRandomTools.result(-30, 30), em.iEnemyY + 20 + GameRandomTools.result(-30, 30), EFFECT_JIANGSHI_DEAD, 0, 100, 0);
                                            }
                                        }
                                        else if (em.iEnemyHp <= 0) {
                                            em.setStatus(8);
                                            // A kill is credited with the enemy type and the
                                            // weapon at
                                            // GameEngine.me.iEquipWeapons[1][iGunChoseInGames].
                                            // Types 6 and 16 always play sound 43, others a random
                                            // one from GameRandomTools.result(40, 43).
                                            YDGameCanvas.menu.addGameAccount_KillMonsters(em.iEnemyType, GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames]);
                                            if (em.iEnemyType == 6 || em.iEnemyType == 16) {
                                                YDGameCanvas.instance.waf.StartWav(43, false);
                                            }
                                            else {
                                                YDGameCanvas.instance.waf.StartWav(GameRandomTools.result(40, 43), false);
                                            }
                                            this.addEffect(em.iEnemyX + 10 + GameRandomTools.result(-30, 30), em.iEnemyY + 20 + GameRandomTools.result(-30, 30), EFFECT_JIANGSHI_DEAD, 0, 100, 0);
                                        }
                                    }
                                }
                            }
                        }
                        // Cleared after the damage pass whether or not any enemy was hit.
                        GameEngine.me.role.bInReleaseSkill = false;
                    }
                    if (++temp[2] == bomb.length * 2) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_ICE_BOMB: {
                    final int[] iceBomb = {696, 697, 698, 699, 700};
                    // Same five-image, 10-call blast at three points as EFFECT_HONGZHA_BOMB, but
                    // with no damage. The freeze was already applied by EFFECT_BINGDONG on
                    // landing.
                    GameDrawTools.DrawNewImage(iceBomb[temp[2] / 2], temp[0], temp[1], 2, 0, 200, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(iceBomb[temp[2] / 2], temp[0] - 340, temp[1], 2, 0, 200, 1.0f, 1.0f, 255);
                    GameDrawTools.DrawNewImage(iceBomb[temp[2] / 2], temp[0] + 340, temp[1], 2, 0, 200, 1.0f, 1.0f, 255);
                    if (++temp[2] == iceBomb.length * 2) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_DABAI_SKILL: {
                    // Slot 6 is a start delay counted up every call. From 0, the first 14 calls
                    // draw nothing and drawing begins on the 15th.
                    ++temp[6];
                    if (temp[6] >= 15) {
                        final int[] daBaiSkill = {701, 702, 703, 704, 705, 706, 707};
                        // Seven images, one per call. After the last one, this entry is replaced
                        // by EFFECT_DABAI_SKILL_ONROLE.
                        GameDrawTools.DrawNewImage(daBaiSkill[temp[2]], temp[0], temp[1], 2, 0, 32, 1.0f, 1.0f, 255);
                        if (++temp[2] == daBaiSkill.length) {
                            this.addEffect(0, 0, EFFECT_DABAI_SKILL_ONROLE, 0, 80, 0);
                            this.EffectV.removeElementAt(i);
                            break;
                        }
                        break;
                    }
                    break;
                }
                case EFFECT_DABAI_SKILL_ONROLE: {
                    final int offset = 13;
                    final int[] re = {708, 709, 710, 711, 712, 713, 714, 715};
                    // Same 16-call, role-following animation as EFFECT_ONROLE.
                    GameDrawTools.DrawNewImage(re[temp[2] / 2], GameEngine.me.role.x - offset + ((GameEngine.me.role.iNeg == -1) ? 25 : 0), GameEngine.me.role.y - 20, 2, 0, 100, 1.0f, 1.0f, 255);
                    if (temp[2] == 3) {
                        // The healed amount comes from parsing menu.sPet[0][iPetGet[0][0] - 1][5].
                        // Integer.parseInt throws NumberFormatException if that text is not an
                        // integer. The iPetGet value must be at least 1 for a valid index.
                        GameEngine.me.effect.addEffect(GameEngine.me.role.x, GameEngine.me.role.y - 50, EFFECT_HPNumber, Integer.parseInt(YDGameCanvas.menu.sPet[0][YDGameCanvas.menu.iPetGet[0][0] - 1][5].trim()), 1, 255);
                    }
                    if (++temp[2] == re.length * 2) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_GOU_SKILL: {
                    final int[] goushou = {718, 719};
                    // Two images, two calls each: four calls.
                    GameDrawTools.DrawNewImage(goushou[temp[2] / 2], temp[0], temp[1], 2, 0, 100, 1.0f, 1.0f, 255);
                    if (++temp[2] == goushou.length * 2) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_GOU_SHOT: {
                    // Four images, two calls each: eight calls.
                    final int[] goushots = {720, 721, 722, 723};
                    GameDrawTools.DrawNewImage(goushots[temp[2] / 2], temp[0], temp[1], 2, 0, 100, 1.0f, 1.0f, 255);
                    if (++temp[2] == goushots.length * 2) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_JIJIA_SKILL: {
                    // Two images, two calls each: four calls.
                    final int[] juji = {725, 726};
                    GameDrawTools.DrawNewImage(juji[temp[2] / 2], temp[0], temp[1], 2, 0, 100, 1.0f, 1.0f, 255);
                    if (++temp[2] == juji.length * 2) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_JIJIA_SHOT: {
                    // Three images, two calls each: six calls.
                    final int[] jujishots = {727, 728, 729};
                    GameDrawTools.DrawNewImage(jujishots[temp[2] / 2], temp[0], temp[1], 2, 0, 100, 1.0f, 1.0f, 255);
                    if (++temp[2] == jujishots.length * 2) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_PAO_SHOT: {
                    final int[] paoshots = {730, 731, 732, 733, 734, 735};
                    // Follows GameEngine.me.role, shifted 20 left unless roleTrans is set, and
                    // loops six images at two calls each. Slot 6 alone sets the lifetime: a value
                    // of 30 gives 30 calls.
                    GameDrawTools.DrawNewImage(paoshots[temp[2] / 2 % paoshots.length], GameEngine.me.role.x - ((GameEngine.me.role.roleTrans ? 0 : 20)), GameEngine.me.role.y - 20, 2, 0, 100, 1.0f, 1.0f, 255);
                    ++temp[2];
                    --temp[6];
                    if (temp[6] <= 0) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_QISHI_SHOT1: {
                    final int[] qishishot1 = {736};
                    // Invisible for calls 0..5, then drawn from call 6. It is removed on the call
                    // with counter 10, after drawing, so it shows five times. A slot 5 other than
                    // 1 passes 1 in the argument after the anchor.
                    if (temp[2] > 5) {
                        GameDrawTools.DrawNewImage(qishishot1[0], temp[0], temp[1], 2, (temp[5] != 1) ? 1 : 0, 100, 1.0f, 1.0f, 255);
                        if (temp[2] >= 10) {
                            this.EffectV.removeElementAt(i);
                        }
                    }
                    ++temp[2];
                    break;
                }
                case EFFECT_QISHI_SHOT2: {
                    final int[] qishishot1dahit = {737};
                    // Drawn immediately and removed once the counter reaches 20, so it shows 20
                    // times.
                    GameDrawTools.DrawNewImage(qishishot1dahit[0], temp[0], temp[1], 2, (temp[5] != 1) ? 1 : 0, 100, 1.0f, 1.0f, 255);
                    if (++temp[2] >= 20) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_QISHI_SHOT3: {
                    final int[] qishishotdabao = {738, 739, 740, 741};
                    // Four images, five calls each. Removal happens only after the check at
                    // counter 20, so 21 calls are drawn. The last one wraps to the first image (20
                    // / 5 % 4 = 0).
                    GameDrawTools.DrawNewImage(qishishotdabao[temp[2] / 5 % qishishotdabao.length], temp[0], temp[1], 2, (temp[5] != 1) ? 1 : 0, 100, 1.0f, 1.0f, 255);
                    // The hit test runs once, on the 11th call. The hit box is 330 wide and 88
                    // high, centred on slot 0, with its top edge 144 above slot 1.
                    if (temp[2] == 10) {
                        for (int l = 0; l < GameEngine.me.enemys.size(); ++l) {
                            final EnemyManager todemage = GameEngine.me.enemys.elementAt(l);
                            if (todemage.iEnemyType != 8) {
                                if (todemage.iEnemyType != 18) {
                                    // Types 100..108 are tested with their row of
                                    // GameEngine.me.role.zhangaiRect, offset from the enemy
                                    // position. Other types are tested with their attackBox, and
                                    // are skipped when it is null. Types 8 and 18 are never hit.
                                    if ((todemage.iEnemyType >= 100 && todemage.iEnemyType <= 108 && GameEngine.rectTorectCol(temp[0] - 165, temp[1] - 44 - 100, 330, 88, todemage.iEnemyX - GameEngine.me.role.zhangaiRect[todemage.iEnemyType - 100][0], todemage.iEnemyY - GameEngine.me.role.zhangaiRect[todemage.iEnemyType - 100][1], GameEngine.me.role.zhangaiRect[todemage.iEnemyType - 100][2], GameEngine.me.role.zhangaiRect[todemage.iEnemyType - 100][3])) || (todemage.attackBox != null && GameEngine.rectTorectCol(temp[0] - 165, temp[1] - 44 - 100, 330, 88, todemage.iEnemyX + todemage.attackBox[0], todemage.iEnemyY - (todemage.attackBox[3] - todemage.attackBox[1]), todemage.attackBox[2], todemage.attackBox[3]))) {
                                        if (todemage.iEnemyHp > 0) {
                                            // Damage is slot 6, shown as an EFFECT_ROLE number.
                                            // Follow-up handling for destroyed targets matches
                                            // EFFECT_HONGZHA_BOMB.
                                            todemage.iEnemyHp -= temp[6];
                                            GameEngine.me.effect.addEffect(todemage.iEnemyX + 10, todemage.iEnemyY - 10, EFFECT_ROLE, temp[6], 1, 255);
                                            if (todemage.iEnemyType >= 100 && todemage.iEnemyType <= 108) {
                                                todemage.setScaleTime(9);
                                                if (todemage.iEnemyHp <= 0) {
                                                    GameEngine.me.bBarrier = false;
                                                    todemage.setStatus(8);
                                                    YDGameCanvas.instance.waf.StartWav(16, false);
                                                    this.addEffect(todemage.iEnemyX + 10 + GameRandomTools.result(-30, 30), todemage.iEnemyY + 20 + GameRandomTools.result(-30, 30), EFFECT_JIANGSHI_DEAD, 0, 100, 0);
                                                }
                                            }
                                            else if (todemage.iEnemyHp <= 0) {
                                                todemage.setStatus(8);
                                                YDGameCanvas.menu.addGameAccount_KillMonsters(todemage.iEnemyType, GameEngine.me.iEquipWeapons[1][GameEngine.me.iGunChoseInGames]);
                                                if (todemage.iEnemyType == 6 || todemage.iEnemyType == 16) {
                                                    YDGameCanvas.instance.waf.StartWav(43, false);
                                                }
                                                else {
                                                    YDGameCanvas.instance.waf.StartWav(GameRandomTools.result(40, 43), false);
                                                }
                                                this.addEffect(todemage.iEnemyX + 10 + GameRandomTools.result(-30, 30), todemage.iEnemyY + 20 + GameRandomTools.result(-30, 30), EFFECT_JIANGSHI_DEAD, 0, 100, 0);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Removal is checked before the increment, so the entry removed at counter 20
                    // has already been drawn that call.
                    if (temp[2] >= 20) {
                        this.EffectV.removeElementAt(i);
                    }
                    ++temp[2];
                    break;
                }
                case EFFECT_NOTATTENTION: {
                    // Pins the banner at y = 150 on every call, regardless of the y given to
                    // addEffect.
                    temp[1] = 150;
                    // Slot 4 is passed as the last argument to every draw in this case, and later
                    // fades the banner. The background strip is 1280 by 152 with the same x offset
                    // as the message.
                    GameDrawTools.add_ImageAlpha(161, GameTools.setOffX + temp[0], temp[1], 0, 0, 1280, 152, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                    final int data_result = temp[6];
                    // Slot 6 selects which message region to draw. Some messages add slot 5 as a
                    // number. A value with no case draws only the background strip.
                    switch (data_result) {
                        case 0: {
                            GameDrawTools.add_ImageAlpha(140, GameTools.setOffX + temp[0], temp[1], 0, 0, 785, 59, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 1: {
                            GameDrawTools.add_ImageAlpha(140, GameTools.setOffX + temp[0], temp[1], 0, 59, 630, 58, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 2: {
                            GameDrawTools.add_ImageAlpha(140, GameTools.setOffX + temp[0], temp[1], 4, 118, 322, 58, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            // The number moves 7 pixels left once slot 5 reaches 10, so a
                            // two-digit value stays roughly aligned with a one-digit one.
                            GameNumberTools.drawNumberScaleAlpha(785, temp[5], GameTools.setOffX + temp[0] + 50 + ((temp[5] >= 10) ? -7 : 0), temp[1] - 20, 29, -2, 0, 2000, 38, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 3: {
                            GameDrawTools.add_ImageAlpha(140, GameTools.setOffX + temp[0], temp[1], 0, 175, 398, 61, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 4: {
                            GameDrawTools.add_ImageAlpha(140, GameTools.setOffX + temp[0], temp[1], 0, 238, 425, 55, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 5: {
                            GameDrawTools.add_ImageAlpha(140, GameTools.setOffX + temp[0], temp[1], 4, 293, 427, 60, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 6: {
                            GameDrawTools.add_ImageAlpha(140, GameTools.setOffX + temp[0], temp[1], 0, 352, 1006, 60, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 7: {
                            GameDrawTools.add_ImageAlpha(140, GameTools.setOffX + temp[0], temp[1], 0, 412, 216, 55, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 8: {
                            GameDrawTools.add_ImageAlpha(140, GameTools.setOffX + temp[0], temp[1], 0, 466, 263, 57, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 9: {
                            GameDrawTools.add_ImageAlpha(140, GameTools.setOffX + temp[0], temp[1], 0, 580, 233, 47, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 10: {
                            GameDrawTools.add_ImageAlpha(140, GameTools.setOffX + temp[0], temp[1], 0, 580, 1013, 57, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 11: {
                            GameDrawTools.add_ImageAlpha(140, GameTools.setOffX + temp[0], temp[1], 0, 638, 571, 57, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 12: {
                            GameDrawTools.add_ImageAlpha(140, GameTools.setOffX + temp[0], temp[1], 0, 695, 369, 51, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 13: {
                            GameDrawTools.add_ImageAlpha(253, GameTools.setOffX + temp[0], temp[1], 0, 0, 59, 44, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            GameNumberTools.drawNumberScaleAlpha(81, temp[5], GameTools.setOffX + temp[0] + 45, temp[1] - 25, 33, -2, 0, 2000, 44, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 14: {
                            GameDrawTools.add_ImageAlpha(257, GameTools.setOffX + temp[0], temp[1], 0, 0, 59, 44, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            GameNumberTools.drawNumberScaleAlpha(81, temp[5], GameTools.setOffX + temp[0] + 45, temp[1] - 25, 33, -2, 0, 2000, 44, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 15: {
                            GameDrawTools.add_ImageAlpha(190, GameTools.setOffX + temp[0], temp[1], 0, 0, 108, 123, 2, 0, 2000, 0.7f, 0.7f, temp[4]);
                            GameNumberTools.drawNumberScaleAlpha(81, temp[5], GameTools.setOffX + temp[0] + 45, temp[1] - 15, 33, -2, 0, 2000, 44, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 16: {
                            GameDrawTools.add_ImageAlpha(255, GameTools.setOffX + temp[0], temp[1], 0, 0, 56, 73, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            GameNumberTools.drawNumberScaleAlpha(81, temp[5], GameTools.setOffX + temp[0] + 45, temp[1] - 25, 33, -2, 0, 2000, 44, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 17: {
                            GameDrawTools.add_ImageAlpha(665, GameTools.setOffX + temp[0], temp[1], 2, 715, 261, 51, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 18: {
                            GameDrawTools.add_ImageAlpha(665, GameTools.setOffX + temp[0], temp[1], 0, 663, 264, 54, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 19: {
                            GameDrawTools.add_ImageAlpha(10, GameTools.setOffX + temp[0], temp[1], 0, 0, 292, 46, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 20: {
                            GameDrawTools.add_ImageAlpha(9, GameTools.setOffX + temp[0], temp[1], 0, 0, 294, 51, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 21: {
                            GameDrawTools.add_ImageAlpha(9, GameTools.setOffX + temp[0], temp[1], 0, 51, 492, 49, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 22: {
                            GameDrawTools.add_ImageAlpha(671, GameTools.setOffX + temp[0], temp[1], 0, 0, 92, 111, 2, 0, 2000, 0.62f, 0.62f, temp[4]);
                            GameNumberTools.drawNumberScaleAlpha(81, temp[5], GameTools.setOffX + temp[0] + 45, temp[1] - 25, 33, -2, 0, 2000, 44, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 23: {
                            GameDrawTools.add_ImageAlpha(673, GameTools.setOffX + temp[0], temp[1], 0, 0, 92, 111, 2, 0, 2000, 0.62f, 0.62f, temp[4]);
                            GameNumberTools.drawNumberScaleAlpha(81, temp[5], GameTools.setOffX + temp[0] + 45, temp[1] - 25, 33, -2, 0, 2000, 44, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 24: {
                            GameDrawTools.add_ImageAlpha(672, GameTools.setOffX + temp[0], temp[1], 0, 0, 92, 111, 2, 0, 2000, 0.62f, 0.62f, temp[4]);
                            GameNumberTools.drawNumberScaleAlpha(81, temp[5], GameTools.setOffX + temp[0] + 45, temp[1] - 25, 33, -2, 0, 2000, 44, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 25: {
                            GameDrawTools.add_ImageAlpha(665, GameTools.setOffX + temp[0], temp[1], 3, 394, 214, 56, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 26: {
                            GameDrawTools.add_ImageAlpha(665, GameTools.setOffX + temp[0], temp[1], 1, 449, 213, 54, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 27: {
                            GameDrawTools.add_ImageAlpha(665, GameTools.setOffX + temp[0], temp[1], 1, 555, 162, 53, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 28: {
                            GameDrawTools.add_ImageAlpha(665, GameTools.setOffX + temp[0], temp[1], 3, 608, 156, 53, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 29: {
                            GameDrawTools.add_ImageAlpha(140, GameTools.setOffX + temp[0], temp[1], 0, 523, 216, 56, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 30: {
                            GameDrawTools.add_ImageAlpha(820, GameTools.setOffX + temp[0], temp[1], 0, 0, 463, 46, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        case 31: {
                            GameDrawTools.add_ImageAlpha(819, GameTools.setOffX + temp[0], temp[1], 0, 0, 685, 47, 2, 0, 2000, 1.0f, 1.0f, temp[4]);
                            break;
                        }
                        default: {
                            break;
                        }
                    }
                    // For 39 calls the banner holds steady. From the 40th call slot 4 drops by 10
                    // per call. Starting at 255 it reaches 145 on the 50th call, and the entry is
                    // removed then.
                    if (++temp[2] >= 40) {
                        temp[4] -= 10;
                        if (temp[4] <= 150) {
                            // Message 13, shown while the canvas is in GmState_SignIn, moves the
                            // game to GmState_BigMapChose when it fades out. It also plays sound
                            // 23 and resets giftSign's scale fields.
                            if (data_result == 13 && YDGameCanvas.gameStatus == YDGameState.GmState_SignIn) {
                                YDGameCanvas.instance.setST(YDGameState.GmState_BigMapChose);
                                YDGameCanvas.instance.waf.StartWav(23, false);
                                YDGameCanvas.instance.giftSign.iScaleIndex = 0;
                                YDGameCanvas.instance.giftSign.fScaleSignIn = 1.0f;
                            }
                            this.EffectV.removeElementAt(i);
                            break;
                        }
                        break;
                    }
                    break;
                }
                case EFFECT_GOLDSTARS: {
                    final int[] CoinAnim = {794};
                    // The argument 10 * slot 2 grows by 10 each call. Slot 4 is passed last and
                    // falls by 8, so from 255 the tenth and final call uses 183.
                    GameDrawTools.DrawNewImage_Rotate(CoinAnim[0], temp[0], temp[1], 2, 0, 100, 10 * temp[2], temp[4]);
                    temp[4] -= 8;
                    if (++temp[2] >= 10) {
                        this.EffectV.removeElementAt(i);
                        break;
                    }
                    break;
                }
                case EFFECT_ITEMGUANG: {
                    final int[] itemLight = {693};
                    // Drawn with slot 4 as the last argument, at a screen-relative x from
                    // GameTools.setOffX.
                    GameDrawTools.add_ImageAlpha(itemLight[0], GameTools.setOffX + temp[0], temp[1], 0, 0, 144, 143, 2, 0, 600, 1.0f, 1.0f, temp[4]);
                    ++temp[2];
                    // After the increment, counter values 1..29 lower slot 4 by 3 each (87 in
                    // total) and 30..58 raise it by the same 87. The value returns to its start
                    // just before removal on the 59th call.
                    if (temp[2] < 30) {
                        temp[4] -= 3;
                        break;
                    }
                    if (temp[2] < 59) {
                        temp[4] += 3;
                        break;
                    }
                    // Reached when the counter hits 59. The image was still drawn at the top of
                    // this call.
                    this.EffectV.removeElementAt(i);
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }
}

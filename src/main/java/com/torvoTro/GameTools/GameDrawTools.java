/*
 * Turns draw requests into entries of a shared draw queue held in GameTools' static parallel
 * arrays. One slot index, curIndex, addresses every field of one entry, and drawObj records slots
 * in the order they were added. Each add_ method fills the fields it uses at curIndex and then
 * calls setIndex, which appends the slot to drawObj and advances or wraps the index. Image
 * requests from the many overloads all funnel into add_ImageTotal or add_ImageTotal2, which skip
 * rectangles GameTools.isDraw rejects, move anchored positions to the top-left corner and flip y
 * to a bottom-up axis. On top of this sit a sprite-frame renderer that decodes packed short
 * animation data into image entries, a hit-box helper, scrolling background tilers and a texture
 * loader.
 */
package com.torvoTro.GameTools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.torvoTro.GameEngine.GameEngine;

public class GameDrawTools {

    static int startPos=0;

    /**
     * Reads one 8-short record at data[dataSrc*8], using its first four shorts when ATK is false
     * and its last four when true, each quad read as two corners (x1, y1, x2, y2). It returns {x,
     * y, width, height}, where width is |x1-x2|, height is |y1-y2| and y is taken from y2. When
     * left is false the box is mirrored about x = 0. Example: quad {10, 5, 30, 40} with left true
     * gives {10, 40, 20, 35}; with left false, x becomes -(10 + 20) = -30, so the box spans -30 to
     * -10.
     */
    public final static int[] hitArea(short[] data, int dataSrc, boolean ATK, boolean left){
        int base = 0;
        if(ATK){
            base = 4;
        }
        int[] hit = new int[4];
        short x = data[dataSrc * 8 + base];
        hit[0]=x+(left?0:Math.abs(data[dataSrc * 8 + base+0]-data[dataSrc * 8 + base+2]));
        hit[1]=data[dataSrc * 8 + base+3];
        hit[2]=Math.abs(data[dataSrc * 8 + base+0]-data[dataSrc * 8 + base+2]);
        hit[3]=Math.abs(data[dataSrc * 8 + base+1]-data[dataSrc * 8 + base+3]);
        // Negating x plus width, not x alone, keeps hit[0] at the left edge of the mirrored box.
        if(!left) hit[0]=-hit[0];
        return hit;
    }

    /**
     * Queues one animation frame as image entries. DATA[0] is a clip table of four shorts per clip
     * (x, y, w, h). Frame tCurAct is row DATA[tCurAct+2], laid out as groups of four shorts: clip
     * index, transform code, x offset and y offset. Each group becomes one add_ImageRota call with
     * anchor 0, rotation 0 and a transform code produced by two switch tables. turn mirrors the
     * frame around x by negating each x offset and toggling bit 1 of the code.
     */
    public final static void renderAnimPic2(int pic, int tCurAct, int x, int y, short[][] DATA, boolean turn,int lev) {
        try{
            int b, clipW, clipY;
            int clipX, Index2, clipH, Md, Ta;
            short[] raw;
            // Frame rows are offset by two, so frame 0 is DATA[2].
            raw = DATA[tCurAct+2];
            Md = 0;
            b = raw.length;
            while (Md < b) {
                Index2 = raw[Md];
                // Shifting left by 2 multiplies the clip number by 4, the clip table's stride, so
                // clip 3 starts at DATA[0][12].
                Index2 <<= 2;
                Ta = raw[Md+1];
                clipX = DATA[0][Index2];
                clipY = DATA[0][Index2+1];
                clipW = DATA[0][Index2+2];
                clipH = DATA[0][Index2+3];
                // Each group starts again from the frame origin, so offsets never accumulate
                // between groups.
                int ax_ = x;
                int ay_ = y;

                // remap the stored transform code to the renderer's code
                switch (Ta) {
                    // The first table swaps codes 1 and 2 and permutes 4 to 7 (4 to 6, 5 to 4, 6
                    // to 7, 7 to 5). Codes 0, 3 and any other value pass through unchanged. It has
                    // to run before the turn toggle, because the XOR works on the remapped value.
                    case 1: {
                        Ta =2;
                        break;
                    }
                    case 2: {
                        Ta =1;
                        break;
                    }
                    case 3: {
                        Ta =3;
                        break;
                    }
                    case 4: {
                        Ta =6;
                        break;
                    }
                    case 5: {
                        Ta =4;
                        break;
                    }
                    case 6: {
                        Ta =7;
                        break;
                    }
                    case 7:
                        Ta =5;
                        break;
                    default:
                        break;
                }
                // Mirroring negates only the x offset; y offsets are added either way. XOR 2 pairs
                // codes 0 with 2, 1 with 3, 4 with 6 and 5 with 7, so every code the first table
                // produces stays within 0 to 7.
                if (turn) {
                    ax_-=raw[Md+2];
                    ay_+=raw[Md+3];
                    Ta ^=2;
                } else {
                    ax_+=raw[Md+2];
                    ay_+=raw[Md+3];
                }
                // The second table converts the code into the value passed on and shifts the
                // position by the clip size for that code. Example: stored code 1 becomes 2.
                // Without turn, case 2 subtracts clipW and passes 1. With turn, 2^2 is 0, which
                // falls to default and passes 0. A group {3, 4, 12, -6} places clip 3 at (x+12,
                // y-6) with code 6 turned into 4 and no shift. Turned, it lands at x-12 and code 4
                // becomes 5.
                switch (Ta) {
                    case 1:
                        ay_-=clipH;
                        Ta =2;
                        break;
                    case 2:
                        ax_-=clipW;
                        Ta =1;
                        break;
                    case 3:
                        Ta =3;
                        break;
                    case 4:
                        Ta =5;
                        break;
                    case 5:
                        // With clipW 10 and clipH 30 this case moves the piece by +10 in x and -20
                        // in y. y first drops by clipW, then both axes move by half the size
                        // difference, which truncates toward zero when the difference is odd.
                        ay_-=clipW;
                        Ta =7;
                        ax_-=-(clipH-clipW)/2;
                        ay_-=(clipH-clipW)/2;
                        break;
                    case 6:
                        Ta =4;
                        break;
                    case 7:
                        // With the same 10 by 30 clip, x moves by -20 (minus 30, then plus 10) and
                        // y by -20 ((30 - 10)/2 + 10).
                        ax_-=clipH;
                        ax_-=-(clipH-clipW)/2;
                        ay_-=(clipH-clipW)/2+clipW;
                        Ta =6;
                    default:
                        break;
                }
                // The y flip in add_ImageTotal still runs after this, so the offsets above are in
                // top-down units.
                add_ImageRota(pic,ax_,ay_,clipX,clipY,clipW,clipH,0, (byte)Ta,lev,0);
                // The loop steps one whole group at a time. If a row's length is not a multiple of
                // 4, a read past the end throws, and the catch below handles it after the earlier
                // groups are already queued.
                Md+=4;
            }
        }catch (Exception e){
            // Any exception ends the frame early. The indices are printed with the stack trace and
            // the method returns normally, so entries queued before the failure stay in the queue.
            System.out.println("renderAnimPic2 curIndex:"+tCurAct+"   imgIndex:"+pic);
            e.printStackTrace();
        }
    }
    /**
     * Decodes frames the same way as renderAnimPic2, but queues each piece with anchor 2 and the
     * caller's rotation. Its second table applies different shifts for codes 3, 5, 6 and 7.
     */
    public final static void renderAnimPic22(int pic, int tCurAct, int x, int y, short[][] DATA, boolean turn, int lev,float rota) {
        try{
            int b;
            int clipX, Index2, clipH, Md, Ta;
            int clipW,clipY;
            short[] raw;
            raw = DATA[tCurAct+2];
            Md = 0;
            b = raw.length;
            while (Md < b) {
                Index2 = raw[Md];
                Index2 <<= 2;
                Ta = raw[Md+1];
                clipX = DATA[0][Index2];
                clipY = DATA[0][Index2+1];
                clipW = DATA[0][Index2+2];
                clipH = DATA[0][Index2+3];
                int ax_ = x;
                int ay_ = y;
                switch (Ta) {
                    case 1:
                        Ta =2;
                        break;
                    case 2:
                        Ta =1;
                        break;
                    case 3:
                        Ta =3;
                        break;
                    case 4:
                        Ta =6;
                        break;
                    case 5:
                        Ta =4;
                        break;
                    case 6:
                        Ta =7;
                        break;
                    case 7:
                        Ta =5;
                        break;
                    default:
                        break;
                }
                if (turn) {
                    ax_-=raw[Md+2];
                    ay_+=raw[Md+3];
                    Ta ^=2;
                } else {
                    ax_+=raw[Md+2];
                    ay_+=raw[Md+3];
                }
                switch (Ta) {
                    case 1:
                        ay_-=clipH;
                        Ta =2;
                        break;
                    case 2:
                        ax_-=clipW;
                        Ta =1;
                        break;
                    case 3:
                        // Code 3 here subtracts the full clip width and height, so a 10 by 30 clip
                        // moves by (-10, -30).
                        ax_-=clipW;
                        ay_-=clipH;
                        Ta =3;
                        break;
                    case 4:
                        Ta =5;
                        break;
                    case 5:
                        // With clipW 10 and clipH 30, x moves by -2 (10/4 truncates) and y by -60.
                        ax_-=(clipW/4);
                        ay_-=(2*clipH);
                        Ta =7;
                        break;
                    case 6:
                        // Codes 6 and 7 shift x by clipH rather than clipW, and code 7 also shifts
                        // y by clipW.
                        ax_-=clipH;
                        Ta =4;
                        break;
                    case 7:
                        ax_-=clipH;
                        ay_-=clipW;
                        Ta =6;
                        break;
                    default:
                        break;
                }
                // Unlike renderAnimPic2, this passes anchor 2, which add_ImageTotal hands to
                // isDraw and to its anchor switch, together with the rotation.
                add_ImageRota(pic,ax_,ay_,clipX,clipY,clipW,clipH,2, (byte)Ta,lev,rota);
                Md+=4;
            }
        }catch (Exception e){
            System.out.println("renderAnimPic2 curIndex:"+tCurAct+"   imgIndex:"+pic);
            e.printStackTrace();
        }
    }
    /**
     * Uses the same decoding and second table as renderAnimPic22, but queues pieces through
     * add_ImageScale with anchor 0, rotation 0 and the caller's scale factors.
     */
    public final static void renderAnimPic33(int pic, int tCurAct, int x, int y, short[][] DATA, boolean turn, int lev,float scalex,float scaley) {
        try{
            int b;
            int clipX, Index2, clipH, Md, Ta;
            int clipW,clipY;
            short[] raw;
            raw = DATA[tCurAct+2];
            Md = 0;
            b = raw.length;
            while (Md < b) {
                Index2 = raw[Md];
                Index2 <<= 2;
                Ta = raw[Md+1];
                clipX = DATA[0][Index2];
                clipY = DATA[0][Index2+1];
                clipW = DATA[0][Index2+2];
                clipH = DATA[0][Index2+3];
                int ax_ = x;
                int ay_ = y;
                switch (Ta) {
                    case 1:
                        Ta =2;
                        break;
                    case 2:
                        Ta =1;
                        break;
                    case 3:
                        Ta =3;
                        break;
                    case 4:
                        Ta =6;
                        break;
                    case 5:
                        Ta =4;
                        break;
                    case 6:
                        Ta =7;
                        break;
                    case 7:
                        Ta =5;
                        break;
                    default:
                        break;
                }
                if (turn) {
                    ax_-=raw[Md+2];
                    ay_+=raw[Md+3];
                    Ta ^=2;
                } else {
                    ax_+=raw[Md+2];
                    ay_+=raw[Md+3];
                }
                switch (Ta) {
                    case 1:
                        ay_-=clipH;
                        Ta =2;
                        break;
                    case 2:
                        ax_-=clipW;
                        Ta =1;
                        break;
                    case 3:
                        ax_-=clipW;
                        ay_-=clipH;
                        Ta =3;
                        break;
                    case 4:
                        Ta =5;
                        break;
                    case 5:
                        ax_-=(clipW/4);
                        ay_-=(2*clipH);
                        Ta =7;
                        break;
                    case 6:
                        ax_-=clipH;
                        Ta =4;
                        break;
                    case 7:
                        ax_-=clipH;
                        ay_-=clipW;
                        Ta =6;
                        break;
                    default:
                        break;
                }
                // scalex and scaley are only stored on the entry. The offsets computed above are
                // not multiplied by them, so pieces keep their unscaled positions.
                add_ImageScale(pic,ax_,ay_,clipX,clipY,clipW,clipH,0, (byte)Ta,lev,scalex,scaley);
                Md+=4;
            }
        }catch (Exception e){
            System.out.println("renderAnimPic2 curIndex:"+tCurAct+"   imgIndex:"+pic);
            e.printStackTrace();
        }
    }
    /**
     * return the byte as an unsigned int
     */
    public static int bToi(byte b) {
        // Adding 256 to a negative byte gives its unsigned value: -56 becomes 200 and -1 becomes
        // 255. Non-negative values are returned unchanged.
        int i = b;
        if (b < 0)
            i = i + 256;
        return i;
    }

    public static void drawShadow(int x, int y, int w, int bh, int layer){
    }
    /**
     * Appends the slot just filled to drawObj and moves to the next slot, so every add_ method
     * must call it last, after all fields at curIndex are written. Fields a method does not write
     * keep whatever an earlier entry in that slot stored. When curIndex reaches MAX-1, both
     * curIndex and max_obj reset to 0, so the order list restarts and later entries reuse slots
     * from the start. With MAX of 100, filling slot 98 makes curIndex 99 and triggers the reset,
     * so slot 99 is never used.
     */
    public static void setIndex(){
        GameTools.drawObj[GameTools.max_obj++] = GameTools.curIndex;
        GameTools.curIndex++;
        if(GameTools.curIndex>=GameTools.MAX-1){
            GameTools.curIndex = 0;
            GameTools.max_obj = 0;
        }
    }
    /**
     * Queues a text entry at the given position with no isDraw check and no y flip, unlike image
     * entries. x, y, drawLevel and TextSize are cast to short, so values outside -32768 to 32767
     * wrap. For string entries the rw field carries the text size.
     */
    public static void add_String(String str, int x, int y, int anchor, int color, int drawLevel,int TextSize){
        GameTools.str[GameTools.curIndex] = str;
        GameTools.type[GameTools.curIndex] = GameTools.TYPE_STRING;
        GameTools.x[GameTools.curIndex] = (short)x;
        GameTools.y[GameTools.curIndex] = (short)y;
        GameTools.anchor[GameTools.curIndex] = anchor;
        GameTools.color[GameTools.curIndex] = color;
        GameTools.drawLevel[GameTools.curIndex] = (short)drawLevel;
        GameTools.rw[GameTools.curIndex] = (short)TextSize;
        setIndex();
    }
    /**
     * Same as add_String, but without the short casts and using the shared GameTools.TextSize as
     * the size.
     */
    public static void add_String2(String str, int x, int y, int anchor, int color, int drawLevel){
        GameTools.str[GameTools.curIndex] = str;
        GameTools.type[GameTools.curIndex] = GameTools.TYPE_STRING;
        GameTools.x[GameTools.curIndex] = x;
        GameTools.y[GameTools.curIndex] = y;
        GameTools.anchor[GameTools.curIndex] = anchor;
        GameTools.color[GameTools.curIndex] = color;
        GameTools.drawLevel[GameTools.curIndex] = drawLevel;
        GameTools.rw[GameTools.curIndex] = GameTools.TextSize;
        setIndex();
    }
    /**
     * Adds a clip rectangle to the text entry through the clipX to clipH fields.
     */
    public static void add_ClipString(String str, int x, int y,int clipX, int clipY, int clipW, int clipH, int anchor, int color, int drawLevel,int TextSize){
        GameTools.str[GameTools.curIndex] = str;
        GameTools.type[GameTools.curIndex] = GameTools.TYPE_STRING;
        GameTools.x[GameTools.curIndex] = x;
        GameTools.y[GameTools.curIndex] = y;
        GameTools.anchor[GameTools.curIndex] = anchor;
        GameTools.color[GameTools.curIndex] = color;
        GameTools.drawLevel[GameTools.curIndex] = drawLevel;
        GameTools.clipX[GameTools.curIndex] = clipX;
        GameTools.clipY[GameTools.curIndex] = clipY;
        GameTools.clipW[GameTools.curIndex] = clipW;
        GameTools.clipH[GameTools.curIndex] = clipH;
        GameTools.rw[GameTools.curIndex] = TextSize;
        setIndex();
    }
    /**
     * Like add_ClipString, but the caller chooses the entry type instead of TYPE_STRING, and the
     * size comes from GameTools.TextSize.
     */
    public static void add_ClipString2(byte type, String str, int x, int y,int clipX, int clipY, int clipW, int clipH, int anchor, int color, int drawLevel){
        GameTools.str[GameTools.curIndex] = str;
        GameTools.type[GameTools.curIndex] = type;
        GameTools.x[GameTools.curIndex] = x;
        GameTools.y[GameTools.curIndex] = y;
        GameTools.anchor[GameTools.curIndex] = anchor;
        GameTools.color[GameTools.curIndex] = color;
        GameTools.drawLevel[GameTools.curIndex] = drawLevel;
        GameTools.clipX[GameTools.curIndex] = clipX;
        GameTools.clipY[GameTools.curIndex] = clipY;
        GameTools.clipW[GameTools.curIndex] = clipW;
        GameTools.clipH[GameTools.curIndex] = clipH;
        GameTools.rw[GameTools.curIndex] = GameTools.TextSize;
        setIndex();
    }

    public static void add_Rect(int x, int y, int w, int h, boolean isFill, int anchor, int color, int drawLevel){
    }
    /**
     * Stores the rectangle in the coordinates given, with no isDraw check, anchor shift or y flip;
     * anchor is only recorded.
     */
    public static void add_Rect_SCREEN(int x, int y, int w, int h, boolean isFill, int anchor, int color, int drawLevel){
        GameTools.type[GameTools.curIndex] = GameTools.TYPE_RECT;
        GameTools.x[GameTools.curIndex] = x;
        GameTools.y[GameTools.curIndex] = y;
        GameTools.w[GameTools.curIndex] = w;
        GameTools.h[GameTools.curIndex] = h;
        GameTools.anchor[GameTools.curIndex] = anchor;
        GameTools.color[GameTools.curIndex] = color;
        GameTools.isFill[GameTools.curIndex] = isFill;
        GameTools.drawLevel[GameTools.curIndex] = drawLevel;
        setIndex();
    }

    /**
     * The radius is kept in the w field; h and anchor are not written.
     */
    public static void add_Circle(int x, int y, int radius,boolean isFill,int color, int drawLevel){
        GameTools.type[GameTools.curIndex] = GameTools.TYPE_CIRCLE;
        GameTools.x[GameTools.curIndex] = x;
        GameTools.y[GameTools.curIndex] = y;
        GameTools.w[GameTools.curIndex] = radius;
        GameTools.color[GameTools.curIndex] = color;
        GameTools.isFill[GameTools.curIndex] = isFill;
        GameTools.drawLevel[GameTools.curIndex] = drawLevel;
        setIndex();
    }

    /**
     * A line reuses the size fields for its end point, with w holding x2 and h holding y2.
     */
    public static void add_Line(int x1, int y1, int x2, int y2,int color, int drawLevel){
        GameTools.type[GameTools.curIndex] = GameTools.TYPE_LINE;
        GameTools.x[GameTools.curIndex] = x1;
        GameTools.y[GameTools.curIndex] = y1;
        GameTools.w[GameTools.curIndex] = x2;
        GameTools.h[GameTools.curIndex] = y2;
        GameTools.color[GameTools.curIndex] = color;
        GameTools.drawLevel[GameTools.curIndex] = drawLevel;
        setIndex();
    }

    /**
     * Queues the whole image at imgIndex, using its full width and height as the clip. isDraw is
     * checked here and again inside add_ImageTotal with the same values.
     */
    public static void add_Image(int imgIndex, int x, int y, int anchor, int trans, int drawLevel){
        if(GameTools.isDraw(x,y,GameTools.getImage(imgIndex).getWidth(),GameTools.getImage(imgIndex).getHeight(),anchor)){
            add_ImageTotal(imgIndex,x, y, 0, 0, GameTools.getImage(imgIndex).getWidth(), GameTools.getImage(imgIndex).getHeight(), anchor, trans, drawLevel,0,1,1,-1);
        }
    }

    /**
     * Queues a TYPE_CLIP_IMG entry carrying two rectangles: the first goes into w, h, rw and rh,
     * the second into clipX to clipH. Unlike add_ImageTotal, the visibility check uses the whole
     * image size rather than a clip. The position is stored with no anchor shift and no y flip,
     * and the anchor is passed on as is.
     */
    public static void add_ClipImage(int imgIndex, int x, int y, int clipx, int clipy, int clipw, int cliph, int clipx2, int clipy2, int clipw2, int cliph2, int anchor, byte trans, int drawLevel){
        if(GameTools.isDraw(x,y,GameTools.getImage(imgIndex).getWidth(),GameTools.getImage(imgIndex).getHeight(),anchor)){
            GameTools.type[GameTools.curIndex] = GameTools.TYPE_CLIP_IMG;
            GameTools.imgIndex[GameTools.curIndex] = imgIndex;
            GameTools.x[GameTools.curIndex] = x;
            GameTools.y[GameTools.curIndex] = y;

            GameTools.w[GameTools.curIndex] = clipx;
            GameTools.h[GameTools.curIndex] = clipy;
            GameTools.rw[GameTools.curIndex] = clipw;
            GameTools.rh[GameTools.curIndex] = cliph;

            GameTools.clipX[GameTools.curIndex] = clipx2;
            GameTools.clipY[GameTools.curIndex] = clipy2;
            GameTools.clipW[GameTools.curIndex] = clipw2;
            GameTools.clipH[GameTools.curIndex] = cliph2;
            GameTools.anchor[GameTools.curIndex] = anchor;
            GameTools.trans[GameTools.curIndex] = trans;
            GameTools.drawLevel[GameTools.curIndex] = (short)drawLevel;
            setIndex();
        }
    }

    /**
     * The add_ImageRota, add_ImageScale and add_ImageRotaScale overloads forward to add_ImageTotal
     * with neutral values for whatever they do not set: rotation 0, scale 1 and color -1. The
     * array forms read clip[0] to clip[3] as x, y, w, h and need at least four elements. Byte
     * arrays hold signed values, so clip numbers above 127 cannot be expressed through them.
     */
    public static void add_ImageRota(int imgIndex, int x, int y, int clipX, int clipY, int clipW, int clipH, int anchor, int trans, int drawLevel,float rotation){
        add_ImageTotal(imgIndex,x, y,clipX, clipY, clipW, clipH, anchor, trans, drawLevel,rotation,1,1,-1);
    }
    public static void add_ImageRota(int imgIndex, int x, int y, int[] clip, int anchor, int trans, int drawLevel,float rotation){
        add_ImageTotal(imgIndex,x, y,clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,rotation,1,1,-1);
    }
    public static void add_ImageRota(int imgIndex, int x, int y, short[] clip, int anchor, int trans, int drawLevel,float rotation){
        add_ImageTotal(imgIndex,x, y,clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,rotation,1,1,-1);
    }
    public static void add_ImageRota(int imgIndex, int x, int y, byte[] clip, int anchor, int trans, int drawLevel,float rotation){
        add_ImageTotal(imgIndex,x, y,clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,rotation,1,1,-1);
    }
    public static void add_ImageScale(int imgIndex, int x, int y, int clipX, int clipY, int clipW, int clipH, int anchor, int trans, int drawLevel,float scaleX,float scaleY){
        add_ImageTotal(imgIndex,x, y,clipX, clipY, clipW, clipH, anchor, trans, drawLevel,0,scaleX,scaleY,-1);
    }
    public static void add_ImageScale(int imgIndex, int x, int y, int[] clip, int anchor, int trans, int drawLevel,float scaleX,float scaleY){
        add_ImageTotal(imgIndex,x, y,clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,0,scaleX,scaleY,-1);
    }
    public static void add_ImageScale(int imgIndex, int x, int y, byte[] clip, int anchor, int trans, int drawLevel,float scaleX,float scaleY){
        add_ImageTotal(imgIndex,x, y,clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,0,scaleX,scaleY,-1);
    }
    public static void add_ImageScale(int imgIndex, int x, int y, short[] clip, int anchor, int trans, int drawLevel,float scaleX,float scaleY){
        add_ImageTotal(imgIndex,x, y,clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,0,scaleX,scaleY,-1);
    }

    public static void add_ImageRotaScale(int imgIndex, int x, int y, int clipX, int clipY, int clipW, int clipH, int anchor, int trans, int drawLevel,float rotation,float scaleX,float scaleY){
        add_ImageTotal(imgIndex,x, y,clipX, clipY, clipW, clipH, anchor, trans, drawLevel,rotation,scaleX,scaleY,-1);
    }
    public static void add_ImageRotaScale(int imgIndex, int x, int y, int[] clip, int anchor, int trans, int drawLevel,float rotation,float scaleX,float scaleY){
        add_ImageTotal(imgIndex,x, y,clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,rotation,scaleX,scaleY,-1);
    }
    public static void add_ImageRotaScale(int imgIndex, int x, int y, short[] clip, int anchor, int trans, int drawLevel,float rotation,float scaleX,float scaleY){
        add_ImageTotal(imgIndex,x, y,clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,rotation,scaleX,scaleY,-1);
    }
    public static void add_ImageRotaScale(int imgIndex, int x, int y, byte[] clip, int anchor, int trans, int drawLevel,float rotation,float scaleX,float scaleY){
        add_ImageTotal(imgIndex,x, y,clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,rotation,scaleX,scaleY,-1);
    }

    /**
     * A clip width of zero or less is passed on as 0, while the height goes through as given.
     * Example: clipW -5 queues a 0-wide entry, which isDraw also sees with width 0.
     */
    public static void add_Image(int imgIndex, int x, int y, int clipX, int clipY, int clipW, int clipH, int anchor, int trans, int drawLevel){
        add_ImageTotal(imgIndex,x, y, clipX, clipY, (clipW <= 0) ? 0 : clipW, clipH, anchor, trans, drawLevel,0,1,1,-1);
    }
    public static void add_Image(int imgIndex, int x, int y, byte[] clip, int anchor, int trans, int drawLevel){
        add_ImageTotal(imgIndex,x, y, clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,0,1,1,-1);
    }
    public static void add_Image(int imgIndex, int x, int y, short[] clip, int anchor, int trans, int drawLevel){
        add_ImageTotal(imgIndex,x, y, clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,0,1,1,-1);
    }
    public static void add_Image(int imgIndex, int x, int y, int[] clip, int anchor, int trans, int drawLevel){
        add_ImageTotal(imgIndex,x, y, clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,0,1,1,-1);
    }

    /**
     * The add_ImageColor forms pass the caller's color where every other image path stores -1.
     */
    public static void add_ImageColor(int imgIndex, int x, int y, int clipX, int clipY, int clipW, int clipH, int anchor, int trans, int drawLevel, int color){
        add_ImageTotal(imgIndex,x, y, clipX, clipY, clipW, clipH, anchor, trans, drawLevel,0,1,1,color);
    }
    public static void add_ImageColor(int imgIndex, int x, int y, byte[] clip, int anchor, int trans, int drawLevel, int color){
        add_ImageTotal(imgIndex,x, y, clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,0,1,1,color);
    }
    public static void add_ImageColor(int imgIndex, int x, int y, short[] clip, int anchor, int trans, int drawLevel, int color){
        add_ImageTotal(imgIndex,x, y, clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,0,1,1,color);
    }
    public static void add_ImageColor(int imgIndex, int x, int y, int[] clip, int anchor, int trans, int drawLevel, int color){
        add_ImageTotal(imgIndex,x, y, clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,0,1,1,color);
    }

    /**
     * The alpha forms go through add_ImageTotal2, which stores the given alpha instead of the 255
     * that add_ImageTotal always writes.
     */
    public static void add_ImageAlpha(int imgIndex, int x, int y, int clipX, int clipY, int clipW, int clipH, int anchor, int trans, int drawLevel,float scaleX,float scaleY, int alpha){
        add_ImageTotal2(imgIndex,x, y,clipX, clipY, clipW, clipH, anchor, trans, drawLevel,0,scaleX,scaleY,-1,alpha);
    }

    /**
     * The DrawNewImage forms draw the whole image, taking the clip size from the loaded image,
     * with caller-supplied scale, rotation and alpha.
     */
    public static void DrawNewImage(int imgIndex, int x, int y, int anchor, int trans, int drawLevel,float scaleX,float scaleY,int alpha){
        add_ImageTotal2(imgIndex,x, y,0, 0, GameTools.getImage(imgIndex).getWidth(), GameTools.getImage(imgIndex).getHeight(), anchor, trans, drawLevel,0,scaleX,scaleY,-1,alpha);
    }
    public static void DrawNewImage_Rotate(int imgIndex, int x, int y, int anchor, int trans, int drawLevel,float rota,int alpha){
        add_ImageTotal2(imgIndex,x, y,0, 0, GameTools.getImage(imgIndex).getWidth(), GameTools.getImage(imgIndex).getHeight(), anchor, trans, drawLevel,rota,1,1,-1,alpha);
    }
    public static void DrawNewImage_RotateScale(int imgIndex, int x, int y, int anchor, int trans, int drawLevel,float rota,float scalex,float scaley,int alpha){
        add_ImageTotal2(imgIndex,x, y,0, 0, GameTools.getImage(imgIndex).getWidth(), GameTools.getImage(imgIndex).getHeight(), anchor, trans, drawLevel,rota,scalex,scaley,-1,alpha);
    }

    /**
     * Loads a texture from the application's internal files and sets linear filtering for both
     * minification and magnification, so scaled or rotated draws are smoothed. A libGDX Texture
     * holds GPU memory, so whoever keeps it must dispose it.
     */
    public static Texture add_ImageTexture(String file){
        Texture txu = new Texture(Gdx.files.internal(file));
        txu.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        return txu;
    }

    /**
     * These forms use rotation 0 and scale 1 and take the clip from the first four array elements.
     */
    public static void add_ImageAlpha(int imgIndex, int x, int y, byte[] clip, int anchor, int trans, int drawLevel, int alpha){
        add_ImageTotal2(imgIndex,x, y, clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,0,1,1,-1,alpha);
    }
    public static void add_ImageAlpha(int imgIndex, int x, int y, short[] clip, int anchor, int trans, int drawLevel, int alpha){
        add_ImageTotal2(imgIndex,x, y, clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,0,1,1,-1,alpha);
    }
    public static void add_ImageAlpha(int imgIndex, int x, int y, int[] clip, int anchor, int trans, int drawLevel, int alpha){
        add_ImageTotal2(imgIndex,x, y, clip[0], clip[1], clip[2], clip[3], anchor, trans, drawLevel,0,1,1,-1,alpha);
    }

    /**
     * Central path for image entries. It returns without touching the queue when isDraw rejects
     * the rectangle. Otherwise it writes every image field at curIndex, converts the anchor to a
     * top-left position and flips y. isDraw receives x and y before the anchor adjustment,
     * together with the anchor itself.
     */
    public static void add_ImageTotal(int imgIndex, int x, int y,
                                      int clipX, int clipY, int clipW, int clipH,
                                      int anchor, int trans, int drawLevel,
                                      float rotation,float scaleX,float scaleY,int color){
        if(!GameTools.isDraw(x,y,clipW,clipH,anchor)){
            return;
        }
        GameTools.imgIndex[GameTools.curIndex] = imgIndex;
        GameTools.x[GameTools.curIndex] = x;
        GameTools.y[GameTools.curIndex] = y;
        GameTools.clipX[GameTools.curIndex] = clipX;
        GameTools.clipY[GameTools.curIndex] = clipY;
        GameTools.clipW[GameTools.curIndex] = clipW;
        GameTools.clipH[GameTools.curIndex] = clipH;
        GameTools.anchor[GameTools.curIndex] = anchor;
        GameTools.trans[GameTools.curIndex] = trans;
        GameTools.drawLevel[GameTools.curIndex] = drawLevel;
        GameTools.type[GameTools.curIndex] = GameTools.TYPE_IMG;
        GameTools.rota[GameTools.curIndex] = rotation;
        GameTools.scaleX[GameTools.curIndex] = scaleX;
        GameTools.scaleY[GameTools.curIndex] = scaleY;
        GameTools.color[GameTools.curIndex] = color;
        // Alpha is fixed at 255 here. add_ImageTotal2 repeats this method with alpha as a
        // parameter, so any change to the anchor handling or the flip must be made in both.
        GameTools.alpha[GameTools.curIndex] = 255;
        // shift the position so it points at the image's top-left corner
        switch(anchor){
            // Anchors with no case here leave x and y as given. Example: HCENTER_VCENTER with x
            // 100, y 50 and a 41 by 20 clip gives x 80 (41/2 truncates to 20) and y 40.
            case GameTools.BOTTOM_LEFT: {
                GameTools.y[GameTools.curIndex] -= clipH;
                break;
            }
            case GameTools.HCENTER_VCENTER: {
                GameTools.x[GameTools.curIndex] -= (clipW / 2);
                GameTools.y[GameTools.curIndex] -= (clipH / 2);
                break;
            }
            case GameTools.HCENTER_BOTTOM: {
                GameTools.x[GameTools.curIndex] -= (clipW / 2);
                GameTools.y[GameTools.curIndex] -= clipH;
                break;
            }
            case GameTools.HCENTER_TOP: {
                GameTools.x[GameTools.curIndex] -= (clipW / 2);
                break;
            }
            case GameTools.TOP_RIGHT:{
                GameTools.x[GameTools.curIndex] -= clipW;
                break;
            }
            case GameTools.BOTTOM_RIGHT: {
                GameTools.x[GameTools.curIndex] -= clipW;
                GameTools.y[GameTools.curIndex] -= clipH;
                break;
            }
            case GameTools.VCENTER_LEFT: {
                GameTools.y[GameTools.curIndex] -= (clipH / 2);
                break;
            }
            case GameTools.VCENTER_RIGHT: {
                GameTools.x[GameTools.curIndex] -= clipW;
                GameTools.y[GameTools.curIndex] -= (clipH / 2);
                break;
            }
            default:
                break;
        }
        // flip to bottom-up screen coordinates
        GameTools.y[GameTools.curIndex] = GameTools.SCREEN_HEIGHT-(GameTools.y[GameTools.curIndex]+clipH);
        // y now runs from the bottom of the screen to the clip's bottom edge. With SCREEN_HEIGHT
        // 480, a top-left y of 40 and clipH 20 becomes 480 - 60 = 420. setIndex comes only after
        // every field is written, because it moves curIndex on to the next slot.
        setIndex();
    }
    /**
     * Identical to add_ImageTotal except that it stores the caller's alpha instead of 255.
     */
    public static void add_ImageTotal2(int imgIndex, int x, int y,
                                      int clipX, int clipY, int clipW, int clipH,
                                      int anchor, int trans, int drawLevel,
                                      float rotation,float scaleX,float scaleY,int color,int alpha){
        if(!GameTools.isDraw(x,y,clipW,clipH,anchor)){
            return;
        }
        GameTools.imgIndex[GameTools.curIndex] = imgIndex;
        GameTools.x[GameTools.curIndex] = x;
        GameTools.y[GameTools.curIndex] = y;
        GameTools.clipX[GameTools.curIndex] = clipX;
        GameTools.clipY[GameTools.curIndex] = clipY;
        GameTools.clipW[GameTools.curIndex] = clipW;
        GameTools.clipH[GameTools.curIndex] = clipH;
        GameTools.anchor[GameTools.curIndex] = anchor;
        GameTools.trans[GameTools.curIndex] = trans;
        GameTools.drawLevel[GameTools.curIndex] = drawLevel;
        GameTools.type[GameTools.curIndex] = GameTools.TYPE_IMG;
        GameTools.rota[GameTools.curIndex] = rotation;
        GameTools.scaleX[GameTools.curIndex] = scaleX;
        GameTools.scaleY[GameTools.curIndex] = scaleY;
        GameTools.color[GameTools.curIndex] = color;
        GameTools.alpha[GameTools.curIndex] = alpha;
        // shift the position so it points at the image's top-left corner
        switch(anchor){
            // Uses the same top-left conversion and flip as add_ImageTotal, so the worked numbers
            // there apply here unchanged.
            case GameTools.BOTTOM_LEFT: {
                GameTools.y[GameTools.curIndex] -= clipH;
                break;
            }
            case GameTools.HCENTER_VCENTER: {
                GameTools.x[GameTools.curIndex] -= (clipW / 2);
                GameTools.y[GameTools.curIndex] -= (clipH / 2);
                break;
            }
            case GameTools.HCENTER_BOTTOM: {
                GameTools.x[GameTools.curIndex] -= (clipW / 2);
                GameTools.y[GameTools.curIndex] -= clipH;
                break;
            }
            case GameTools.HCENTER_TOP: {
                GameTools.x[GameTools.curIndex] -= (clipW / 2);
                break;
            }
            case GameTools.TOP_RIGHT:{
                GameTools.x[GameTools.curIndex] -= clipW;
                break;
            }
            case GameTools.BOTTOM_RIGHT: {
                GameTools.x[GameTools.curIndex] -= clipW;
                GameTools.y[GameTools.curIndex] -= clipH;
                break;
            }
            case GameTools.VCENTER_LEFT: {
                GameTools.y[GameTools.curIndex] -= (clipH / 2);
                break;
            }
            case GameTools.VCENTER_RIGHT: {
                GameTools.x[GameTools.curIndex] -= clipW;
                GameTools.y[GameTools.curIndex] -= (clipH / 2);
                break;
            }
            default:
                break;
        }
        // flip to bottom-up screen coordinates
        GameTools.y[GameTools.curIndex] = GameTools.SCREEN_HEIGHT-(GameTools.y[GameTools.curIndex]+clipH);
        setIndex();
    }

    /**
     * Tiles a strip horizontally from x, shifted left by speed, across GameEngine.me.mapWidth. x
     * is a local copy, so the shift is not kept, and the caller has to carry its own scroll
     * position between frames. clipW is the tile period, and a clipW of 0 throws
     * ArithmeticException in the loop's division.
     */
    public final static void drawFullScreenBG(int imgIndex,int x, int y, int clipX, int clipY, int clipW, int clipH,int speed,int level) {
        x-=speed;
        int a = clipW;
        // Only one period is added back, so clipW 300 turns x -310 into -10, but an x more than
        // two periods to the left stays below -clipW.
        if (x <= -a)
            x += a;
        // Queues enough copies to pass the right edge. With mapWidth 800, clipW 300 and x -10, the
        // count is 810/300 + 1 = 3, placing tiles at -10, 290 and 590, the last ending at 890.
        for (int i = 0; i < (GameEngine.me.mapWidth-x)/a+1; i++)
        {
            // Every tile uses anchor 0 and transform 0 and goes through add_Image's clip overload,
            // and so through isDraw.
            add_Image(imgIndex,x + i * a, y, clipX, clipY, clipW, clipH, 0, 0, level);
        }
    }

    /**
     * Scrolls the same way with a fixed 800-unit period and exactly two copies, at x and x + 800,
     * each clipped from (0, 0) at clipW by clipH. The copies join without gap or overlap only when
     * clipW is 800.
     */
    public final static void drawFullScreenBG3(int imgIndex,int x, int y, int clipW, int clipH, int speed,int level){
        x-=speed;
        int a = 800;
        if (x <= -a)
            x += a;
        for (int i = 0; i < 2; i++)
        {
            add_Image(imgIndex,x + i * a, y, 0, 0, clipW, clipH, 0, 0, level);
        }
    }

    /**
     * Like drawFullScreenBG, but the tile period imgWidth is separate from the clip width. While
     * bInPlaying is true it fills out to GameEngine.me.mapWidth; otherwise it queues a single copy
     * at the shifted x. An imgWidth of 0 throws ArithmeticException only when bInPlaying is true,
     * because the ternary skips the division otherwise.
     */
    public final static void DrawMoveBg(int imgIndex,int x, int y, int clipX, int clipY, int clipW, int clipH,int imgWidth,int speed,int level,boolean bInPlaying){
            x-=speed;
            int a = imgWidth;
            if (x <= -a)
                x += a;
            for (int i = 0; i < (bInPlaying?((GameEngine.me.mapWidth-x)/a+1):1); i++)
            {
                add_Image(imgIndex,x + i * a, y, clipX, clipY, clipW, clipH, 0, 0, level);
            }
    }
}

/*
 * Runs a deferred drawing queue. Callers fill slot-indexed parallel arrays with type, position,
 * clip rectangle, colour and level, then list the slot numbers in drawObj up to max_obj. drawAll
 * sorts the listed slots by drawLevel, renders each through drawMe, and resets the counters for
 * the next frame. drawMe hands each entry to an image, rectangle, circle or line routine. Textures
 * are loaded lazily by index and cached. Shape routines end the SpriteBatch around ShapeRenderer
 * use and begin it again, so callers must have the batch begun.
 */
package com.torvoTro.GameTools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.torvoTro.LibGdxGame.LibGdxGame;

public class GameTools 
{
	/**
	 * Codes stored in type[]; drawMe renders only rect, circle, line and img, and the other codes
	 * draw nothing.
	 */
	public final static byte TYPE_ROUND_RECT=0,TYPE_RECT=1,TYPE_CIRCLE=2,TYPE_LINE=3,TYPE_STRING=4,TYPE_IMG=5,TYPE_ZOOMIMG=6,TYPE_CLIPSTRING=7;
	public final static byte  TYPE_CLIP_IMG=8,TYPE_ALPHA_IMG=9;
 	public static Texture[] imagesTexture=new Texture[IMG_Images.FILESNAME.length];
	/**
	 * Anchor codes; drawRect moves its rectangle only for TOP_LEFT.
	 */
	public final static int TOP_LEFT=0,
							BOTTOM_LEFT=1,
							HCENTER_VCENTER=2,
							HCENTER_BOTTOM=3,
							HCENTER_TOP=4,
							TOP_RIGHT=5,
							BOTTOM_RIGHT=6,
							VCENTER_LEFT=7,
							VCENTER_RIGHT=8;
	
	
	/**
	 * Transform codes applied in drawClipImage after the plain rotation and scale, replacing them
	 * where the case sets its own.
	 */
	final static public int  TRANS_NONE        			=0;

	final static public int  TRANS_R90      			=4;

	final static public int  TRANS_XR      				=5;

	final static public int  TRANS_YR   				=6;

	final static public int  TRANS_HV_R90   			=7;
	final static public byte TRANS_H=1,TRANS_V=2,TRANS_HV=3;

	/**
	 * Capacity of every queue array; initTools replaces it.
	 */
	public static int MAX=400;
	public static int curIndex=0;
	/**
	 * Number of slot indices queued in drawObj for the current frame.
	 */
	public static short max_obj=0;
	
	/**
	 * Slot indices in draw order, rearranged by sort before drawing.
	 */
	public static int[] drawObj=new int[MAX];
	public static int[] clipX=new int[MAX];
	public static int[] clipY=new int[MAX];
	public static int[] clipW=new int[MAX];
	public static int[] clipH=new int[MAX];
	public static int[] x=new int[MAX];
	public static int[] y=new int[MAX];
	public static int[] w=new int[MAX];
	public static int[] h=new int[MAX];
	public static int[] rw=new int[MAX];
	public static int[] rh=new int[MAX];
	/**
	 * Lower levels are drawn first, so they appear beneath higher ones.
	 */
	public static int[] drawLevel=new int[MAX];
	public static int[] imgIndex=new int[MAX];
	public static int[] anchor=new int[MAX];
	public static int[] trans=new int[MAX];
	public static boolean[] isFill=new boolean[MAX];
	public static int[] color=new int[MAX];
	public static String[] str=new String[MAX];
	public static int[] type=new int[MAX];
	public static float[] rota=new float[MAX];
	public static float[] scaleX=new float[MAX];
	public static float[] scaleY=new float[MAX];
	public static int  [] alpha=new int[MAX];
	
	public final static int TextSize=25;
	/**
	 * Subtracted from each queued x and y in drawMe, shifting everything drawn by the same amount.
	 */
	public static int setOffX,setOffY;
	static int SCREEN_WIDTH=800,SCREEN_HEIGHT=480;
	/**
	 * Reallocates every array at the new capacity, discarding queued entries and cached textures;
	 * getImage still takes names from IMG_Images.FILESNAME, so an index must be valid for both
	 * arrays.
	 */
	public static void initTools(int screen_w,int screen_h,int max,String[] images)
	{
		SCREEN_WIDTH=screen_w;
		SCREEN_HEIGHT=screen_h;
		MAX=max;

		drawObj=new int[MAX];
		clipX=new int[MAX];
		clipY=new int[MAX];
		clipW=new int[MAX];
		clipH=new int[MAX];
		x=new int[MAX];
		y=new int[MAX];
		w=new int[MAX];
		h=new int[MAX];
		rw=new int[MAX];
		rh=new int[MAX];
		drawLevel=new int[MAX];
		imgIndex=new int[MAX];
		anchor=new int[MAX];
		trans=new int[MAX];
		isFill=new boolean[MAX];
		color=new int[MAX];
		rota=new float[MAX];
		str=new String[MAX];
		type=new int[MAX];
		scaleX=new float[MAX];
		scaleY=new float[MAX];
		alpha=new int[MAX];
		imagesTexture=new Texture[images.length];
	}												
	
	public static Texture loadTexture(String file){return new Texture(Gdx.files.internal(file));}
	/**
	 * The first request loads the file from images/ and caches it; the Linear filter is set again
	 * on every call.
	 */
	public static Texture getImage(int imgIndex)
	{
		if(imagesTexture[imgIndex]==null)	
		{
			System.out.println("getImage:"+imgIndex);
			imagesTexture[imgIndex]=loadTexture("images/"+IMG_Images.FILESNAME[imgIndex]);
		}
		imagesTexture[imgIndex].setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return imagesTexture[imgIndex];
	}
	/*画裁好的图*/
	public static void drawClipImage(int imgIndex,int x,int y,int clipX,int clipY,int clipW,int clipH,int anchor,int trans,float rote,float scaleX,float scaleY,int color,int alpha,SpriteBatch batch)
	{
		// A new Sprite is built from the clip rectangle each call; the trans switch below can
		// replace the rotation and scale set here.
		Sprite sprite=new Sprite(getImage(imgIndex),clipX,clipY,clipW,clipH);
		if(rote!=0)sprite.setRotation(rote);
		if(scaleX!=1||scaleY!=1)sprite.setScale(scaleX, scaleY);
		switch(trans)
		{
		case TRANS_NONE:
			break;
		case TRANS_H:
			sprite.setScale(-scaleX, scaleY);
			break;
		case TRANS_V:
			sprite.setScale(scaleX, -scaleY);
			break;
		case TRANS_HV:
			sprite.setRotation(180);
			break;
		case TRANS_R90:
			sprite.setRotation(90);
			break;
		case TRANS_XR:
			sprite.setScale(-scaleX, scaleY);
			sprite.setRotation(270);
			break;
		case TRANS_YR:
			sprite.setScale(-scaleX, scaleY);
			sprite.setRotation(270);
			break;
		case TRANS_HV_R90:
			sprite.setRotation(90);
			break;
		}
		
		sprite.setPosition(x, y);
		// Colour is packed ARGB; 0xffffffff keeps the default tint, and e.g. 0x80FF0000 gives r=1,
		// g=0, b=0, a=128/255≈0.50.
		if(color!=0xffffffff)
		{
			float rata=255.0f;
			float r=(float)((color>>16)&0xff)/rata;
			float g=(float)((color>>8)&0xff)/rata;
			float b=(float)(color&0xff)/rata;
			float a=(float)((color>>24)&0xff)/rata;
			sprite.setColor(r,g,b,a);
		}
		// Runs after the tint, so this alpha replaces the tint's alpha; e.g. 128 gives about 0.50.
		if(alpha!=255)sprite.setAlpha((float)alpha/255.0f);
		sprite.draw(batch);
	}
	
	public static void drawClipImage2(int imgIndex,int x,int y,int clipX,int clipY,int clipW,int clipH,int anchor,int trans,float rote,float scaleX,float scaleY,int color,SpriteBatch batch)
	{
		Texture texture=getImage(imgIndex);
		TextureRegion region=new TextureRegion(texture, clipX,clipY,clipW,clipH);
		Sprite sprite=new Sprite(region);
		float w=LibGdxGame.VMWidth;
		float h=LibGdxGame.VMHeight;
		if(rote!=0)sprite.setRotation(rote);
		if(scaleX!=1||scaleY!=1)sprite.setScale(scaleX, scaleY);
		switch(trans)
		{
		case TRANS_NONE:
			break;
		case TRANS_H:
			sprite.setScale(-scaleX, scaleY);
			break;
		case TRANS_V:
			sprite.setScale(scaleX, -scaleY);
			break;
		case TRANS_HV:
			sprite.setRotation(180);
			break;
		case TRANS_R90:
			sprite.setRotation(90);
			break;
		case TRANS_XR:
			sprite.setScale(-scaleX, scaleY);
			sprite.setRotation(90);
			break;
		case TRANS_YR:
			sprite.setScale(-scaleX, scaleY);
			sprite.setRotation(270);
			break;
		case TRANS_HV_R90:
			sprite.setRotation(270);
			break;
		}
		if(color!=0xffffffff)
		{
			float rata=255.0f;
			float r=(float)((color>>16)&0xff)/rata;
			float g=(float)((color>>8)&0xff)/rata;
			float b=(float)(color&0xff)/rata;
			float a=(float)((color>>24)&0xff)/rata;
			sprite.setColor(r,g,b,a);
		}
		// Size and position are mapped into units relative to the screen width: width is
		// clipW/1280, and x is (2x-w)/(2w), so x=0 maps to -0.5 and x=w to 0.5.
		sprite.setSize((float)clipW/1280.0f, (float)(clipH*h)/(float)(w*720f));
		sprite.setOrigin(sprite.getWidth()/2f, sprite.getHeight()/2f);
		sprite.setPosition((float)(2*x-w)/(float)(2f*w), (float)(2*y-h)*h/(float)(2f*w*h));
		sprite.draw(batch);
	}
	public static boolean isDraw(int x,int y,int w,int h,int anchor)
	{
		return true;
	}

	public static void drawMe(int index,SpriteBatch batch)	
	{
		// Offset-adjusted coordinates; only the rectangle and image cases use both of them.
		int endx=x[index]-setOffX;
		int endy=y[index]-setOffY;

   		switch(type[index])
    	{
    		case TYPE_RECT:
    			// Rectangles are scaled by the zoom factors and flipped to bottom-up y; circles
    			// and lines are flipped but not scaled, and a line's end point is stored in w and
    			// h.
    			drawRect((int)(endx*LibGdxGame.zoomX),(int)((SCREEN_HEIGHT-endy)*LibGdxGame.zoomY),w[index],h[index],isFill[index],color[index],anchor[index],batch);
    			break;
    		case TYPE_ROUND_RECT:
    			break;
    		case TYPE_CIRCLE:
    		 	drawCircle(x[index]-setOffX,SCREEN_HEIGHT-endy,w[index],isFill[index],color[index],batch);
    			break;

    		case TYPE_LINE:
    			drawLine(x[index]-setOffX,SCREEN_HEIGHT-endy,w[index]-setOffX,SCREEN_HEIGHT-(h[index]-setOffY),color[index]);
    			break;	
    		case TYPE_STRING:
    			break;
    		case TYPE_IMG:	
		    drawClipImage(imgIndex[index],endx,endy,clipX[index],clipY[index],clipW[index],clipH[index],anchor[index],trans[index],rota[index],scaleX[index],scaleY[index],color[index],alpha[index],batch);

    		break;
    		case TYPE_ZOOMIMG:
    		break;
    		case TYPE_CLIP_IMG:
    		break;
    		case TYPE_CLIPSTRING:
    			break;
    		case TYPE_ALPHA_IMG:
    			break;
    	}
    		}
	
	public static void drawCircle(int x,int y,int radius,boolean isFill,int color,SpriteBatch batch)
	{
	
			// The batch is ended first and begun again at the end, so this must be called between
			// batch.begin and batch.end.
			batch.end();
			float  rata=255.0f;
			float r=(float)((color>>16)&0xff)/rata;
			float g=(float)((color>>8)&0xff)/rata;
			float b=(float)(color&0xff)/rata;
			float a=(float)((color>>24)&0xff)/rata;
			if(isFill)
			{
				LibGdxGame.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
				LibGdxGame.shapeRenderer.setColor(r, g, b, a);
				LibGdxGame.shapeRenderer.circle(x, y,radius);
			}
			else
			{
				LibGdxGame.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
				LibGdxGame.shapeRenderer.setColor(r, g, b, a);
				LibGdxGame.shapeRenderer.circle(x, y,radius);
				
			}
			LibGdxGame.shapeRenderer.end();
			batch.begin();
	}
	
	public  static void drawLine(int x1,int y1,int x2,int y2,int color)
	{
		// Unlike the circle and rectangle routines, this neither ends nor restarts the
		// SpriteBatch, and alpha is fixed at 1.
		LibGdxGame.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
		float  rata=255.0f;
		float r=(float)((color>>16)&0xff)/rata;
		float g=(float)((color>>8)&0xff)/rata;
		float b=(float)(color&0xff)/rata;
		LibGdxGame.shapeRenderer.setColor(r, g, b, 1.0f);
		LibGdxGame.shapeRenderer.line(x1,y1,x2,y2);
		LibGdxGame.shapeRenderer.end();
	}
	
	public static void drawRect(int x,int y,int w,int h,boolean isFill,int color,int anchor,SpriteBatch batch)
	{
		batch.end();
		// Compound assignment truncates the zoomed size to int.
		w*=LibGdxGame.zoomX;
		h*=LibGdxGame.zoomY;
		// Turns a top-edge y into the bottom edge ShapeRenderer expects; e.g. y=400 and h=50 draw
		// from 350 up to 400.
		if(anchor==TOP_LEFT)
			y-=h;
		float  rata=255.0f;
		float r=(float)((color>>16)&0xff)/rata;
		float g=(float)((color>>8)&0xff)/rata;
		float b=(float)(color&0xff)/rata;
		float a=(float)((color>>24)&0xff)/rata;
		if(isFill)
		{
			LibGdxGame.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
			LibGdxGame.shapeRenderer.setColor(r, g, b, a);
			LibGdxGame.shapeRenderer.rect(x, y, w, h);
		}
		else
		{
			LibGdxGame.shapeRenderer.begin(ShapeRenderer.ShapeType.Line);
			LibGdxGame.shapeRenderer.setColor(r, g, b, a);
			LibGdxGame.shapeRenderer.rect(x, y, w, h);
		}
		LibGdxGame.shapeRenderer.end();
		batch.begin();
	}
static ParticleEffect effect;
/**
 * The effect is loaded once, kept at (400,240), and advanced by the frame delta on each call; end
 * and begin flush the batch afterwards.
 */
public static void drawParticle(SpriteBatch batch)
{
	if(effect==null)
	{
		effect=new ParticleEffect();
		effect.load(Gdx.files.internal("dataPartical/baozha.p"),Gdx.files.internal("imageAll/imagePartical"));
		effect.start();
	}
	effect.setPosition(400f,240f);
	float delta=Gdx.graphics.getDeltaTime();
	effect.draw(batch,delta);
	batch.end();
	batch.begin();

	}

	/**
	 * Tests one bit; e.g. val=5 (binary 101) gives true for bit 2 and false for bit 1.
	 */
	public static boolean getProperties(short val,byte bit)
	{
		 int a=(val>>bit)&0x1;

		 return a==1;
	}
	
	/**
	 * Only the counters are reset; array contents stay and are overwritten when slots are reused
	 * in the next frame.
	 */
	public  static void drawAll(SpriteBatch batch)
	{
		
		sort();
		
		for(int i=0;i<max_obj;i++)
		{
			drawMe(drawObj[i],batch);
		}
		
		max_obj=0;
		curIndex=0;
	}
	/**
	 * Insertion sort on drawObj by drawLevel; the strict comparison keeps equal levels in queue
	 * order, e.g. levels 3,1,2 come out as 1,2,3.
	 */
	private static void sort()
	{
		for(int i=1;i<max_obj;i++)
		{
			if(drawLevel[drawObj[i]]<drawLevel[drawObj[i-1]])
			{
				int temp=drawObj[i];
				int j=i-1;
				// Runs at least once, since the check above already found the previous entry's
				// level to be higher.
				do
				{
					drawObj[j+1]=drawObj[j];
				}while(--j>=0&&drawLevel[temp]<drawLevel[drawObj[j]]);
				drawObj[j+1]=temp;
			}
		}
	}
}

/*
 * Device stand-in: the phone the app runs on, under Robolectric. It does what a device's GL thread, touch screen,
 * keys, speaker, storage and SIM card do for the real app: builds YDAppApplication and MainActivity from the manifest, gives
 * libGDX a 1280x720 surface and then one frame a call (onDrawFrame), sends touches to the GL view and the back key
 * to the activity, and tells what a player would see and hear (state, gold, jewels, toasts, dialogs, music, sounds,
 * the images a frame drew).
 */
package com.torvoTro.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.torvoTro.GameEngine.GameEngine;
import com.torvoTro.GameEngine.YDGameCanvas;
import com.torvoTro.GameTools.GameTools;
import com.torvoTro.LibGdxGame.MainActivity;
import java.io.File;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.stream.Stream;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

public class Device {
	public static final int WIDTH = 1280, HEIGHT = 720;

	/** The GL10 the GL thread hands to the renderer: answers a version string, nothing else. */
	static final GL10 GL = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
			(p, m, a) -> m.getName().equals("glGetString") ? "OpenGL ES 2.0" : null);

	public ActivityController<MainActivity> controller;
	public MainActivity activity;
	AndroidGraphics graphics;
	/** music tracks by file, sounds played since the last report */
	final Map<Music, String> musics = new LinkedHashMap<>();
	final List<String> sounds = new ArrayList<>();
	int toasts;
	Dialog lastDialog;

	/** Sets the SIM card's IMSI (null: no SIM); MainActivity reads it when it starts. */
	public Device sim(String imsi) {
		TelephonyManager tm = RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class);
		shadowOf(tm).setSubscriberId(imsi);
		return this;
	}

	/** Starts MainActivity as the launcher would, then its GL surface (LibGdxGame.create runs here). */
	public Device start() {
		newProcess();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowStatFs.registerStats(RuntimeEnvironment.getApplication().getFilesDir(), 262144, 262144, 262144); // 1 GB free
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) Gdx.graphics;
		Gdx.audio = listen(Gdx.audio);
		graphics.onSurfaceCreated(GL, null);
		graphics.onSurfaceChanged(GL, WIDTH, HEIGHT);
		idle();
		return this;
	}

	/** Runs n frames, as the GL thread would, letting the UI thread do its work between them. */
	public Device frames(int n) {
		for (int i = 0; i < n; i++) {
			graphics.onDrawFrame(GL);
			idle();
		}
		return this;
	}

	/** Runs frames until the game reaches the state, at most max frames; true if it did. */
	public boolean framesUntil(int state, int max) {
		for (int i = 0; i < max && YDGameCanvas.gameStatus != state; i++)
			frames(1);
		return YDGameCanvas.gameStatus == state;
	}

	/** A finger touching (x, y) of the 1280x720 screen, a frame, lifting, and a frame. */
	public Device tap(int x, int y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		return frames(1);
	}

	/** A finger pressed at (x1, y1), moved to (x2, y2) over the given frames, then lifted. */
	public Device drag(int x1, int y1, int x2, int y2, int steps) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int i = 1; i <= steps; i++) {
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / steps, y1 + (y2 - y1) * i / steps);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		return frames(1);
	}

	/** A finger pressed and held at (x, y) for the given frames (the rocker, a fire button), then lifted. */
	public Device hold(int x, int y, int n) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(n);
		touch(MotionEvent.ACTION_UP, x, y);
		return frames(1);
	}

	void touch(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent e = MotionEvent.obtain(now, now, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(e);
		e.recycle();
	}

	/** The phone's back key. */
	public Device back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		idle();
		return frames(1);
	}

	/** Presses a button (DialogInterface.BUTTON_POSITIVE / NEGATIVE) of the dialog on screen. */
	public Device dialog(int which) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(which).performClick();
		idle();
		return frames(1);
	}

	/** The activity goes to the background (home key, a call); the GL thread keeps running to see the pause through. */
	public Device pause() {
		final boolean[] paused = { false };
		Thread gl = new Thread(() -> {
			while (!paused[0]) {
				graphics.onDrawFrame(GL);
				SystemClock.sleep(5);
			}
		});
		gl.start();
		controller.pause();
		paused[0] = true;
		try {
			gl.join();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		idle();
		return this;
	}

	/** The activity comes back to the foreground. */
	public Device resume() {
		controller.resume();
		Gdx.audio = listen(Gdx.audio); // onResume hands libGDX's audio out again
		idle();
		return frames(1);
	}

	/** The app is closed and started again, in a new process (the game ends its process with System.exit). */
	public Device restart() {
		pause();
		controller.stop().destroy();
		musics.clear();
		return start();
	}

	/** The game's static fields as a new process has them: taken at the first start, put back at each later one. */
	static Map<Field, Object> firstValues;

	static void newProcess() {
		try {
			if (firstValues == null) {
				firstValues = new LinkedHashMap<>();
				Path game = Paths.get(Device.class.getClassLoader().getResource("com/torvoTro/GameEngine/YDGameCanvas.class").toURI())
						.getParent().getParent();
				Path root = game.getParent().getParent();
				try (Stream<Path> files = Files.walk(game)) {
					for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
						String name = root.relativize(f).toString().replace(File.separatorChar, '.');
						for (Field field : Class.forName(name.substring(0, name.length() - 6)).getDeclaredFields()) {
							int mod = field.getModifiers();
							if (Modifier.isStatic(mod) && !field.isSynthetic() && (!Modifier.isFinal(mod) || field.getType().isArray())) {
								field.setAccessible(true);
								firstValues.put(field, copy(field.get(null)));
							}
						}
					}
				}
				return;
			}
			for (Map.Entry<Field, Object> e : firstValues.entrySet()) {
				Field field = e.getKey();
				if (Modifier.isFinal(field.getModifiers())) {
					Object now = field.get(null);
					for (int i = 0; now != null && i < Array.getLength(now); i++)
						Array.set(now, i, copy(Array.get(e.getValue(), i)));
				} else {
					field.set(null, copy(e.getValue()));
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static Object copy(Object value) {
		if (value == null || !value.getClass().isArray())
			return value;
		Object c = Array.newInstance(value.getClass().getComponentType(), Array.getLength(value));
		for (int i = 0; i < Array.getLength(value); i++)
			Array.set(c, i, copy(Array.get(value, i)));
		return c;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** What a player sees and hears now, on one line. */
	public String report() {
		StringBuilder s = new StringBuilder();
		s.append("state=").append(YDGameCanvas.gameStatus);
		if (GameEngine.me != null)
			s.append(" gold=").append(GameEngine.me.iGold).append(" jewels=").append(GameEngine.me.iJewel);
		s.append(" music=").append(music());
		s.append(" sounds=").append(sounds);
		sounds.clear();
		if (ShadowToast.shownToastCount() > toasts) {
			toasts = ShadowToast.shownToastCount();
			s.append(" toast=\"").append(ShadowToast.getTextOfLatestToast()).append('"');
		}
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) {
			CharSequence msg = d instanceof AlertDialog ? shadowOf((AlertDialog) d).getMessage() : null;
			s.append(" dialog=\"").append(msg).append('"');
		}
		s.append(" drew=").append(drawn());
		return s.toString();
	}

	/** The music tracks playing now, by file. */
	public List<String> music() {
		List<String> playing = new ArrayList<>();
		for (Map.Entry<Music, String> e : musics.entrySet())
			if (e.getKey().isPlaying())
				playing.add(e.getValue());
		return playing;
	}

	/** The sound effects played since the last report, by file. */
	public List<String> sounds() {
		return sounds;
	}

	/** The image indices (GameTools/IMG_Images) whose textures were bound since the last call. */
	public TreeSet<Integer> drawn() {
		TreeSet<Integer> images = new TreeSet<>();
		Texture[] textures = GameTools.imagesTexture;
		for (int i = 0; textures != null && i < textures.length; i++)
			if (textures[i] != null && ShadowGLES20Answers.bound.contains(textures[i].getTextureObjectHandle()))
				images.add(i);
		ShadowGLES20Answers.bound.clear();
		return images;
	}

	/** The speaker: libGDX's audio, with each track and sound effect known by its file. */
	Audio listen(Audio audio) {
		return (Audio) Proxy.newProxyInstance(Audio.class.getClassLoader(), new Class<?>[] { Audio.class }, (p, m, a) -> {
			Object made = call(audio, m, a);
			if (made instanceof Music)
				musics.put((Music) made, ((FileHandle) a[0]).path());
			if (made instanceof Sound) {
				String name = ((FileHandle) a[0]).path();
				Sound sound = (Sound) made;
				return Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class }, (q, n, b) -> {
					if (n.getName().equals("play") || n.getName().equals("loop"))
						sounds.add(name);
					return call(sound, n, b);
				});
			}
			return made;
		});
	}

	static Object call(Object target, java.lang.reflect.Method m, Object[] a) throws Throwable {
		try {
			return m.invoke(target, a);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	public static final int YES = DialogInterface.BUTTON_POSITIVE, NO = DialogInterface.BUTTON_NEGATIVE;
}

/*
 * Loads one sound per name in IMG_MusicData.FILESNAME from music/<name>.ogg into the shared static
 * array, so playmusic and closemusic work by array index after construction.
 */
package com.torvoTro.GameTools;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;

public class SoundPlayerUtil {
	public static Sound[] music;

	public SoundPlayerUtil() {
		init();
	}

	public void init() {
		int imgNum = IMG_MusicData.FILESNAME.length;
		music = new Sound[imgNum];
		for (int i = 0; i < imgNum; i++) {
			music[i] = Gdx.audio.newSound(Gdx.files.internal("music/"
					+ IMG_MusicData.FILESNAME[i] + ".ogg"));
		}
	}


	public static void playmusic(int index) {
		music[index].play(1);
	}

	public static void closemusic(int i) {
		music[i].stop();
	}
}

/*
 * Sound effects load once into a fixed array. A single background Music is created for each track
 * and disposed when replaced. Separate flags turn each kind of audio on or off.
 */
package com.torvoTro.GameTools;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

// sound effects 0-45: sound/<i>.wav; background tracks 0-4: music/<i>.wav
// (0-2 chapter tracks, 3 win jingle, 4 menu track)
public class GameMusicTools {
	/**
	 * Sized for the 46 effect files. StartWav indexes the array directly, so an index outside 0-45
	 * throws.
	 */
	Sound[] sounds = new Sound[46];
	Music music;
	/**
	 * Set only when PauseBackMusic actually paused a playing track, so ResumeBackMusic never
	 * restarts music that was stopped or never started.
	 */
	boolean paused;
	boolean musicEnabled = true;
	boolean soundEnabled = true;

	// built in LibGdxGame.create(), when Gdx.audio exists; effects load now so they are ready when played
	public GameMusicTools(Context context) {
		for (int i = 0; i < sounds.length; i++)
			sounds[i] = Gdx.audio.newSound(Gdx.files.internal("sound/" + i + ".wav"));
	}

	public void StartWav(int idx, boolean loop) {
		if (!soundEnabled)
			return;
		if (loop)
			sounds[idx].loop();
		else
			sounds[idx].play();
	}

	// replaces the background track
	public void StartBackMusic(int idx, boolean loop) {
		if (!musicEnabled)
			return;
		// The previous track is disposed first, so at most one Music stream is held at a time.
		StopBackMusic();
		music = Gdx.audio.newMusic(Gdx.files.internal("music/" + idx + ".wav"));
		music.setLooping(loop);
		music.play();
	}

	public void StopBackMusic() {
		if (music != null) {
			music.dispose();
			music = null;
		}
		// Clearing paused here keeps ResumeBackMusic away from a disposed or null track.
		paused = false;
	}

	public void PauseBackMusic() {
		if (music != null && music.isPlaying()) {
			music.pause();
			paused = true;
		}
	}

	// resumes what PauseBackMusic paused
	public void ResumeBackMusic() {
		if (paused && musicEnabled) {
			music.play();
			paused = false;
		}
	}

	public void Free() {
		StopBackMusic();
		for (Sound s : sounds)
			s.dispose();
	}

	public void enableMusic() {
		musicEnabled = true;
	}

	public void disableMusic() {
		musicEnabled = false;
		// Disabling music also drops the current track. enableMusic does not restart it; only a
		// later StartBackMusic does.
		StopBackMusic();
	}

	public void enableSound() {
		soundEnabled = true;
	}

	public void disableSound() {
		soundEnabled = false;
		// Stops every instance of every effect, including loops that StartWav started.
		for (Sound s : sounds)
			s.stop();
	}

	public boolean isMusicEnabled() {
		return musicEnabled;
	}

	public boolean isSoundEnabled() {
		return soundEnabled;
	}
}

package com.alvolor.sharedlibs.android.lib.soundmanager;

/**
 * A sound loaded into a SoundManager's pool, known by its pool id.
 */
public class Sound {
    public final SoundManager soundManager;
    public int soundID;

    public Sound(SoundManager soundManager) {
        this.soundManager = soundManager;
    }

    public int getSoundID() {
        return soundID;
    }

    public void setSoundID(int soundID) {
        this.soundID = soundID;
    }

    public void play() {
        soundManager.play(this);
    }
}

/*
 * Wraps a SoundPool for game sound effects: initialize builds the pool and registers this object
 * as its load listener, loadSound starts loading resources and records them in a map keyed by
 * resource ID, and onLoadComplete counts finished loads until the loaded flag is set. The play
 * methods do nothing until that flag is set, so calls made right after loading starts are silently
 * dropped.
 */
package com.alvolor.sharedlibs.android.lib.soundmanager;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager implements SoundPool.OnLoadCompleteListener {
    public Context context;
    public HashMap<String, Sound> sounds;
    public SoundPool soundPool;

    /**
     * Full volume on both channels, priority 1 and normal playback rate are used by every play
     * call, except the volume overload, which supplies its own volume.
     */
    public final float volumeLeft = 1;
    public final float volumeRight = 1;
    public final int priority = 1;
    public final float rate = 1;
    /** Number of sounds whose loading has completed. */
    public int loadedCount = 0;
    /**
     * Also the completion count at which loaded is set; the pool itself always gets at least one
     * stream.
     */
    public int maxStreams = 0;

    public boolean loaded = false;

    public SoundManager(Context context) {
        super();
        initialize(context, 0);
    }

    public SoundManager(Context context, int maxStreams) {
        super();
        initialize(context, maxStreams);
    }

    public final void initialize(Context context, int maxStreams) {
        this.context = context;
        this.maxStreams = maxStreams;

        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType( AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();

        SoundPool.Builder builder = new SoundPool.Builder();
        // Math.max keeps the stream limit at 1 or more, so the default constructor's 0 still
        // builds a usable pool.
        builder.setAudioAttributes(attributes).setMaxStreams(Math.max(1, this.maxStreams));

        this.soundPool = builder.build();
        // Registered before any load can start, so no completion is missed.
        this.soundPool.setOnLoadCompleteListener(this);
        this.sounds = new HashMap<>();
    }


    public final void playWithLoop(Sound sound, boolean shouldLoop){
        if (this.soundPool == null || sound == null || !this.loaded) {
            return;
        }

        // A loop value of -1 repeats until stopped, and 0 plays once.
        this.soundPool.play(sound.getSoundID(), this.volumeLeft,
                this.volumeRight, this.priority, (shouldLoop ? -1 : 0), this.rate);
    }

    // Getters
    public Context getContext() {
        return this.context;
    }

    public SoundPool getSoundPool() {
        return this.soundPool;
    }

    public HashMap<String, Sound> getSounds() {
        return this.sounds;
    }

    public Sound loadSound(int resourceID, int priority) {
        Sound sound = new Sound(this);

        sound.setSoundID(this.soundPool.load(getContext(), resourceID, priority));
        // The key is the resource ID as a decimal string (42 becomes "42"), which is the same key
        // playSoundWithId looks up; loading the same resource again replaces the earlier entry.
        this.sounds.put(Integer.toString(resourceID), sound);

        return sound;
    }

    /**
     * Called when a sound has completed loading.
     *
     * @param soundPool SoundPool object from the load() method.
     * @param sampleId the sample ID of the sound loaded.
     * @param status the status of the load operation (0 = success).
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        // Every callback counts, whatever its status. With maxStreams 0 the first completion sets
        // loaded; with 4 the fourth does.
        loadedCount++;

        if (loadedCount >= this.maxStreams)
        {
            loaded = true;
        }
    }

    /** Play a sound. */
    public void play(Sound sound) {
        playWithLoop(sound, false);
    }

    public void playForever(Sound sound){
        playWithLoop(sound, true);
    }

    public void playSoundWithId(int soundResourceId) {
        // Unknown IDs are ignored.
        Sound sound = this.sounds.get(Integer.toString(soundResourceId));
        if (sound != null) {
            play(sound);
        }
    }

    /** Play a sound with a given volume. */
    public void play(Sound sound, float volume) {
        if (this.soundPool == null || sound == null || !this.loaded) {
            return;
        }

        this.soundPool.play(sound.getSoundID(), volume, volume,
                this.priority, 0, this.rate);
    }

    /** Stop a sound. */
    public void stop(Sound sound) {
        if (this.soundPool == null || sound == null) {
            return;
        }

        this.soundPool.stop(sound.getSoundID());
    }

    public void unloadSound(Sound sound) {
        if (sound == null) {
            return;
        }

        this.soundPool.unload(sound.getSoundID());
    }
}

/*
 * Singleton that owns the app's sound effects and background music. Effects are loaded, unloaded
 * and played on short-lived background threads through one shared SoundManager, while music uses a
 * single looping MediaPlayer. init must run first, since the other methods use the SoundManager or
 * Context it stores. Playback checks the user's sound setting and whether an interstitial ad is
 * showing at the moment of play.
 */
package com.alvolor.watchxpetandroid.managers;

import android.content.Context;
import android.media.MediaPlayer;

import androidx.annotation.Nullable;
import androidx.room.ContextXpSoundUnloadTask;
import androidx.room.MinigameSoundLoadTask;
import androidx.room.ProgressAdsPetSoundTask;

import com.alvolor.sharedlibs.android.lib.soundmanager.Sound;
import com.alvolor.sharedlibs.android.lib.soundmanager.SoundManager;
import com.alvolor.sharedlibs.utils.Log;
import com.alvolor.watchxpetandroid.R;
import com.alvolor.watchxpetandroid.core.GameHandler;
import com.alvolor.watchxpetandroid.models.MinigameType;

import java.util.HashMap;

public class WatchPetSoundManager {
    public static WatchPetSoundManager instance;

    public Sound genericSound;
    public Sound expSound;
    public Sound toyCatchSound;
    public Sound treatEatSound;
    public Sound coinsEarnedSound;
    public Sound hazardHitSound;

    public SoundManager soundManager;
    /**
     * Pet sounds by name for playPetSound; set to null by unloadPetSounds.
     */
    public HashMap<String, Sound> petSounds = new HashMap<>();
    public Sound currentPetSound;
    public Context context;

    /**
     * Resource id of the current music player, or 0 when there is none.
     */
    public int musicResId;
    public MediaPlayer musicPlayer;
    public boolean isMusicReady;


    public static WatchPetSoundManager getInstance() {
        if (instance == null) instance = new WatchPetSoundManager();
        return instance;
    }

    public void init(Context context) {
        soundManager = new SoundManager(context, 2);

        this.context = context;

        // Loading runs off the calling thread, so the effect fields stay null until it finishes;
        // playSound skips null sounds, so early plays are silent.
        Thread musicThread = new Thread(
                () -> {
                    // Load generic sounds
                    genericSound = soundManager.loadSound(R.raw.sound_tap_hold, 1);
                    expSound = soundManager.loadSound(R.raw.sound_exp, 1);
                    treatEatSound = soundManager.loadSound(R.raw.sound_treat, 1);
                    coinsEarnedSound = soundManager.loadSound(R.raw.sound_coins_earn, 1);
                    hazardHitSound = soundManager.loadSound(R.raw.sound_hazard_hit, 1);
                }
        , "WatchPetSoundManagerThread-init");
        musicThread.start();
        // Set as soon as the thread starts, not when loading ends; playMusic also needs a player
        // from setMusic.
        isMusicReady = true;
    }

    /**
     * Loads the walk and minigame effects, then the active pet's breathing and alarm sounds into
     * petSounds.
     */
    public void initPetSounds() {
        // The effect handles are not kept here. The pet sound task runs on the same thread after
        // them, with this manager passed in.
        Thread petSoundsThread = new Thread(
                () -> {
                    soundManager.loadSound(R.raw.walk_mode_sound_catch, 1);
                    soundManager.loadSound(R.raw.jog_mode_sound_catch, 1);
                    soundManager.loadSound(R.raw.music_walk_tap, 1);
                    soundManager.loadSound(R.raw.music_jog_tap, 1);
                    soundManager.loadSound(R.raw.sfx_great_dark_ufo, 1);
                    soundManager.loadSound(R.raw.sfx_great_night_ufo, 1);
                    soundManager.loadSound(R.raw.sfx_good_dark_ufo, 1);
                    soundManager.loadSound(R.raw.sfx_good_night_ufo, 1);
                    soundManager.loadSound(R.raw.sfx_miss_dark_ufo, 1);
                    soundManager.loadSound(R.raw.sfx_miss_night_ufo, 1);
                    soundManager.loadSound(R.raw.sfx_great_light_ufo, 1);
                    soundManager.loadSound(R.raw.sfx_good_light_ufo, 1);
                    soundManager.loadSound(R.raw.sfx_miss_light_ufo, 1);
                    new ProgressAdsPetSoundTask(this, 5).run();
                },
                "WatchPetSoundManagerThread-initPetSounds"
        );
        petSoundsThread.start();

    }

    /**
     * Each load or unload runs on its own new thread, with the task given this manager and the
     * minigame type.
     */
    public void loadMinigameSound(MinigameType minigameType) {
        Thread loadMinigameSoundThread = new Thread(new MinigameSoundLoadTask(3, this, minigameType),
                "WatchPetSoundManagerThread-loadMinigameSound"
        );
        loadMinigameSoundThread.start();
    }

    public void unLoadMinigameSound(MinigameType minigameType) {
        Thread unLoadMinigameSoundThread = new Thread(new ContextXpSoundUnloadTask(6, this, minigameType),
                "WatchPetSoundManagerThread-unLoadMinigameSound"
        );
        unLoadMinigameSoundThread.start();
    }

    public void loadWalkActivitySound() {
        Thread walkActivityThread = new Thread(
                () -> {
                    soundManager.loadSound(R.raw.sfx_watch_taphoriz, 1);
                    soundManager.loadSound(R.raw.sfx_watch_tapvert, 1);
                    soundManager.loadSound(R.raw.sfx_demo_notify, 1);
                    soundManager.loadSound(R.raw.sfx_demo_rewardsappear, 1);
                    soundManager.loadSound(R.raw.music_battle, 1);
                    soundManager.loadSound(R.raw.walk_activity_streak, 1);
                },
                "WatchPetSoundManagerThread-loadWalkActivitySound"
        );
        walkActivityThread.start();

    }

    /**
     * Looks up each walk sound in the SoundManager's map by its raw resource id as a decimal
     * string and unloads it on a new thread; WalkActivityManager.showRewardScreen calls this at
     * the end of every session.
     */
    public void unloadWalkActivitySound() {
        Thread unloadWalkActivityThread = new Thread(
                () -> {
                    soundManager.unloadSound(soundManager.getSounds().get(Integer.toString(R.raw.sfx_watch_taphoriz)));
                    soundManager.unloadSound(soundManager.getSounds().get(Integer.toString(R.raw.sfx_watch_tapvert)));
                    soundManager.unloadSound(soundManager.getSounds().get(Integer.toString(R.raw.sfx_demo_notify)));
                    soundManager.unloadSound(soundManager.getSounds().get(Integer.toString(R.raw.sfx_demo_rewardsappear)));
                    soundManager.unloadSound(soundManager.getSounds().get(Integer.toString(R.raw.music_battle)));
                    soundManager.unloadSound(soundManager.getSounds().get(Integer.toString(R.raw.walk_activity_streak)));
                },
                "WatchPetSoundManagerThread-unloadWalkActivitySound"
        );
        unloadWalkActivityThread.start();

    }

    /**
     * After unloading, the map is set to null, so playPetSound plays nothing until petSounds is
     * assigned again.
     */
    public synchronized void unloadPetSounds() {
        if (petSounds != null) {
            for (Sound sound : petSounds.values()) {
                soundManager.unloadSound(sound);
            }
            petSounds.clear();
            petSounds = null;
        }
    }

    public void playToyCatch() {
        playSound(toyCatchSound);
    }

    public void playTreatEat() {
        playSound(treatEatSound);
    }

    public void playGeneric() {
        playSound(genericSound);
    }

    public void playExp() {
        playSound(expSound);
    }

    public void playCoinsEarned() {
        playSound(coinsEarnedSound);
    }

    public void playHazardHit() {
        playSound(hazardHitSound);
    }

    /**
     * Stops the previous pet sound before switching; an unknown name stores null, which playSound
     * skips.
     */
    public void playPetSound(String name) {
        if (currentPetSound != null) {
            soundManager.stop(currentPetSound);
        }
        if (petSounds != null) {
            currentPetSound = petSounds.get(name);
            playSound(currentPetSound);
        }
    }

    /**
     * Each call starts a new thread, and the sound setting and ad check are read on that thread at
     * play time.
     */
    public void playSound(Sound sound) {
        Thread playSoundThread = new Thread(
                () -> {
                    if (sound != null && GameHandler.sharedInstance().getUser().isSoundEnabled() && !InterstitialManager.interstitialAdActive()) { // Only play sound if there is a ref to the sound
                        sound.play();
                    }
                },
                "WatchPetSoundManagerThread-playSound"
        );
        playSoundThread.start();
    }


    public void toggleSound() {
        enableSounds(!GameHandler.sharedInstance().getUser().isSoundEnabled());
    }

    /**
     * Stores the setting on the user, then starts or pauses music to match.
     */
    public void enableSounds(boolean enabled) {
        GameHandler.sharedInstance().getUser().setSoundEnabled(enabled);
        if (enabled) playMusic();
        else {
            pauseMusic();
        }
    }


    /**
     * Music plays only when no interstitial is showing, init has run, sound is enabled and
     * setMusic has created a player; a player that is already playing is left alone.
     */
    public void playMusic() {
        boolean isMusicEnabled = !InterstitialManager.interstitialAdActive() && isMusicReady && GameHandler.sharedInstance().getUser().isSoundEnabled();
        if (isMusicEnabled && musicPlayer != null) { // Only allow music to play if enabled
            if (!musicPlayer.isPlaying()) musicPlayer.start();
        }
    }

    public void pauseMusic() {
        if (musicPlayer != null && musicPlayer.isPlaying()) musicPlayer.pause();
    }

    /**
     * Resetting musicResId to 0 makes the next setMusic build a player for any id.
     */
    public void releaseMusic() {
        if (musicPlayer != null) musicPlayer.release();
        musicPlayer = null;
        musicResId = 0;
    }

    /**
     * Pauses first in every case. Passing the current id keeps the existing player but leaves it
     * paused, so playMusic is needed to hear it. A new id releases the old player and builds a
     * looping one at 0.9 volume. If creation fails, the error is logged and musicResId stays 0, so
     * a later call tries again.
     */
    public void setMusic(@Nullable Integer musicResId) {
        pauseMusic();
        if (musicResId == null) {
            releaseMusic();
            return;
        }
        if (this.musicResId == musicResId) { // Already set to this music, leave
            return;
        }
        releaseMusic();

        try {
            musicPlayer = MediaPlayer.create(context, musicResId);
            musicPlayer.setLooping(true); // Set looping to true for background music
            musicPlayer.setVolume(0.9f, 0.9f); // Set initial volume
            this.musicResId = musicResId;
        } catch (Exception e) {
            Log.e("WatchPetSoundManager", Log.getStackTraceString(e));
        }
    }

}

/*
 * Keeps the app's audio in static state: a looping background MediaPlayer and a SoundPool of short
 * effects. init stores the context, picks a track and preloads the effects, and it must run before
 * any other method because they use music, soundPool or soundMap without null checks. Two flags
 * gate playback: musicSt for the background track and soundSt for effects.
 */
package com.dalmerix.myapplication2.app;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SoundPlayer {
    private static SoundPool soundPool;
    private static Map<Integer,Integer> soundMap;
    private static Context context;
    private static MediaPlayer music;
    private static boolean musicSt = true;
    private static boolean soundSt = true;
    private static final int [] musicId = {R.raw.backgroundmusic,R.raw.backgroundmusic2};

    public static void init(Context con){
        context = con;
        initMusic();
        initSound();
    }


    private static void initSound(){
        // Up to 10 effects can play at once. soundMap translates the R.raw id that callers pass
        // into the sample id that SoundPool returns.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 100);
        soundMap = new HashMap<Integer,Integer>();
        soundMap.put(R.raw.click,soundPool.load(context,R.raw.click,1));
        soundMap.put(R.raw.body_2pick,soundPool.load(context,R.raw.body_2pick,1));
        soundMap.put(R.raw.body_bearclick,soundPool.load(context,R.raw.body_bearclick,1));
        soundMap.put(R.raw.saveover,soundPool.load(context,R.raw.saveover,1));
        soundMap.put(R.raw.body_3click,soundPool.load(context,R.raw.body_3click,1));

    }

    private static void initMusic(){
        // nextInt(2) gives 0 or 1, so either track can be chosen on each call.
        int r = new Random().nextInt(musicId.length);
        music = MediaPlayer.create(context, musicId[r]);
        music.setLooping(true);
    }



    /**
     * An id missing from soundMap yields null and is silently skipped. Play arguments: full left
     * and right volume, no repeat (0) and normal rate (1).
     */
    public static void playSound(int id){
        if(soundSt){
            Integer soundId = soundMap.get(id);
            if(soundId != null){
                soundPool.play(soundId,1, 1, 1, 0, 1);
            }
        }
    }

    public static void pauseMusic(){
        if(music.isPlaying()) {
            music.pause();
        }
    }

    public static void startMusic(){
        if(musicSt){
            music.start();
        }
    }

    /**
     * The old player is released before initMusic replaces it. Because the pick is random, the
     * same track may be chosen again.
     */
    public static void changeAndPlayMusic(){
        if(music!=null){
            music.release();
        }
        initMusic();
        startMusic();
    }


    public void recycle(){
        music.release();
        soundPool.release();
        soundMap.clear();
    }

    public static boolean isMusicSt() {
        return musicSt;
    }

    /**
     * When enabled, start() is called directly; when disabled, the music is paused.
     */
    public static void setMusicSt(boolean musicSt) {
        SoundPlayer.musicSt = musicSt;
        if(musicSt){
            music.start();
        }else{
            // Pauses rather than stops the player, so start() can resume it.
            pauseMusic();
        }
    }

    public static boolean isSoundSt() {
        return soundSt;
    }

    /**
     * The flag is read only in playSound, so it affects later effect calls.
     */
    public static void setSoundSt(boolean soundSt) {
        SoundPlayer.soundSt = soundSt;
    }

    public static void boom(){

    }
}

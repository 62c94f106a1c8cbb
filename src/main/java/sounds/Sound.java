/*
 * Plays the game's audio three ways: short effects from a SoundPool filled up front by INIT, one
 * long track through a single shared MediaPlayer, and tones built on the fly into a static
 * AudioTrack. All state is static, so every caller shares one pool, one id map and one player.
 * INIT must run before PLAY(int), because only INIT fills the map from raw resource ids to pool
 * ids.
 */
package sounds;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.media.SoundPool;

import basic.game.core.basicgame.R;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Sound {

    /**
     * At most five effect streams sound at once; sounds are loaded into the pool by INIT.
     */
    private static SoundPool soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
    /**
     * Keys are raw resource ids; values are the ids SoundPool.load returned for them.
     */
    private static Map<Integer, Integer> soundIds = new HashMap<Integer, Integer>();
    private static MediaPlayer mPlayer;

    private static Random RD = new Random();

    public static void INIT(Context context) {

        String packageName = context.getPackageName();
        // Reflection over the generated R.raw class loads each int field, so a new raw file is
        // picked up without code changes.
        Field[] fields = R.raw.class.getFields();

        for (int i = 0; i < fields.length; i++){
            Field field = fields[i];
            if (field.getType().getName().equals("int")) {
                String name = field.getName();
                // The id is looked up again by name through Resources rather than read from the
                // field value.
                int id = context.getResources().getIdentifier(name, "raw", packageName);
                int soundId = soundPool.load(context, id, 1);
                soundIds.put(id, soundId);
            }
        }
    }

    /**
     * Replaces the shared player, releasing the one before. PLAY() and STOP() act on whichever
     * player was created last, so this must run before them.
     */
    public static void MAIN(Context context, int resid, boolean loop) {
        if (mPlayer != null) mPlayer.release();
        mPlayer = MediaPlayer.create(context, resid);
        mPlayer.setLooping(loop);
    }

    public static void PLAY() {
        if (!mPlayer.isPlaying())
            mPlayer.start();
    }

    /**
     * Pausing rather than stopping lets a later PLAY() resume from the same position.
     */
    public static void STOP() {
        if (mPlayer.isPlaying())
            mPlayer.pause();
    }

    public static void PLAY(int resid) {
        Integer soundId = soundIds.get(resid);
        // Left and right volume are each random in [0,1) and the rate is random in [0.5,2.0), so
        // repeats of one effect vary; e.g. nextFloat 0.4 gives rate 0.4*1.5+0.5 = 1.1, played once
        // at priority 1.
        float vol = RD.nextFloat();
        soundPool.play(soundId, vol, RD.nextFloat(), 1, 0, RD.nextFloat() * 1.5f + 0.5f);
    }

    public static void GENSOUND(int hz, int millis) {

        int sampleRate = 44100;
        // One byte per sample; e.g. 200 ms at 44100 Hz gives 200*44100/1000 = 8820 bytes.
        byte[] sound = new byte[millis * sampleRate / 1000];

        for (int i = 0; i < sound.length; i ++) {
            // 8-bit PCM is unsigned, centred on 128.
            sound[i] = (byte) (128 + 127 * Math.sin(2 * Math.PI * hz * i / sampleRate));
        }

        // In MODE_STATIC the whole buffer, sized exactly to the samples, is written once before
        // play.
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, AudioFormat.CHANNEL_OUT_DEFAULT, AudioFormat.ENCODING_PCM_8BIT, sound.length, AudioTrack.MODE_STATIC);
        track.write(sound, 0, sound.length);
        // One frame is one byte here, so the marker falls on the last sample: the track is released
        // once it has played.
        track.setNotificationMarkerPosition(sound.length);
        track.setPlaybackPositionUpdateListener(new AudioTrack.OnPlaybackPositionUpdateListener() {
            @Override
            public void onMarkerReached(AudioTrack track) {
                track.release();
            }

            @Override
            public void onPeriodicNotification(AudioTrack track) {
            }
        });
        track.play();
    }

}

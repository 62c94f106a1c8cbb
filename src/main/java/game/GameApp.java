package game;

import android.app.Application;
import android.content.SharedPreferences;

import sounds.Sound;

/**
 * Holds the settings and the player's record. load() and save() keep them in SharedPreferences,
 * so they outlast a restart.
 */
public class GameApp extends Application {

    public boolean showFill, showShadow;
    public int lineWidth, level, score;

    @Override
    public void onCreate() {
        super.onCreate();
        // Sound.PLAY(int) needs every sound loaded first.
        Sound.INIT(this);
    }

    private SharedPreferences preferences() {
        return getSharedPreferences("game", MODE_PRIVATE);
    }

    public void load() {
        SharedPreferences sp = preferences();
        showFill = sp.getBoolean("showFill", true);
        showShadow = sp.getBoolean("showShadow", true);
        lineWidth = sp.getInt("lineWidth", 0);
        level = sp.getInt("level", 0);
        score = sp.getInt("score", 0);
    }

    public void save() {
        preferences().edit()
                .putBoolean("showFill", showFill)
                .putBoolean("showShadow", showShadow)
                .putInt("lineWidth", lineWidth)
                .putInt("level", level)
                .putInt("score", score)
                .apply();
    }
}

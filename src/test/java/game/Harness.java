package game;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import basic.game.core.basicgame.GameActivity;

import java.lang.reflect.Method;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game as its launcher does and plays it as a player would: touches at points of the
 * 80 x 120 game space, key presses, and frames stepped through GameView's own update, as its
 * GameThread would step them (Robolectric gives the view no surface, so the thread draws nothing).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class Harness {

    protected GameActivity ga;
    protected GameView gv;

    protected void start() {
        ga = Robolectric.buildActivity(GameActivity.class).setup().get();
        gv = ga.gv;
    }

    protected void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        gv.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x * gv.rate, y * gv.rate, 0));
        idle();
    }

    protected void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    protected void back() {
        ga.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ga.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Method update;

    protected void step(int frames) throws Exception {
        if (update == null) {
            update = GameView.class.getDeclaredMethod("update");
            update.setAccessible(true);
        }
        for (int i = 0; i < frames; i++) {
            update.invoke(gv);
        }
        idle();
    }

    /** Draws the screen with GameView's doDraw, as the game thread would, onto a window-sized bitmap. */
    protected Bitmap screen(int frames) {
        Bitmap screen = Bitmap.createBitmap((int) gv.width, (int) gv.height, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < frames; i++) {
            gv.doDraw(new Canvas(screen));
        }
        return screen;
    }

    /** Steps with the road cleared of enemies, for jobs that a random crash would cut short. */
    protected void stepWithoutEnemies(int frames) throws Exception {
        for (int i = 0; i < frames; i++) {
            gv.enemies.clear();
            step(1);
        }
    }
}

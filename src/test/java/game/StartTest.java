package game;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import basic.game.core.basicgame.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void startsOnTopScreenAndStartBeginsARun() {
        GameActivity ga = Robolectric.buildActivity(GameActivity.class).setup().get();
        GameView gv = ga.gv;
        assertEquals(100, gv.status);
        // The ad banner layer lies over the game view.
        ViewGroup content = ga.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        float x = 40 * gv.rate, y = 80 * gv.rate;
        long t = SystemClock.uptimeMillis();
        gv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        gv.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, gv.status);
    }
}

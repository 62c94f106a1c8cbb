/*
 * Checks that after start the status is 100 with two views under the content root, and that one
 * tap at (40, 80) sets status to 0.
 */
package game;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import org.junit.Test;

public class StartTest extends Harness {

    @Test
    public void startsOnTopScreenAndStartBeginsARun() {
        start();
        assertEquals(100, gv.status);
        // The ad banner layer lies over the game view.
        ViewGroup content = ga.findViewById(android.R.id.content);
        assertEquals(2, content.getChildCount());
        tap(40, 80);
        assertEquals(0, gv.status);
    }
}

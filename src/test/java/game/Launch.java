package game;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import basic.game.core.basicgame.GameActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (see README): starts GameActivity in Robolectric, the app's host here, and
 * does the surface's part, drawing the screen with GameView's doDraw into target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        GameActivity ga = Robolectric.buildActivity(GameActivity.class).setup().get();
        GameView gv = ga.gv;
        Bitmap screen = Bitmap.createBitmap((int) gv.width, (int) gv.height, Bitmap.Config.ARGB_8888);
        // Half a second of frames, as the game thread would draw them, lets the buttons slide in.
        for (int frame = 0; frame < 30; frame++) {
            gv.doDraw(new Canvas(screen));
        }
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of status " + gv.status + " written to " + png.getAbsolutePath());
    }
}

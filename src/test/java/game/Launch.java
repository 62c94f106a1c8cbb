package game;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

/**
 * The start command (see README): starts GameActivity in Robolectric, the app's host here, and
 * does the surface's part, drawing the screen with GameView's doDraw into target/screen.png.
 */
public class Launch extends Harness {

    @Test
    public void startAndDrawTheScreen() throws Exception {
        start();
        // Half a second of frames lets the buttons slide in.
        Bitmap screen = screen(30);
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen of status " + gv.status + " written to " + png.getAbsolutePath());
    }
}

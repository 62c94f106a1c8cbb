/*
 * Level number that grows and fades: each update makes the text size 10% bigger and the alpha 10%
 * lower. Once the height passes 60 it calls the view's readyShare and removes itself.
 */
package sprites;

import android.graphics.Canvas;
import android.graphics.Paint;

import game.GameView;

public class LevelUp extends Effect {

    private int alpha = 255;

    public LevelUp(GameView gameView) {
        super(gameView);

        x = 40;
        y = 60;
        h = 4;

        pa.setTextSize(4);
        pa.setTextAlign(Paint.Align.CENTER);
        pa.setColor(0xffffffff);
        pa.setStyle(Paint.Style.FILL);

    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawText((gv.level + 1) + "", x, y + h / 3, pa);
    }

    @Override
    public void update() {
        // The paint takes the current size and alpha before both are advanced.
        pa.setTextSize(h);
        pa.setAlpha(alpha);

        h *= 1.1f;
        // alpha is an int, so each step truncates: 255, 229, 206.
        alpha *= 0.9f;

        if (h > 60) {
            gv.readyShare();
            destroy();
        }
    }
}

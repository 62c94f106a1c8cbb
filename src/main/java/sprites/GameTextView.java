/*
 * Text sprite that leaves its text field undrawn and shows the view's road item index on one line.
 * Below that it shows the percent of the way through the level and the level number counted from
 * one.
 */
package sprites;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import game.GameView;

public class GameTextView extends Sprite {

    public String text = "achievements";

    public GameTextView(GameView gameView) {
        super(gameView);
        x = 40;
        y = 80;
        w = 40;
        h = 16;

        pa.setTextAlign(Paint.Align.CENTER);
        pa.setTextSize(h);
        pa.setTypeface(Typeface.createFromAsset(gameView.getContext().getAssets(),"fonts/digital-7 (italic).ttf"));
        pa.setStyle(Paint.Style.FILL);

    }

    @Override
    public void draw(Canvas canvas) {

        float ts = pa.getTextSize();
        canvas.save();
        canvas.translate(x, y);

        canvas.drawText(gv.iRoadItem + "", 0, 4, pa);

        // The second baseline sits one text height plus 4 units below the first, using the paint's
        // current size.
        canvas.drawText(gv.getPercentWay() + "% LEVEL " + (gv.level + 1), 0, ts + 4 + 4, pa);

        canvas.restore();
    }

    public void setText(String text) {
        this.text = text;
    }
}

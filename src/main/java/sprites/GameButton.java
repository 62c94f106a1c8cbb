/*
 * Clickable button drawn as a black box with a white border and centred text. Its drawn position
 * x0,y0 eases a quarter of the way toward x,y on each draw, so show() sets a start point for it to
 * slide in from. Hit testing uses the target x,y, not the drawn position. Touches are turned from
 * screen pixels into game units by dividing by the view's rate, and a release inside the box calls
 * the listener.
 */
package sprites;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

import game.GameView;

public class GameButton extends Sprite {

    public String text = "START";

    /**
     * Drawn position, trailing behind x,y.
     */
    private float x0, y0;

    public float xStart, yStart;

    public GameButton(GameView gameView) {
        super(gameView);
        x = 40;
        y = 80;
        w = 40;
        h = 16;

        pa.setTextAlign(Paint.Align.CENTER);
        // Text is half the box height, 8 for the default 16.
        pa.setTextSize(h/2);
        pa.setTypeface(Typeface.createFromAsset(gameView.getContext().getAssets(),"fonts/digital-7 (italic).ttf"));
        pa.setStyle(Paint.Style.FILL);

    }

    public void setTextSize(float size) {
        pa.setTextSize(size);
    }

    @Override
    public void draw(Canvas canvas) {

        // E.g. from x0 0 toward x 40 the drawn x goes 10, 17.5, 23.1 over three frames.
        x0 += (this.x - x0) / 4;
        y0 += (this.y - y0) / 4;

        canvas.save();
        canvas.translate(x0, y0);

        pa.setColor(0xff000000);
        pa.setStyle(Paint.Style.FILL);
        canvas.drawRect(-w / 2, -h / 2, w / 2, h / 2, pa);
        pa.setColor(0xffffffff);
        pa.setStyle(Paint.Style.STROKE);
        canvas.drawRect(-w / 2, -h / 2, w / 2, h / 2, pa);
        pa.setStyle(Paint.Style.FILL);
        canvas.drawText(text, 0, h / 6, pa);

        canvas.restore();
    }

    public interface OnClickListener {
        void onClick(GameButton gameButton);
    }

    public void onTouch(MotionEvent event) {

        // Only ACTION_UP counts, so a press that ends outside the box does nothing, while one that
        // ends inside fires.
        if (event.getAction() == MotionEvent.ACTION_UP) {

            float fx = event.getX() / gv.rate;
            float fy = event.getY() / gv.rate;

            // The box edges count as inside.
            if (fx < x - w / 2) return;
            if (fx > x + w / 2) return;
            if (fy < y - h / 2) return;
            if (fy > y + h / 2) return;

            if (onClickListener != null) {
                onClickListener.onClick(this);
            }
        }
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void show() {
        // Moving the drawn position here makes the following draws slide it toward x,y.
        x0 = xStart;
        y0 = yStart;
    }


}

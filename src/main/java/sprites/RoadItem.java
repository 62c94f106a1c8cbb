/*
 * Holds one road row, a left and a right edge point plus the row's border colour, which Road uses
 * for drawing and editing.
 */
package sprites;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

import game.GameView;

public class RoadItem extends Sprite {
    public PointF[] points = {new PointF(), new PointF()};
    public int color;

    public RoadItem(GameView gameView) {
        super(gameView);
    }

    /**
     * Returns the point object itself, so Road's drag moves the row directly; the left point wins
     * when both are near.
     */
    public PointF onTouch(MotionEvent event, float x, float y) {
        PointF result = null;
        if (isInPoint(x, y, points[0])) {
            result = points[0];
        } else if (isInPoint(x, y, points[1])) {
            result = points[1];
        }
        return result;
    }

    private boolean isInPoint(float x, float y, PointF p) {
        //Check in point
        if (x < p.x - 5 || x > p.x + 5) {
            return false;
        } else if (y < p.y - 5 || y > p.y + 5) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void update() {

    }

    @Override
    public void draw(Canvas canvas) {

    }
}

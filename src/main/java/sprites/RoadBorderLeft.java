/*
 * Scrolls a gray 1.5 by 10 strip down the left edge at x 0 at road speed. Once it passes the
 * bottom it moves up by one map height. Its draw() and drawShadow() do nothing.
 */
package sprites;

import android.graphics.Canvas;
import android.graphics.Color;

import game.GameView;

public class RoadBorderLeft extends Sprite {
    public RoadBorderLeft(GameView gameView) {
        super(gameView);
        w = 1.5f;
        h = 10;
        start();
        paFill.setColor(Color.GRAY);
        //Offset
        xshadow = 0.5f;
        yshadow = 0.5f;
    }

    @Override
    public void update() {
        y -= gv.player.vy;
        if (y > gv.map.h) {
            start();
        }
    }

    @Override
    public void draw(Canvas canvas) {

    }

    @Override
    public void drawShadow(Canvas canvas) {
        //Don't draw
    }

    private void start() {
        x = 0;
        y -= gv.map.h;
    }

    public void setFillColor(int color) {
        paFill.setColor(color);
    }
}

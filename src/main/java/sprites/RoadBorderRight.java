/*
 * Scrolls a 1.5 by 10 strip at x 48 down with the road and moves it up by one map height once it
 * passes the bottom; only its shadow is drawn.
 */
package sprites;

import android.graphics.Canvas;
import android.graphics.Color;

import game.GameView;

public class RoadBorderRight extends Sprite {
    public RoadBorderRight(GameView gameView) {
        super(gameView);
        w = 1.5f;
        h = 10;
        start();
        paFill.setColor(Color.GRAY);
        xshadow = 0.1f;
        yshadow = 0.1f;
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
        // The shadow rectangle is centred on the sprite's position plus the 0.1 shadow offset.
        canvas.save();
        canvas.translate(x,y);
        canvas.translate(xshadow,yshadow);
        canvas.drawRect(-w/2,-h/2,w/2,h/2,paShadow);
        canvas.restore();
    }

    private void start() {
        x = 48;
        y -= gv.map.h;
    }

    public void setFillColor(int color) {
        paFill.setColor(color);
    }
}

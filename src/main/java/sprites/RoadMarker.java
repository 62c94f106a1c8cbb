/*
 * Scrolls a white 1.6 by 10 marker at x 24 down at road speed, moving it up by one map height
 * whenever it passes the bottom; draw() is empty.
 */
package sprites;

import android.graphics.Canvas;
import android.graphics.Color;

import game.GameView;

public class RoadMarker extends Sprite {
    public RoadMarker(GameView gameView) {
        super(gameView);
        w = 1.6f;
        h = 10;
        start();
        paFill.setColor(Color.WHITE);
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

    private void start() {
        x = 24;
        y -= gv.map.h;
    }
}

/*
 * Roadside scenery: it is placed at the top of the map beside the first road item and scrolls down
 * at the player's speed. Once below the map it is placed again with a new random position, size,
 * angle and shadow.
 */
package sprites;

import game.GameView;

import java.util.List;
import java.util.Random;

public class Home extends Car {

    private Random rd = new Random();

    public Home(GameView gameView) {
        super(gameView);

        this.w = 8;
        this.h = 8;

        // The map's road must already hold at least one item when this runs.
        start();

        this.xs = 0.1f;
        this.ys = 0.1f;
    }

    @Override
    public void update() {
        y -= gv.player.vy;
        if (y > gv.map.h) {
            start();
        }
    }

    private void start() {

        List<RoadItem> items = gv.map.road.items;
        RoadItem roadItem = items.get(0);

        y = 0;
        if (rd.nextBoolean()) {
            int max = (int) roadItem.points[0].x;
            // Left side: x falls in [-6, points[0].x - 6); a bound of zero or less gives -6, since
            // nextInt needs a positive bound.
            x = (max > 0? rd.nextInt(max) : 0) - 6;
        } else {
            int max = (int) (gv.map.w - roadItem.points[1].x);
            // Right side: e.g. points[1].x 50 on a map 80 wide gives max 30, so x runs from 104 to
            // 133.
            x = roadItem.points[1].x + (max > 0? rd.nextInt(max) : 0) + 54;
        }

        // Scale runs from 0.1 to 0.1225 in steps of 0.0025.
        xs = ys = 0.1f + rd.nextInt(10) / 400f;
        a = rd.nextInt(360);

        // Shadow offset is 8 to 23.
        xshadow = yshadow = 8 + rd.nextInt(16);
    }

    public void play() {

    }
}

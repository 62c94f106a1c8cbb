/*
 * Weaving opponent: near map edges, or when a pixel a full width to one side is not opaque black,
 * it sets a target sideways speed of 0.3 away from that side. Otherwise it keeps the last target,
 * easing vx a tenth of the way toward it each frame.
 */
package sprites;

import game.GameView;

public class Enemy1 extends Enemy {

    public Enemy1(GameView gameView) {
        super(gameView);
        colors = new int[] { 0xffc90101, 0xff362224, 0xff362224, 0xff362224, 0xff362224, 0xffc90101 };
        pa.setColor(0xffffffff);

        this.xshadow = 16;
        this.yshadow = 16;
    }

    @Override
    public void update() {

        outOfRoad();

        if (x < w) {
            vxx = 0.3f;
        } else if (x > gv.map.w - w) {
            vxx = -0.3f;
        } else if (gv.map.getValue(x - w, y - h / 2) != 0xff000000) {
            vxx = 0.3f;
        } else if (gv.map.getValue(x + w, y - h / 2) != 0xff000000) {
            vxx = -0.3f;
        }

        x += vx;
        y += vy - gv.player.vy;

        scoreCheck();

        if (y > gv.map.h) {
            destroy();
        }

        // From vx 0 toward 0.3, the first two frames give 0.03, then 0.057.
        vx += (vxx - vx) / 10;
        // atan2 gives the direction of motion from the x axis; adding 90 means straight-down
        // motion (vx 0, vy > 0) gives 180.
        a = (float) Math.toDegrees(Math.atan2(vy, vx)) + 90;
    }

    @Override
    protected void start() {
        super.start();
        // Random first direction of the weave.
        vxx = rd.nextBoolean()? 0.3f : -0.3f;
    }
}

/*
 * Swerving opponent: it starts with no sideways target. It holds course until it is lower than 40
 * units above the player, then swerves once at 0.5 in a random direction. The edge and off-road
 * checks come first in every frame and can override the target, as in the weaving opponent.
 */
package sprites;

import game.GameView;

public class Enemy2 extends Enemy {

    /**
     * Set once the swerve is chosen, so it happens only once per car; restart does not clear it.
     */
    private boolean found;

    public Enemy2(GameView gameView) {
        super(gameView);

        colors = new int[] { 0xff17b800, 0xff362224, 0xff362224, 0xff362224, 0xff362224, 0xff17b800 };

        this.xshadow = 16;
        this.yshadow = 16;
    }

    @Override
    protected void start() {
        super.start();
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
        } else if (! found && y > gv.player.y - 40) {
            found = true;
            vxx = rd.nextBoolean()? 0.5f : -0.5f;
        }

        x += vx;
        y += vy - gv.player.vy;

        scoreCheck();

        if (y > gv.map.h) {
            destroy();
        }

        vx += (vxx - vx) / 10;
        a = (float) Math.toDegrees(Math.atan2(vy, vx)) + 90;
    }
}

/*
 * Chasing opponent: after Enemy's movement it aims at the player's x with a target speed of 0.5,
 * eased in a tenth at a time, so it keeps tracking the player.
 */
package sprites;

import game.GameView;

public class Enemy4 extends Enemy {

    public Enemy4(GameView gameView) {
        super(gameView);

        colors = new int[] { 0xfff3661f, 0xff000000, 0xff000000, 0xff000000, 0xff000000, 0xffbd440d };

        this.xshadow = 1.44f / xs;
        this.yshadow = 1.44f / ys;
    }

    @Override
    public void update() {

        super.update();

        if (x < gv.player.x) {
            vxx = 0.5f;
        } else if (x > gv.player.x) {
            vxx = -0.5f;
        } else {
            vxx = 0;
        }

        vx += (vxx - vx) / 10;
        a = (float) Math.toDegrees(Math.atan2(vy, vx)) + 90;
    }
}

/*
 * Bouncing opponent: it runs Enemy's movement with act 2, so it reverses at map edges and also
 * reverses on off-road pixels. After a countdown it re-aims toward the player's side at 0.4, and
 * it eases vx toward that target after each move.
 */
package sprites;

import game.GameView;

public class Enemy3 extends Enemy {

    /**
     * Starts at 20 so the first re-aim waits; this initializer runs after Enemy's constructor has
     * called start.
     */
    private int step = 20;

    public Enemy3(GameView gameView) {
        super(gameView);

        colors = new int[] { 0xffffffff, 0xff000000, 0xff000000, 0xff000000, 0xff000000, 0xffe1e1e1 };

        this.xshadow = 16;
        this.yshadow = 16;

        act = 2;
    }

    @Override
    public void update() {

        super.update();

        if (step < 0) {
            vxx = x < gv.player.x? 0.4f : -0.4f;
            // A new wait of 20–39 means the next re-aim comes that many plus two frames later,
            // since the count must drop below zero and then be checked.
            step = rd.nextInt(20) + 20;
        } else {
            step -= 1;
        }

        vx += (vxx - vx) / 10;
        a = (float) Math.toDegrees(Math.atan2(vy, vx)) + 90;
    }

    @Override
    protected void start() {
        super.start();
        // Only vx is set; vxx stays 0 until the first re-aim, so this opening push eases toward
        // zero.
        vx = rd.nextBoolean()? 0.3f : -0.3f;
    }

    @Override
    protected void outOfRoad() {
        // Same probe as Enemy's, but it reverses vx instead of zeroing it.
        if (y > h + h) {
            int left = gv.map.getValue(x - w / 2 - 1, y - h / 2);
            int right = gv.map.getValue(x + w / 2 + 1, y - h / 2);
            if (left != 0xff000000 || right != 0xff000000) {
                if (x > gv.map.w / 2f) {
                    x -= 1;
                    vx = -vx;
                } else {
                    x += 1;
                    vx = -vx;
                }
            }
        }
    }
}

/*
 * Base opponent car: it moves sideways by vx, scrolls by its own vy minus the player's vy, is
 * nudged back from off-road pixels, counts once toward the score when it passes the player close
 * alongside, and destroys itself below the map. Subclasses override start, outOfRoad and update to
 * steer. The act field picks how the map edges are handled.
 */
package sprites;

import android.graphics.Canvas;

import game.GameView;

import java.util.Random;

import res.ResHandler;

public class Enemy extends Car {

    protected Random rd = new Random();

    private boolean scorePlus;
    /**
     * 0 leaves the car unchanged at an edge, 1 clamps it to the edge and stops it, 2 reverses vx.
     */
    protected int act;
    /**
     * Target sideways speed that subclasses ease vx toward.
     */
    protected float vxx;

    public Enemy(GameView gameView) {
        super(gameView);

        path = ResHandler.GetPathFromVecFile("Enemy.vec");

        colors = new int[] { 0xffffaf0c, 0xff459abf, 0xff459abf, 0xff459abf, 0xff459abf, 0xfffeb101 };

        this.w = 5;
        this.h = 8;

        // start is virtual, so a subclass override runs here before that subclass's own field
        // initializers and constructor body.
        start();

        this.xs = 0.04227273f;
        this.ys = 0.04227273f;

        // Dividing by the scale keeps the shadow at 1.44 units after scaling: 1.44/0.04227273 ≈
        // 34.
        this.xshadow = 1.44f / xs;
        this.yshadow = 1.44f / ys;

        act = 0;
    }

    @Override
    public void drawDebug(Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        canvas.drawRect(-w / 2, -h / 2, w / 2, h / 2, paDebug);
        canvas.restore();
    }

    protected void scoreCheck() {
        // scorePlus makes a pass count once until restart; it counts when the car is below the
        // player and their centres are closer than both widths combined, the gap truncated to int.
        if (y > gv.player.y && ! scorePlus) {
            scorePlus = true;
            if ((int) Math.abs(x - gv.player.x) < w + gv.player.w) {
                if (!gv.player.crash) {
                    gv.scoreUp(this);
                }
            }
        }
    }

    @Override
    public void update() {

        outOfRoad();
        x += vx;

        if (x < w / 2) {
            switch (act) {
                case 1: x = w / 2; vx = 0; break;
                case 2: vx = -vx; break;
            }
        } else if (x > gv.map.w - w / 2) {
            switch (act) {
                case 1: x = gv.map.w - w / 2; vx = 0; break;
                case 2: vx = -vx; break;
            }
        }
        // Motion is relative to the player, so a car with the player's vy stays still on screen.
        y += vy - gv.player.vy;

        scoreCheck();

        if (y > gv.map.h) {
            destroy();
        }
    }

    protected void start() {

    }

    protected void restart() {
        start();
        scorePlus = false;
    }

    public void play() {
        restart();
    }

    protected void outOfRoad() {

        // Only checked once the car is more than two heights down; any pixel other than opaque
        // black just outside either side pushes it one unit toward the centre and stops its
        // sideways motion.
        if (y > h + h) {
            int left = gv.map.getValue(x - w / 2 - 1, y - h / 2);
            int right = gv.map.getValue(x + w / 2 + 1, y - h / 2);
            if (left != 0xff000000 || right != 0xff000000) {
                if (x > gv.map.w / 2f) {
                    x -= 1;
                    vx = 0;
                } else {
                    x += 1;
                    vx = 0;
                }
            }
        }
    }

    public void push(Enemy enemy) {
        // Keeps the given car at least enemy.h + h above this one, moving it up when they overlap.
        if (this.y < enemy.y + enemy.h + h) {
            enemy.y = this.y - enemy.h - h;
        }
    }

    public void drawTest(Canvas canvas) {

    }
}

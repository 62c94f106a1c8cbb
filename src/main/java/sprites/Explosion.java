/*
 * Short-lived effect drawn from Explosion.vec at a random angle and a scale from 0.01 to 0.11; it
 * adds itself to the effects list and removes itself on its eleventh update.
 */
package sprites;

import game.GameView;

import java.util.Random;

public class Explosion extends Car {

    private int live = 10;

    private Random rd = new Random();

    public Explosion(GameView gameView, float x, float y) {
        super(gameView);

        gameView.effects.add(this);

        this.x = x;
        this.y = y;
        a = rd.nextInt(360);
        this.xs = ys = (rd.nextFloat() + 0.1f) / 10;
    }

    @Override
    public void update() {

        // live starts at 10 and first drops below zero on the eleventh call.
        if (--live < 0) {
            gv.effects.remove(this);
        }
    }
}

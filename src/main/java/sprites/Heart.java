/*
 * Car-shaped sprite drawn from Heart.vec with a 4 by 4 size.
 */
package sprites;

import game.GameView;

public class Heart extends Car {
    public Heart(GameView gameView) {
        super(gameView);

        this.w = 4;
        this.h = 4;

    }
}

/*
 * Sprite that adds itself to the view's effects list when created and removes itself on destroy.
 */
package sprites;

import game.GameView;

public class Effect extends Sprite {

    public Effect(GameView gameView) {
        super(gameView);
        gameView.effects.add(this);
    }

    @Override
    public void destroy() {
        gv.effects.remove(this);
    }
}

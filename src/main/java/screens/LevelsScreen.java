/*
 * Draws only what Sprite draws, and any touch sets the game view's status to 0.
 */
package screens;

import android.graphics.Canvas;
import android.view.MotionEvent;

import game.GameView;

public class LevelsScreen extends Screen {

	public LevelsScreen(GameView gameView) {
		super(gameView);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}
	
	public void onTouch(MotionEvent event) {
		gv.status = 0;
	}
	
}

/*
 * Level-won screen that blinks its Sprite drawing together with a LEVEL text showing
 * gv.ga.app.level plus one, so level 0 reads LEVEL 1. Any touch sets status to 0.
 */
package screens;

import android.graphics.Canvas;
import android.view.MotionEvent;

import game.GameView;

import java.util.Random;

import sprites.GameTextView;

public class WinScreen extends Screen {

	private GameTextView tvLevel;
	private Random rd = new Random();
	private boolean show;
	private int time = 0;

	public WinScreen(GameView gameView) {
		super(gameView);

		init();
	}

	private void init() {
		tvLevel = new GameTextView(gv);
		tvLevel.y = 40;

	}

	@Override
	public void draw(Canvas canvas) {
		canvas.save();
		canvas.scale(gv.rate, gv.rate);

		// blink: toggle visibility every 10 frames
		if (time % 10 == 0) {
			show = !show;
		}
		if (show)
			super.draw(canvas);
		time++;

		if (show) {
			tvLevel.setText("LEVEL " + (gv.ga.app.level + 1));
			tvLevel.draw(canvas);
		}

		canvas.restore();
	}

	public void onTouch(MotionEvent event) {
		gv.status = 0;
	}
}

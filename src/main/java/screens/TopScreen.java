package screens;

import android.graphics.Canvas;
import android.view.MotionEvent;

import game.GameView;

import sprites.GameButton;

public class TopScreen extends Screen {
	private sprites.GameButton btStart;

	public TopScreen(GameView gameView) {
		super(gameView);
		
		init();
	}

	@Override
	public void show() {
		super.show();
		
		btStart.show();
	}
	
	/**
	 * Start keeps its default x. A click plays only when status is -1 or 100; otherwise it just
	 * resets status to 0.
	 */
	private void init() {
		btStart = new GameButton(gv);
		btStart.xStart = btStart.x;
		btStart.yStart = 0;
		
		btStart.setOnClickListener(new GameButton.OnClickListener() {

			@Override
			public void onClick(GameButton view) {
				switch (gv.status) {
				case -1:
				case 100:
					gv.playStart();
					break;
				default:
					gv.status = 0;
				}				
			}
		});
	}
	
	@Override
	public void draw(Canvas canvas) {
		// Drawn in unscaled units. Restore keeps the rate scale from reaching later drawing.
		canvas.save();
		canvas.scale(gv.rate, gv.rate);
		
		btStart.draw(canvas);		
		canvas.restore();
	}

	public void onTouch(MotionEvent event) {		
		btStart.onTouch(event);		
	}	
}

/*
 * Base for the game's screens: a Sprite with a show hook that does nothing unless overridden.
 */
package screens;

import android.graphics.Canvas;

import game.GameView;

import sprites.Sprite;

public class Screen extends Sprite {
	
	public Screen(GameView gameView) {
		super(gameView);
	}
	
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
	}
	
	public void show(){
		
	}
}

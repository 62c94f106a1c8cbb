/*
 * Start screen whose three buttons are drawn in unscaled units under a gv.rate canvas scale, and
 * each button receives every touch event. Start calls gv.playStart when status is -1 or 100, and
 * otherwise sets status to 0. Setting launches SettingActivity, and maps opens a ListMapFileDialog
 * on gv.ga.
 */
package screens;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.MotionEvent;

import basic.game.core.basicgame.SettingActivity;

import dialogs.ListMapFileDialog;

import game.GameView;

import sprites.GameButton;
import sprites.SettingButton;

public class TopScreen extends Screen {
	private GameButton btStart;
	private SettingButton btSetting;
	private GameButton btMaps;

	public TopScreen(GameView gameView) {
		super(gameView);
		
		init();
	}

	@Override
	public void show() {
		super.show();
		
		btStart.show();
		btSetting.show();
		btMaps.show();
	}
	
	private void init() {
		btStart = new GameButton(gv);
		// Start keeps its default x and y; only xStart copies x, and yStart is set to 0.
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

		btSetting = new SettingButton(gv);
		btSetting.text = "SETTING";
		btSetting.xStart = btSetting.x;
		btSetting.yStart = 0;

		btSetting.setOnClickListener(new GameButton.OnClickListener() {

			@Override
			public void onClick(GameButton view) {
				gv.getContext().startActivity(new Intent(gv.getContext(), SettingActivity.class));
			}
		});

		// The road maker's map list, under the settings button.
		btMaps = new GameButton(gv);
		btMaps.text = "MAPS";
		btMaps.y = 108;
		// Maps moves to y 108 with height 10, while its x stays at the button's default and xStart
		// copies it.
		btMaps.h = 10;
		btMaps.xStart = btMaps.x;
		btMaps.yStart = 0;

		btMaps.setOnClickListener(new GameButton.OnClickListener() {

			@Override
			public void onClick(GameButton view) {
				new ListMapFileDialog(gv.ga).show();
			}
		});
	}
	
	@Override
	public void draw(Canvas canvas) {
		canvas.save();
		canvas.scale(gv.rate, gv.rate);
		
		btStart.draw(canvas);		
		btSetting.draw(canvas);
		btMaps.draw(canvas);
		canvas.restore();
	}

	public void onTouch(MotionEvent event) {		
		btStart.onTouch(event);		
		btSetting.onTouch(event);
		btMaps.onTouch(event);
	}	
}

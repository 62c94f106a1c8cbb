/*
 * Game-over screen with replay, share and rate buttons and a text view. init lays them out in
 * unscaled units, draw scales the canvas by gv.rate, and onTouch hands each event to all three
 * buttons. Replay calls gv.again when status is -1 or 100, and otherwise sets status to 0. Share
 * saves the game view's share bitmap to the media store and sends it with a score message, and
 * rate opens the app's store page.
 */
package screens;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.MotionEvent;

import game.GameView;

import java.util.Random;

import sprites.GameButton;
import sprites.GameTextView;

import utilities.PermissionHandler;

public class LoseScreen extends Screen {

	private GameButton btPlayAgain;
	private GameTextView tvGameOver;
	private GameButton btShare;
	private GameButton btRate;
	private Random rd = new Random();

	public LoseScreen(GameView gameView) {
		super(gameView);

		init();
	}

	private void init() {
		btPlayAgain = new GameButton(gv);
		btShare = new GameButton(gv);
		btRate = new GameButton(gv);
		
		btPlayAgain.text = "REPLAY";
		btShare.text = "SHARE";
		btRate.text = "RATE";
		
		btShare.y = 100;
		btRate.y = 100;
		
		// Share and rate are 30 wide at y 100, with x set half the replay button's width to the
		// left and right of the replay button's x.
		btShare.w = btRate.w = 30;
		
		btShare.x = btPlayAgain.x - btPlayAgain.w/2;
		btRate.x = btPlayAgain.x + btPlayAgain.w/2;

		btPlayAgain.setOnClickListener(new GameButton.OnClickListener() {

			@Override
			public void onClick(GameButton view) {
				switch (gv.status) {
				case -1:
				case 100:
					gv.again();
					break;
				default:
					gv.status = 0;
				}
			}
		});
		
		btShare.setOnClickListener(new GameButton.OnClickListener() {

			@Override
			public void onClick(GameButton view) {
				share();
			}
		});
		
		btRate.setOnClickListener(new GameButton.OnClickListener() {

			@Override
			public void onClick(GameButton view) {
				rate();
			}
		});
		
		
		tvGameOver = new GameTextView(gv);
		tvGameOver.y = 40;
		
		// The start positions are assigned after x and y are set. So btPlayAgain.xStart copies the
		// replay button's final x, while share and rate get fixed xStart values of 80 and 0.
		btPlayAgain.yStart = 120;
		btPlayAgain.xStart = btPlayAgain.x;
		
		btRate.yStart = btRate.y;
		btRate.xStart = 0;
		btShare.yStart = btShare.y;
		btShare.xStart = 80;
		
		
	}

	@Override
	public void draw(Canvas canvas) {
		// save and restore keep the gv.rate scale from affecting whatever is drawn after this
		// screen.
		canvas.save();
		canvas.scale(gv.rate, gv.rate);

		btPlayAgain.draw(canvas);
		btShare.draw(canvas);
		btRate.draw(canvas);
		
		// tvGameOver gets no text in this class and receives no touches; it is only drawn.
		tvGameOver.draw(canvas);
		
		canvas.restore();
	}
	
	public void onTouch(MotionEvent event) {
		btPlayAgain.onTouch(event);
		btShare.onTouch(event);
		btRate.onTouch(event);
		
		
	}
	
	/**
	 * Runs the same steps as share, including the permission check and the null check on the media
	 * store path.
	 */
	public void shareOld(){
		
		if (PermissionHandler.RequestPermission((Activity)gv.getContext())){
			
			Bitmap bmp = gv.getBmShare();
			synchronized (bmp) {
				ContentResolver cr = gv.getContext().getContentResolver();
	
				String path = MediaStore.Images.Media.insertImage(cr, bmp, "", null);
				if (path == null) return; // the media store refused the picture
				Uri imgUri = Uri.parse(path);
				String LINK = "https://play.google.com/store/apps/details?id=" + gv.getContext().getPackageName();
				String text = "Hello! I got " + gv.iRoadItem + " points in Soft Road Fighter.\nTry it: " + LINK;
				
				try {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra(Intent.EXTRA_STREAM, imgUri);
					intent.setType("image/png");
					intent.putExtra(Intent.EXTRA_TEXT, text);
					intent.setPackage(gv.getContext().getPackageName());
					
					gv.getContext().startActivity(intent);
									
				} catch (ActivityNotFoundException e) {
					Intent i = new Intent(Intent.ACTION_SEND);  
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra(Intent.EXTRA_STREAM,	imgUri);
					i.setType("image/png");
					i.putExtra(Intent.EXTRA_TEXT, text);
					i.putExtra(Intent.EXTRA_SUBJECT, "Soft Road Fighter game");
					gv.getContext().startActivity(Intent.createChooser(i,	"Share with friends"));
				}
			}
		}	
	}
	
	/**
	 * Tries the market: scheme first. When no installed app handles it, startActivity throws
	 * ActivityNotFoundException and the same page opens as a web link instead.
	 */
	protected void rate(){
		try {
		    gv.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + gv.getContext().getPackageName())));
		} catch (ActivityNotFoundException anfe) {
			gv.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + gv.getContext().getPackageName())));
		}
	}
	

	@Override
	public void show() {
		// Screen.show is empty, so this only calls show on the three buttons.
		super.show();
		btPlayAgain.show();
		btRate.show();
		btShare.show();
	}
	
	/**
	 * Nothing happens unless RequestPermission returns true and the media store takes the
	 * picture. The bitmap is saved to the media store while holding its lock, so code
	 * synchronizing on it cannot change it mid-save.
	 */
	public void share(){

		if (PermissionHandler.RequestPermission((Activity) gv.getContext())) {

			Bitmap bmp = gv.getBmShare();
			synchronized (bmp) {
				ContentResolver cr = gv.getContext().getContentResolver();

				String path = MediaStore.Images.Media.insertImage(cr, bmp,
						"", null);
				// The media store gives null when it refuses the picture, as a full storage does.
				if (path == null) return;
				Uri imgUri = Uri.parse(path);
				// The message reports gv.iRoadItem as the points and ends with a store link built
				// from this app's package name.
				String LINK = "https://play.google.com/store/apps/details?id="
						+ gv.getContext().getPackageName();
				String text = "Hello! I got " + gv.iRoadItem
						+ " points in Soft Road Fighter.\nTry it: " + LINK;

				try {
					Intent intent = new Intent(Intent.ACTION_SEND);
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra(Intent.EXTRA_STREAM, imgUri);
					intent.setType("image/png");
					intent.putExtra(Intent.EXTRA_TEXT, text);
					// setPackage limits the send to activities in this app's own package. If none
					// handles it, startActivity throws ActivityNotFoundException, and the catch
					// below opens a system chooser without that limit and adds a subject line.
					intent.setPackage(gv.getContext().getPackageName());

					gv.getContext().startActivity(intent);

				} catch (ActivityNotFoundException e) {
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra(Intent.EXTRA_STREAM, imgUri);
					i.setType("image/png");
					i.putExtra(Intent.EXTRA_TEXT, text);
					i.putExtra(Intent.EXTRA_SUBJECT, "Soft Road Fighter game");
					gv.getContext().startActivity(
							Intent.createChooser(i, "Share with friends"));
				}
			}
		}
	
	}

}

/*
 * A full-screen, always-on activity whose whole content is a GameView. It keeps the view, the
 * GameApp application object and the ads in public fields, which other code reaches by casting a
 * context to this activity. Window features are set before setContentView. The ads are built once
 * in onStart, after the content exists. The Back key and the storage-permission result change the
 * game view's state.
 */
package basic.game.core.basicgame;

import ads.AdmobAds;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import game.GameApp;
import game.GameView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameActivity extends Activity {

    /**
     * Public so row listeners and other callers can drive the game after casting their context to
     * this activity.
     */
    public GameView gv;

    public GameApp app;

    public AdmobAds admob;

    private Map<Integer, View> views = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must be called before setContentView, or Android throws.
        noTitle();
        full();
        musicStream();
        // The cast works only if the manifest names GameApp as the application class.
        app = (GameApp) getApplicationContext();
        setContentView(gv = new GameView(this));
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity returns to the foreground. The null check means the
        // ads and the banner layout are added only once per instance.
        if (admob == null) {
            admob = new AdmobAds(this);
        }
    }

    // permission สำหรับ android 6 เขียน dynamic check
    public void requestForSpecificPermission(Activity activity, int callBackId) {
        // If the permission is already granted, nothing is requested and
        // onRequestPermissionsResult is never called. The share there runs only after a fresh
        // grant.
        int writeStorage = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<String> remainingPermissions = new ArrayList<>();
        if (writeStorage != PackageManager.PERMISSION_GRANTED) {
            remainingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!remainingPermissions.isEmpty()) {
            ActivityCompat.requestPermissions(activity, remainingPermissions.toArray(new String[remainingPermissions.size()]), callBackId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1133:
                // grantResults can be empty when the request is cancelled. Only the first entry is
                // read, which matches the single permission requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) { // ได้รับอนุญาตแล้ว จึง share
                    gv.scrLose.share();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    // ไม่มี Title
    private void noTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    // เต็มจอ และไม่ให้จอดับ
    private void full() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void musicStream() {
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message on gv.handler, so none runs
        // after the activity is gone.
        super.onDestroy();
        // เคลียร์ handler tasks
        gv.handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back never closes the activity. At status 100 it
        // does nothing. The game thread draws the rows that the save clears, so it waits here.
        synchronized (gv) {
            if (gv.status == GameView.ROAD_MAKER) { //  เซฟข้อมูล block ถ้าอยู่ใน  road maker
                gv.map.road.saveToFile();
                gv.status = 100;
            } else if (gv.status != 100) {  // กลับหน้าแรกของเกม
                // Any other status, for example a running game, becomes 99.
                gv.status = 99;
            }
        }
    }

}

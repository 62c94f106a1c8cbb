/*
 * Plays whole runs through GameView's frame update and touches, checking what a player would meet:
 * the start blink and speed-up, steering, scoring, winning a level, crashing, losing and the lose
 * screen's RATE, SHARE and REPLAY buttons, back during a run, and the sounds. play() and wreck()
 * bring a run to driving and to the lose screen, the two content providers answer for the media
 * store that SHARE writes to, and share() gets through the permission request that comes before
 * sending.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.media.SoundPool;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import basic.game.core.basicgame.R;

import clouds.models.frames.Frame;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowSoundPool;

import sounds.Sound;
import sprites.Enemy;
import sprites.Explosion;
import sprites.LevelUp;
import sprites.ScoreUp;
import sprites.Sprite;
import sprites.TruckA;

public class RunTest extends Harness {

    private void play() throws Exception {
        start();
        tap(40, 80); // START
        // After START, 100 frames of blink pass with the car still, as the first test checks, so
        // frame 101 is the first that drives.
        step(101); // the blink, then the first frame of driving
    }

    /** Holds the left half down until the car has left the road and its wreck has counted down. */
    private void wreck() throws Exception {
        touch(MotionEvent.ACTION_DOWN, 10, 60);
        // The finger stays down, so the car keeps steering left until it leaves the road; 500
        // frames bounds the wait, and status -1 is the lose screen.
        for (int i = 0; i < 500 && gv.status == 0; i++) {
            step(1);
        }
        assertEquals(-1, gv.status);
    }

    /**
     * Matching uses isInstance, so a subclass of the given type counts too.
     */
    private static boolean has(Iterable<? extends Sprite> sprites, Class<?> type) {
        for (Sprite sprite : sprites) {
            if (type.isInstance(sprite)) return true;
        }
        return false;
    }

    @Test
    public void theCarBlinksThenSpeedsUpWhileTheRoadGrowsAndEnemiesCome() throws Exception {
        start();
        tap(40, 80);
        step(100);
        // During the blink the car has no speed and no row has been passed.
        assertEquals(0, gv.player.v, 0);
        assertEquals(0, gv.iRoadItem);
        step(100);
        // After 100 driving frames v is below -1.5, more than five rows have passed and at least
        // one enemy is on the road.
        assertTrue(gv.player.v < -1.5);
        assertTrue(gv.iRoadItem > 5);
        assertFalse(gv.enemies.isEmpty());
        Enemy enemy = gv.enemies.get(0);
        float y = enemy.y;
        step(1);
        // Enemies move on each update, so one frame changes the first one's y.
        assertNotEquals(y, enemy.y, 0);
        // The HUD's progress bar puts a red dot at the share of the level's way done.
        Field wayField = GameView.class.getDeclaredField("way");
        wayField.setAccessible(true);
        float bar = gv.map.h - 14;
        // The bar spans map.h - 14 units and its dot rises as way grows toward 50: with a bar of
        // 100 and way 25 the dot sits at 100 - 50 + 12 = 62, looked for at x 2, both scaled by
        // rate to screen pixels.
        float dot = bar - wayField.getFloat(gv) / 50 * bar + 12;
        assertEquals(Color.RED, screen(1).getPixel((int) (2 * gv.rate), (int) (dot * gv.rate)));
    }

    @Test
    public void holdingAHalfSteersThatWayAndEachPressAndReleaseIsRecorded() throws Exception {
        play();
        // Enemies are cleared each frame so that no crash ends the run while steering is measured.
        stepWithoutEnemies(50);
        float x = gv.player.x;
        // x 10 lies in the left half of the 80-unit width, x 70 in the right.
        touch(MotionEvent.ACTION_DOWN, 10, 60);
        stepWithoutEnemies(20);
        touch(MotionEvent.ACTION_UP, 10, 60);
        assertTrue(gv.player.x < x);
        stepWithoutEnemies(60);
        x = gv.player.x;
        touch(MotionEvent.ACTION_DOWN, 70, 60);
        stepWithoutEnemies(20);
        touch(MotionEvent.ACTION_UP, 70, 60);
        assertTrue(gv.player.x > x);
        // Only presses and releases are recorded, not each held frame: 1 left, -1 released, 2
        // right, -1 released.
        int[] actions = {1, -1, 2, -1};
        assertEquals(actions.length, gv.frames.size());
        for (int i = 0; i < actions.length; i++) {
            Frame frame = gv.frames.get(i);
            assertEquals(actions[i], frame.actionID);
        }
    }

    @Test
    public void passingAnEnemyGivesADollar() throws Exception {
        play();
        step(50);
        // The score lives in GameApp, so it is read from ga.app before and after.
        int score = ga.app.score;
        Enemy enemy = new Enemy(gv);
        // An enemy 6 units right of the car and half a unit above it is passed in one frame, which
        // adds 1 to the score and a ScoreUp effect.
        enemy.x = gv.player.x + 6;
        enemy.y = gv.player.y - 0.5f;
        gv.enemies.add(enemy);
        step(1);
        assertEquals(score + 1, ga.app.score);
        assertTrue(has(gv.effects, ScoreUp.class));
    }

    @Test
    public void fiftyUnitsOfWayWinALevelAndTheTruckJoins() throws Exception {
        start();
        tap(40, 80);
        // The loop runs until status leaves 0 or 3000 frames pass; status 1 is a won level, with
        // the level raised from 0 to 1.
        for (int i = 0; i < 3000 && gv.status == 0; i++) {
            stepWithoutEnemies(1);
        }
        assertEquals(1, gv.status);
        assertEquals(1, gv.level);
        assertTrue(has(gv.effects, LevelUp.class));
        // The truck waits in enemiesReady; a tap at (40, 60) resumes play, and within 100 frames
        // it has moved into enemies.
        assertTrue(has(gv.enemiesReady, TruckA.class));
        tap(40, 60);
        assertEquals(0, gv.status);
        for (int i = 0; i < 100 && !has(gv.enemies, TruckA.class); i++) {
            step(1);
        }
        assertTrue(has(gv.enemies, TruckA.class));
    }

    @Test
    public void runningIntoAnEnemySkids() throws Exception {
        play();
        Enemy enemy = new Enemy(gv);
        enemy.x = gv.player.x - 1;
        // The enemy sits 1 to the left and half the car's height plus 1 above its y, close enough
        // that two frames bring the crash.
        enemy.y = gv.player.y - gv.player.h / 2 - 1;
        gv.enemies.add(enemy);
        step(2);
        assertTrue(gv.player.crash);
        // A crash turns the car to -45 and adds an Explosion effect.
        assertEquals(-45, gv.player.a, 0);
        assertTrue(has(gv.effects, Explosion.class));
    }

    @Test
    public void leavingTheRoadWrecksTheCarThenTheLoseScreenShowsTheBannerAndSaves() throws Exception {
        start();
        ViewGroup content = ga.findViewById(android.R.id.content);
        // The banner is the first child of the second view in the content frame; it shows on the
        // top screen and hides once a run starts.
        View banner = ((ViewGroup) content.getChildAt(1)).getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        tap(40, 80);
        assertEquals(View.GONE, banner.getVisibility());
        // A known score before the run makes the saved value checkable after the loss.
        ga.app.score = 5;
        step(101);
        wreck();
        assertEquals(View.VISIBLE, banner.getVisibility());
        int score = ga.app.score;
        // Zeroing the field and reloading shows the score came back from SharedPreferences, so
        // losing saved it.
        ga.app.score = 0;
        ga.app.load();
        assertEquals(score, ga.app.score);
    }

    @Test
    public void theLoseScreenRatesAndReplays() throws Exception {
        play();
        wreck();
        String page = "details?id=" + ga.getPackageName();
        tap(60, 100); // RATE
        // The first tap opens the store app's market link; Robolectric records the intent even
        // though nothing handles it, since activity checks are off.
        assertEquals("market://" + page, shadowOf(ga).getNextStartedActivity().getDataString());
        // With no store app, the web page opens.
        shadowOf(ga.getApplication()).checkActivities(true);
        ShadowPackageManager pm = shadowOf(ga.getPackageManager());
        ComponentName browser = new ComponentName("browser", "browser.Main");
        pm.addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        pm.addIntentFilterForActivity(browser, web);
        tap(60, 100);
        assertEquals("https://play.google.com/store/apps/" + page,
                shadowOf(ga).getNextStartedActivity().getDataString());
        tap(40, 80); // REPLAY
        assertEquals(0, gv.status);
        // REPLAY starts a new run from row 0.
        assertEquals(0, gv.iRoadItem);
    }

    @Test
    public void replayWhileTheGameThreadRunsKeepsItRunning() throws Exception {
        start();
        // Robolectric never creates the surface itself, so the callback is called by hand.
        gv.surfaceCreated(gv.getHolder()); // the surface starts the game thread
        Field field = GameView.class.getDeclaredField("mThread");
        field.setAccessible(true);
        Thread game = (Thread) field.get(gv);
        try {
            // REPLAY, as fast as touches come, clears the lists that the thread's frames read.
            for (int i = 0; i < 3000 && game.isAlive(); i++) {
                gv.lose();
                for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    gv.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 40 * gv.rate, 80 * gv.rate, 0));
                }
            }
            assertTrue(game.isAlive());
            assertEquals(0, gv.status);
        } finally {
            // In finally, so the surface is given up even when an assertion fails.
            gv.surfaceDestroyed(gv.getHolder());
        }
    }

    /** The media store, as a device has it: each image goes to a file of its own. */
    public static class MediaProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Every insert gets id 1; nothing is stored, and query answers null.
            return ContentUris.withAppendedId(uri, 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                // Each openFile call opens a new temp file, so no two pictures share one.
                File file = File.createTempFile("media", ".jpg");
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
            } catch (IOException e) {
                // openFile may only throw FileNotFoundException, so the IOException from
                // createTempFile is wrapped in one.
                throw new FileNotFoundException(e.getMessage());
            }
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return "image/jpeg";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A media store that refuses every picture, as a full storage does. */
    public static class FullMediaProvider extends MediaProvider {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // A null uri from insert is how a refused insert shows.
            return null;
        }
    }

    /** Loses a run, taps SHARE and grants the storage permission that it asks for. */
    private void share() throws Exception {
        play();
        wreck();
        tap(20, 100); // SHARE
        // SHARE first asks for WRITE_EXTERNAL_STORAGE with request code 1133.
        assertEquals(1133, shadowOf(ga).getLastRequestedPermission().requestCode);
        // Robolectric does not answer the request, so the grant is made in the shadow and the
        // result passed to the activity by hand.
        shadowOf(ga.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ga.onRequestPermissionsResult(1133, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED});
    }

    @Test
    public void shareAsksForStorageThenSendsThePictureWithTheScore() throws Exception {
        // Registers the provider under the media store's authority, "media", so MediaStore inserts
        // and writes reach it.
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        share();
        Intent send = shadowOf(ga).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The text reports the rows passed this run, iRoadItem, as its points.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Hello! I got " + gv.iRoadItem + " points"));
        // The picture goes as a uri in EXTRA_STREAM.
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void shareSendsNothingWhenTheMediaStoreRefusesThePicture() throws Exception {
        Robolectric.setupContentProvider(FullMediaProvider.class, "media");
        share();
        // The last screen asked for stays the permission request.
        assertNotEquals(Intent.ACTION_SEND, shadowOf(ga).getNextStartedActivity().getAction());
    }

    @Test
    public void backShowsTheLevelsScreenDuringARunAndNothingOnTheTopScreen() throws Exception {
        start();
        back();
        // Back on the top screen keeps status 100 and does not finish the activity.
        assertEquals(100, gv.status);
        assertFalse(ga.isFinishing());
        tap(40, 80);
        back();
        // Back during a run shows the levels screen, status 99, and a touch resumes the run at
        // status 0.
        assertEquals(99, gv.status);
        touch(MotionEvent.ACTION_DOWN, 40, 60);
        assertEquals(0, gv.status);
    }

    @Test
    public void everySoundIsLoadedAndPlays() throws Exception {
        start();
        Field poolField = Sound.class.getDeclaredField("soundPool");
        poolField.setAccessible(true);
        ShadowSoundPool pool = shadowOf((SoundPool) poolField.get(null));
        // Clearing plays recorded earlier means only the START tap's sound can satisfy the next
        // check.
        pool.clearPlayed();
        tap(40, 80);
        assertTrue(pool.wasResourcePlayed(R.raw.car_starting));
        for (Field raw : R.raw.class.getFields()) {
            // Each id in R.raw is played and checked under its field name, so a failure names the
            // sound.
            Sound.PLAY(raw.getInt(null));
            assertTrue(raw.getName(), pool.wasResourcePlayed(raw.getInt(null)));
        }
    }
}

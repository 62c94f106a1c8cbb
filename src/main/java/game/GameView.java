/*
 * Runs a driving game on a SurfaceView, drawing the world in an 80 by 120 unit space scaled to fit
 * the screen and switching between menus, play, results and a road editor through the status code.
 * A GameThread repeats update() then doDraw() about 60 times a second while holding the view's
 * lock. Touches go to the current screen, the joystick or the road editor. The play methods reset
 * the run's state and load a map before setting status to 0, after which update() moves every
 * sprite and adds to way. checkWin and getPercentWay compare way against 50 units per level, and
 * win, levelUp and lose switch to the result screens and can capture a share image of the game.
 */
package game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import basic.game.core.basicgame.GameActivity;
import basic.game.core.basicgame.R;

import clouds.models.EnemyItem;
import clouds.models.frames.Frame;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import alvavik.Joytic;

import levels.EnemyLevel;
import levels.Level;
import levels.RoadLevel;

import maps.MapGame;

import res.ResHandler;

import screens.LevelsScreen;
import screens.LoseScreen;
import screens.TopScreen;
import screens.WinScreen;

import sounds.Sound;

import sprites.Enemy;
import sprites.Heart;
import sprites.Home;
import sprites.LevelUp;
import sprites.Player;
import sprites.RoadBorderLeft;
import sprites.RoadBorderRight;
import sprites.RoadItem;
import sprites.RoadMarker;
import sprites.ScoreUp;
import sprites.Sprite;
import sprites.StartingLine;
import sprites.Tree;
import sprites.TruckA;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Distance in way units that one level covers, so level n spans way from 50n to 50(n+1).
     */
    private static final int wayLevel = 50;
    private StartingLine startingLine;
    /**
     * Distance travelled in the current run, reset to 0 by play(DataInputStream) and increased in
     * update() as the player moves.
     */
    private float way;
    public GameActivity ga;
    public static Context CTX;
    /**
     * rate is screen pixels per virtual unit, and dx, dy is the offset applied to the world layers
     * before they are drawn.
     */
    public float width, height, rate, dx, dy;
    /**
     * status selects what is drawn and touched: 100 top screen, 99 level list, 0 playing, 1 win,
     * -1 lose, ROAD_MAKER editor. The view starts on the top screen.
     */
    public int level, status = 100, frameID;
    public Handler handler = new Handler();
    public Player player;
    public MapGame map;

    public static final int ROAD_MAKER = 101;

    public List<Sprite> roadBorders = new ArrayList<Sprite>();
    public List<Enemy> enemies = new ArrayList<>();
    /**
     * Trucks created by levelUp wait here, and play(DataInputStream) empties the list for each
     * run.
     */
    public List<Enemy> enemiesReady = new ArrayList<>();

    public List<Sprite> sprites = new ArrayList<>();
    public List<Tree> trees = new ArrayList<>();
    public List<Home> homes = new ArrayList<>();
    public List<Sprite> effects = new ArrayList<>();
    public List<EnemyItem> enemyItems = new ArrayList<>();
    private Paint paBkgr = new Paint(), paBar, paInfor, paText, paTextBorder;
    public int iRoadItem;
    public ArrayList<Frame> frames;
    public RoadLevel[] roadLevels;
    public EnemyLevel[] enemyLevels;
    public Level[] levelList;
    private Paint paGps, paGpsPlayer;
    public List<EnemyItem> lstDx;
    public int iDx;
    private Heart heart;

    private LevelsScreen scrLevels;
    private TopScreen scrTop;

    private WinScreen scrWin;
    public LoseScreen scrLose;
    public Joytic joytic;
    private Bitmap bmBkgr;

    private GameThread mThread;

    public GameView(Context context) {
        super(context);
        // An alpha of 127 is about half opacity.
        paBkgr.setAlpha(127);
        paBar = new Paint();
        paInfor = new Paint();
        paBar.setStyle(Style.FILL_AND_STROKE);
        paBar.setColor(Color.BLACK);
        paInfor.setStyle(Style.FILL_AND_STROKE);
        paInfor.setColor(Color.WHITE);
        paInfor.setTextAlign(Align.CENTER);
        // The size is in virtual units because this paint draws on the canvas after it is scaled
        // by rate, so 4 units become 4 * rate pixels.
        paInfor.setTextSize(4);
        paText = new Paint();
        paText.setTextAlign(Align.CENTER);
        paText.setColor(0xff1d7449);
        paTextBorder = new Paint();
        paTextBorder.setStyle(Style.STROKE);
        paTextBorder.setStrokeWidth(1);
        paTextBorder.setColor(0xff2bb673);
        frames = new ArrayList<Frame>();
        // 13 road settings, and initLevels pairs each one with the enemy settings below.
        roadLevels = new RoadLevel[] {
            new RoadLevel(60, 10, 4, false),
            new RoadLevel(60, 20, 2, false),
            new RoadLevel(60, 10, 2, false),
            new RoadLevel(60, 20, 5, false),
            new RoadLevel(60, 10, 5, false),

            new RoadLevel(60, 20, 2, true),
            new RoadLevel(60, 10, 2, true),
            new RoadLevel(60, 20, 5, true),
            new RoadLevel(60, 10, 5, true),

            new RoadLevel(40, 20, 2, true),
            new RoadLevel(40, 10, 2, true),
            new RoadLevel(40, 20, 5, true),
            new RoadLevel(40, 10, 5, true)};
        // 25 enemy settings in five groups of five. The first argument steps down from 5 to 1
        // across the groups, and the array's second value runs 0 to 4 within each group, except
        // the first group, which starts at 4.
        enemyLevels = new EnemyLevel[] {
            new EnemyLevel(5, new int[] { 4 }),
            new EnemyLevel(5, new int[] { 1 }),
            new EnemyLevel(5, new int[] { 2 }),
            new EnemyLevel(5, new int[] { 3 }),
            new EnemyLevel(5, new int[] { 4 }),

            new EnemyLevel(4, new int[] { 0 }),
            new EnemyLevel(4, new int[] { 1 }),
            new EnemyLevel(4, new int[] { 2 }),
            new EnemyLevel(4, new int[] { 3 }),
            new EnemyLevel(4, new int[] { 4 }),

            new EnemyLevel(3, new int[] { 0 }),
            new EnemyLevel(3, new int[] { 1 }),
            new EnemyLevel(3, new int[] { 2 }),
            new EnemyLevel(3, new int[] { 3 }),
            new EnemyLevel(3, new int[] { 4 }),

            new EnemyLevel(2, new int[] { 0 }),
            new EnemyLevel(2, new int[] { 1 }),
            new EnemyLevel(2, new int[] { 2 }),
            new EnemyLevel(2, new int[] { 3 }),
            new EnemyLevel(2, new int[] { 4 }),

            new EnemyLevel(1, new int[] { 0 }),
            new EnemyLevel(1, new int[] { 1 }),
            new EnemyLevel(1, new int[] { 2 }),
            new EnemyLevel(1, new int[] { 3 }),
            new EnemyLevel(1, new int[] { 4 }) };
        // 25 enemy settings times 13 road settings gives 325 slots, which initLevels fills
        // completely.
        levelList = new Level[25 * 13];
        paGps = new Paint();
        paGpsPlayer = new Paint();
        paGps.setStrokeWidth(1);
        paGpsPlayer.setColor(Color.RED);
        paGpsPlayer.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/digital-7 (italic).ttf"));
        paGpsPlayer.setTextSize(4);
        lstDx = new ArrayList<>();
        iDx = 0;
        CTX = context;
        // ga must be set before full(), which reads the display through it. full() runs before
        // init(), so width, height and rate already hold their values when init() builds the
        // sprites and screens.
        ga = (GameActivity) context;
        ga.app.load();
        bmBkgr = ResHandler.GetBitmap("bkgr.jpg");
        full();
        init();
        // The thread started here is never set running, so its loop ends at once. The thread that
        // draws is the one surfaceCreated starts after finding this one no longer alive.
        loopByThread();
        paInfor.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/digital-7 (italic).ttf"));
    }

    private void full() {
        width = ga.getWindowManager().getDefaultDisplay().getWidth();
        height = ga.getWindowManager().getDefaultDisplay().getHeight();
        float vwidth = 80, vheight = 120;
        // Picks the smaller of the two scale factors so the whole 80 by 120 space fits on the
        // screen. For example, a 1080 by 1920 display gives 13.5 against 16, so rate is 13.5 and
        // the width fills the screen.
        if (width / vwidth < height / vheight) {
            rate = width / vwidth;
        } else {
            rate = height / vheight;
        }
    }

    private void init() {
        joytic = new Joytic(this);
        map = new MapGame(this);
        player = new Player(this);
        heart = new Heart(this);
        startingLine = new StartingLine(this);
        int rowCount = 6;
        int blockCount;
        for (int i = 0; i < rowCount; i++) {
            RoadMarker line = new RoadMarker(this);
            // Markers are spaced two of their heights apart, so each one is followed by a gap of
            // equal length.
            line.y = i * line.h * 2;
            sprites.add(line);
        }
        blockCount = 12;
        for (int c = 0; c < blockCount; c++) {
            RoadBorderLeft blcLeft = new RoadBorderLeft(this);
            // Even and odd blocks alternate between two greys to give the striped kerb on each
            // side of the road.
            blcLeft.setFillColor((c % 2 == 0) ? 0xff808080 : 0xffb3b3b3);
            blcLeft.y = c * blcLeft.h;
            roadBorders.add(blcLeft);
        }
        for (int c = 0; c < blockCount; c++) {
            RoadBorderRight blcRight = new RoadBorderRight(this);
            blcRight.setFillColor((c % 2 == 0) ? 0xff808080 : 0xffb3b3b3);
            blcRight.y = c * blcRight.h;
            roadBorders.add(blcRight);
        }
        for (int i = 0; i < rowCount; i++) {
            Tree tree = new Tree(this);
            tree.y = i * tree.h * 2;
            trees.add(tree);
        }
        rowCount = 3;
        for (int i = 0; i < rowCount; i++) {
            Home home = new Home(this);
            // Homes start half a height down and are spaced four heights apart, which makes them
            // sparser than the trees.
            home.y = i * home.h * 4 + home.h / 2;
            homes.add(home);
        }
        scrLevels = new LevelsScreen(this);
        scrTop = new TopScreen(this);
        // Matches the initial status of 100, so the top screen is the first thing drawn and
        // touched.
        scrTop.show();
        scrLose = new LoseScreen(this);
        scrWin = new WinScreen(this);
        initLevels();
    }

    private void initLevels() {
        // Fills levelList in blocks of five enemy settings for every road setting. Index 0 is
        // Level(0,0), index 4 is Level(4,0), index 5 is Level(0,1), and index 65 starts the next
        // block at Level(5,0).
        int level = 0;
        for (int i = 0; i < 25 / 5; i++) {
            for (int j = 0; j < roadLevels.length; j++) {
                for (int k = i * 5; k < i * 5 + 5; k++) {
                    Level l = new Level(k, j);
                    levelList[level] = l;
                    level++;
                }
            }
        }
    }

    protected void doDraw(Canvas canvas) {
        drawGame(canvas, rate);
        // The game is drawn first in every state, so the menu and result screens appear as
        // overlays on top of the frozen or live road.
        switch (status) {
            case 99:
                scrLevels.draw(canvas);
                break;
            case 100:
                scrTop.draw(canvas);
                break;
            case 1:
                scrWin.draw(canvas);
                break;
            case -1:
                scrLose.draw(canvas);
                break;
        }
    }

    private void drawGame(Canvas canvas, float rate) {
        // The color fills the whole canvas before scaling, which covers any screen area outside
        // the 80 by 120 space.
        canvas.drawColor(map.road.bkColor);
        canvas.save();
        canvas.scale(rate, rate);
        canvas.save();
        // The first save keeps the scaled but unshifted state, so after the restore below
        // drawInfor draws its bars at fixed positions regardless of dx and dy.
        canvas.translate(dx, dy);
        map.road.draw(canvas);
        startingLine.draw(canvas);
        // Shadows of every object are drawn before any object, so no shadow can cover a car, tree
        // or home.
        if (ga.app.showShadow) {
            for (int i = 0; i < enemies.size(); i++) {
                enemies.get(i).drawShadow(canvas);
            }
            player.drawShadow(canvas);
            for (int i = 0; i < trees.size(); i++) {
                trees.get(i).drawShadow(canvas);
            }
            for (int i = 0; i < homes.size(); i++) {
                homes.get(i).drawShadow(canvas);
            }
        }
        // Draw order sets overlap: enemies and the player lie under homes and trees, and effects
        // are drawn last, on top.
        for (int i = 0; i < enemies.size(); i++) {
            enemies.get(i).draw(canvas);
        }
        player.draw(canvas);
        for (int i = 0; i < homes.size(); i++) {
            homes.get(i).draw(canvas);
        }
        for (int i = 0; i < trees.size(); i++) {
            trees.get(i).draw(canvas);
        }
        for (int i = 0; i < effects.size(); i++) {
            effects.get(i).draw(canvas);
        }
        canvas.restore();
        drawInfor(canvas);
        canvas.restore();
    }

    private void drawInfor(Canvas canvas) {
        final float h = canvas.getHeight();
        // Black bar across the top 10 units holding the level, score and speed text, plus a second
        // bar from the map's bottom to the canvas bottom, converted from pixels to units by
        // dividing by rate.
        canvas.drawRect(0, 0, 80, 10, paBar);
        canvas.drawRect(0f, map.h, 80, h / rate, paBar);

        paInfor.setTextAlign(Align.LEFT);
        canvas.drawText("LEVEL " + (level + 1), 0, 6.6666665f, paInfor);
        paInfor.setTextAlign(Align.RIGHT);
        // Speed shows -v times 100, capped at 400 once v drops below -4. For example, v = -2.5
        // shows 250km/h and v = -6 shows 400km/h.
        canvas.drawText((int) (((player.v < -4) ? 4 : -player.v) * 100) + "km/h", 80, 6.6666665f, paInfor);
        paInfor.setTextAlign(Align.CENTER);
        canvas.drawText("" + iRoadItem, 40, 6.6666665f, paInfor);
        canvas.drawText("" + frameID, 40, 16.666666f, paInfor);
        // The progress track is 14 units shorter than the map, starting at y 12, just below the
        // top bar.
        final float h2 = map.h - 14;
        // Fraction of the current level travelled, scaled to track length. For example, way 75 at
        // level 1 gives (75 - 50) / 50 = 0.5, so half of h2.
        float hpath = (way - level * wayLevel) / wayLevel * h2;

        // progress bar on the left edge showing how far the player got in the current level
        if (status == 0) {
            canvas.drawLine(2, 12, 2, h2 + 12, paGps);
            // The dot rises from the bottom of the track at the level start to the top as the
            // level is completed.
            canvas.drawCircle(2, h2 - hpath + 12, 1, paGpsPlayer);
            canvas.drawText("" + getPercentWay() + "%", 4, h2 - hpath + 12, paGpsPlayer);
        }
    }

    private void update() {
        int i;
        // Only status 0 advances the world, so menus and result screens leave every sprite and way
        // unchanged.
        if (status == 0) {
            map.update();
            for (i = 0; i < sprites.size(); i++) {
                sprites.get(i).update();
            }
            for (i = 0; i < roadBorders.size(); i++) {
                roadBorders.get(i).update();
            }
            startingLine.update();
            map.road.update();
            for (i = 0; i < enemies.size(); i++) {
                enemies.get(i).update();
            }
            // Each enemy is pushed against the next one in the list after all enemies have moved,
            // so the check sees this frame's positions.
            for (i = 0; i < enemies.size() - 1; i++) {
                enemies.get(i).push(enemies.get(i + 1));
            }
            player.update();
            for (i = 0; i < homes.size(); i++) {
                homes.get(i).update();
            }
            for (i = 0; i < trees.size(); i++) {
                trees.get(i).update();
            }
            for (i = 0; i < effects.size(); i++) {
                effects.get(i).update();
            }
            map.drawDebug();
            // Moving forward means a negative vy, which makes way grow. For example, vy = -300
            // adds 3 units per frame.
            way -= player.vy / 100.0;
            joytic.update();
            frameID++;
        }
    }

    private void loop() {
        update();
        invalidate();
        handler.post(new Runnable() {
            @Override
            public void run() {
                loop();
            }
        });
    }

    private class GameThread extends Thread {
        private volatile boolean running = false;
        private GameView gameView;
        private SurfaceHolder mHolder;
        private long t, tshow;
        public int fps;

        public GameThread(GameView myView) {
            gameView = myView;
            mHolder = gameView.getHolder();
        }

        /**
         * Sets fps only about once a second, from the length of the last frame alone. For example,
         * a 20 ms frame gives 50.
         */
        private void fpsCheck() {
            long n = System.currentTimeMillis();
            if (t - tshow > 1000) {
                tshow = t;
                fps = (int) (1000 / (n - t));
            }
            t = n;
        }

        public void setRunning(boolean b) {
            running = b;
        }

        @Override
        public void run() {
            Canvas mCanvas;
            long m;
            while (running) {
                // Start time of the frame, later used to work out how long to sleep.
                m = System.currentTimeMillis();
                fpsCheck();
                mCanvas = null;
                // The update runs on this thread before the canvas is locked, so the draw sees the
                // state of this frame. Both hold the view's lock, as the UI thread does while a
                // touch, the Back key or the map list changes the lists that they read.
                synchronized (gameView) {
                    gameView.update();
                }
                try {
                    mCanvas = mHolder.lockCanvas();
                    synchronized (gameView) {
                        if (mCanvas != null) {
                            gameView.doDraw(mCanvas);
                        }
                    }
                } finally {
                    if (mCanvas != null) {
                        mHolder.unlockCanvasAndPost(mCanvas);
                    }
                }
                //sleep
                m = 1000 / 60 - (System.currentTimeMillis() - m);
                // 1000 / 60 is 16 in integer math, so a frame that took 5 ms sleeps 11, and one
                // slower than 16 ms does not sleep at all.
                if (m > 0) {
                    try {
                        Thread.sleep(m);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }
    }

    /**
     * Stacks the loaded road items 10 units apart upward, with item i at y = -10i, and hands
     * touches to the road editor. Returns false, and opens nothing, when the file can't be opened.
     */
    public synchronized boolean roadMaker(File f) {
        map.road.file = f;
        if (f != null) {
            if (!map.load(f)) return false;
        } else
            map.load("map0");
        // The loaded items replace whatever the road held, so the editor starts from the loaded
        // rows only.
        map.road.items.clear();
        for (int i = 0; i < map.road.itemsTmp.size(); i++) {
            RoadItem item = map.road.itemsTmp.get(i);
            item.points[0].y = -i * 10;
            item.points[1].y = -i * 10;
            map.road.items.add(item);
        }
        status = ROAD_MAKER;
        return true;
    }

    public synchronized void roadMakerGen(File f) {
        map.road.file = f;
        if (f != null) map.load(f);
        else
            map.load("map0");
        map.road.items.clear();
        // xi sets the wavelength of the generated curve. It starts at 16, moves in steps of 0.1
        // down to about 4 and back, so the bends tighten and widen along the road.
        float xi = 16, dx = 0.1f;
        for (int i = 0; i < map.road.itemsTmp.size(); i++) {
            RoadItem item = map.road.itemsTmp.get(i);
            item.points[0].y = -i * 10;
            item.points[1].y = -i * 10;
            // Road centre sways up to 10 units either side of x 40, and the int cast snaps it to
            // whole units. Row 0 is centred at 40.
            float x = 40 + (int) (10.0 * Math.sin(i / xi));
            xi += dx;
            if (xi <= 4) dx = 0.1f;
            else if (xi >= 16) dx = -0.1f;
            // Each row is 48 units wide, so row 0 spans x 16 to 64.
            float d = 24;
            item.points[0].x = x - d;
            item.points[1].x = x + d;
            map.road.items.add(item);
        }
        status = ROAD_MAKER;
    }

    public void again() {
        map.road.randomColor();
        map.road.init();
        play();
    }

    public void playStart() {
        map.road.randomColor();
        map.road.init();
        play();
    }

    private void play() {
        // Clears every per-run list and counter before the map loads, so nothing from the last run
        // is carried over, including the shared enemy index and auto mode.
        lstDx.clear();
        iDx = 0;
        joytic.move = -1;
        joytic.hold = false;
        enemies.clear();
        enemyItems.clear();
        frames.clear();
        iRoadItem = 0;
        level = 0;
        ga.app.level = 0;
        frameID = 0;
        joytic.frameIndex = 0;
        enemyIndex = 0;
        auto = false;
        try {
            // Any failure to open the bundled map is only printed, and status then stays as it
            // was.
            play(new DataInputStream(getContext().getAssets().open("maps/map0")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The road is initialised again after loading, so its rows are rebuilt from the newly
        // loaded map.
        map.road.init();
    }

    /**
     * Returns false, and starts nothing, when the file can't be opened.
     */
    public synchronized boolean play(File f) {
        // Saving an edited map clears the road's rows, and Player.start needs them.
        map.road.init();
        try {
            play(new DataInputStream(new FileInputStream(f)));
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void play(DataInputStream in) {
        ga.admob.bannerhide();
        // The map is read from the stream before the sprites reset, so each play() below starts on
        // the newly loaded road.
        map.load(in);
        way = 0;
        // These values are static, so they are reset for every EnemyLevel at the start of each
        // run.
        EnemyLevel.EnemySpace = 10;
        EnemyLevel.EnemySquere = 0;
        player.play();
        startingLine.play();
        for (Tree tree : trees) {
            tree.play();
        }
        for (Home home : homes) {
            home.play();
        }
        // Enemies are cleared here as well, so the File and asset entries both start with an empty
        // road.
        enemies.clear();
        enemiesReady.clear();
        status = 0;
    }

    public int enemyIndex;

    public void scoreUp(Enemy car) {
        new ScoreUp(car);
    }

    /**
     * Saves the app's state after switching to the lose screen and showing the ads.
     */
    public void lose() {
        ga.admob.bannershow();
        ga.admob.interstitialshow();
        status = -1;
        scrLose.show();
        ga.app.save();
    }

    public void levelUp() {
        Sound.PLAY(R.raw.bonus);
        TruckA truck = new TruckA(this);
        // The truck is queued in enemiesReady rather than added to the enemies on the road.
        enemiesReady.add(truck);
        level++;
        win();
        // The old bitmap is recycled before replacing it, which frees its pixel memory at once.
        // The new capture shows the road without the win overlay, because drawGame draws no
        // screens.
        if (bmShare != null && !bmShare.isRecycled()) bmShare.recycle();
        bmShare = getShareBitmap((int) width, (int) height);
    }

    public void readyShare() {
        if (bmShare != null && !bmShare.isRecycled()) bmShare.recycle();
        bmShare = getShareBitmap((int) width, (int) height);
    }

    public void win() {
        status = 1;
        // ga.app.level holds the highest level reached, and the LevelUp effect appears only when
        // this run goes beyond it.
        if (ga.app.level < level) {
            ga.app.level = level;
            new LevelUp(this);
        }
    }

    private Bitmap bmShare;

    public Bitmap getBmShare() {
        // Captures the game lazily the first time it is needed if no level-up or readyShare has
        // done so already.
        if (bmShare == null) {
            bmShare = getShareBitmap((int) width, (int) height);
        }
        // Draws the score onto the cached bitmap itself, so each call stamps it again in the same
        // place.
        markScore(bmShare);
        return bmShare;
    }

    private Bitmap getShareBitmap(int w, int h) {
        // Same fitting rule as full(), but for the requested size, so the whole 80 by 120 space
        // fits in the bitmap.
        float vwidth = 80, vheight = 120, rate = 1;
        if (w / vwidth < h / vheight) {
            rate = w / vwidth;
        } else {
            rate = h / vheight;
        }
        // RGB_565 uses two bytes per pixel and no alpha, which is enough for an opaque screenshot.
        Bitmap bmShare = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvasShare = new Canvas(bmShare);
        drawGame(canvasShare, rate);
        return bmShare;
    }

    private void markScore(Bitmap bmShare) {
        Canvas canvasShareAddCurrentScore = new Canvas(bmShare);
        // The stamp is centred horizontally a quarter of the way down and tilted 15 degrees. For
        // example, on 1080 by 1920 it is a 540 by 192 box centred at (540, 480).
        float rotate = 15;
        float x = bmShare.getWidth() / 2;
        float y = bmShare.getHeight() / 4;
        float w = bmShare.getWidth() / 2;
        float h = bmShare.getHeight() / 10;
        paText.setTextSize(h);
        canvasShareAddCurrentScore.save();
        canvasShareAddCurrentScore.translate(x, y);
        canvasShareAddCurrentScore.rotate(rotate);
        canvasShareAddCurrentScore.drawRect(-w / 2, -h / 2, w / 2, h / 2, paTextBorder);
        // Offsetting the baseline by a third of the text size brings the digits close to the box's
        // vertical centre.
        canvasShareAddCurrentScore.drawText("" + iRoadItem, 0, paText.getTextSize() / 3, paText);
        canvasShareAddCurrentScore.restore();
    }

    @Override
    public void surfaceCreated(SurfaceHolder arg0) {
        // A new thread is made only once the previous one has ended, which surfaceDestroyed waits
        // for. A Thread cannot be started twice.
        if (!mThread.isAlive()) {
            mThread = new GameThread(this);
            mThread.setRunning(true);
            mThread.start();
        }
    }

    @Override
    public synchronized boolean onTouchEvent(MotionEvent event) {
        switch (status) {
            case 100:
                scrTop.onTouch(event);
                break;
            case 1:
                scrWin.onTouch(event);
                break;
            case -1:
                scrLose.onTouch(event);
                break;
            case 0:
                joytic.touch(event);
                break;
            case 99:
                scrLevels.onTouch(event);
                break;
            case ROAD_MAKER:
                map.road.onTouch(event);
                break;
            // Any status outside the listed ones starts a fresh run from the bundled map.
            default:
                play();
        }
        return true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    public int getPercentWay() {
        // Percentage of the current level covered, truncated to an int. For example, way 62.5 at
        // level 1 gives 25.
        return (int) ((way - level * wayLevel) / wayLevel * 100);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clears the flag and waits while the thread finishes the current frame and leaves its
        // loop, so the surface is no longer drawn on and surfaceCreated starts a new thread.
        if (mThread.isAlive()) {
            mThread.setRunning(false);
            try {
                mThread.join();
            } catch (InterruptedException e) {
            }
        }
    }

    private void loopByThread() {
        getHolder().addCallback(this);
        // Registering the callback first ensures surfaceCreated and surfaceDestroyed reach this
        // view to manage the thread.
        mThread = new GameThread(this);
        mThread.start();
    }

    public boolean auto;

    public boolean checkWin() {
        // True once way has moved past the end of the current level. At level 0, that means way
        // above 50.
        return way - level * wayLevel > wayLevel;
    }

    /**
     * Starts a run from the bundled map like play(), but sets auto to true and keeps the contents
     * of lstDx, enemyItems and frames.
     */
    public void autoPlay() {
        iDx = 0;
        joytic.move = -1;
        joytic.hold = false;
        enemies.clear();
        iRoadItem = 0;
        level = 0;
        ga.app.level = 0;
        frameID = 0;
        joytic.frameIndex = 0;
        enemyIndex = 0;
        try {
            play(new DataInputStream(getContext().getAssets().open("maps/map0")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The frame counters are zeroed again after loading, so both start from the first frame of
        // the new run.
        status = 0;
        frameID = 0;
        joytic.frameIndex = 0;
        auto = true;
        map.road.init();
    }
}

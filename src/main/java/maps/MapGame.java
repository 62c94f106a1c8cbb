/*
 * Keeps an 80×120 RGB_565 bitmap used as a lookup image and fills the Road's rows. drawDebug
 * repaints that bitmap green and draws the road and enemy debug shapes onto it, and getValue
 * samples it. Rows in road.itemsTmp come from converting a PNG asset row by row (load0 and load00,
 * which also write the result to external storage through save), or from pairs of floats read from
 * an asset or a File. getLevelProperties picks the settings for gv.level from a fixed table,
 * cycling through it.
 */
package maps;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;

import game.GameView;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import levels.EnemyLevel;
import levels.LevelProperties;
import levels.RoadLevel;

import res.ResHandler;

import sprites.Road;
import sprites.RoadItem;
import sprites.Sprite;

public class MapGame extends Sprite {

    public Road road;
    private Canvas bitmapCanvas;

    /**
     * Fifteen entries, indexed by level modulo 15; level 0 gets enemySquere 9 with the default
     * road and enemy settings.
     */
    private LevelProperties[] levelProperties = { new LevelProperties(9), new LevelProperties(8, new RoadLevel(100)),
            new LevelProperties(7, new EnemyLevel(10, new int[]{1})),
            new LevelProperties(6, new RoadLevel(100), new EnemyLevel(10, new int[]{1})),
            new LevelProperties(5, new EnemyLevel(10, new int[]{1, 2})),
            new LevelProperties(5, new RoadLevel(100), new EnemyLevel(10, new int[]{1, 2})),
            new LevelProperties(5, new EnemyLevel(10, new int[]{1, 2, 3})),
            new LevelProperties(5, new RoadLevel(100), new EnemyLevel(10, new int[]{1, 2, 3})),
            new LevelProperties(4, new EnemyLevel(10, new int[]{1, 2, 3, 4})),
            new LevelProperties(4, new RoadLevel(100), new EnemyLevel(10, new int[]{1, 2, 3, 4})),
            new LevelProperties(4, new RoadLevel(100, 8)),
            new LevelProperties(3, new RoadLevel(100, 8), new EnemyLevel(10, new int[]{1})),
            new LevelProperties(3, new RoadLevel(100, 8), new EnemyLevel(10, new int[]{1, 2})),
            new LevelProperties(3, new RoadLevel(100, 8), new EnemyLevel(10, new int[]{1, 2, 3})),
            new LevelProperties(3, new RoadLevel(100, 8), new EnemyLevel(10, new int[]{1, 2, 3, 4})) };

    /**
     * Starts at -1 so the first call with any non-negative gv.level selects a table entry.
     */
    private int level = -1;
    private LevelProperties currentLevelProperties;

    public MapGame(GameView gameView) {
        super(gameView);
        this.w = 80;
        this.h = 120;
        bm = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.RGB_565);
        bitmapCanvas = new Canvas(bm);
        pa.setAntiAlias(false);
        paFill.setColor(0xFF636563);
        paFill.setStyle(Paint.Style.FILL);

        road = new Road(gameView);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(bm, 0, 0, pa);
    }

    /**
     * Points above the top read as black and points left or right of the bitmap read as the same
     * green that drawDebug clears to, so they look like uncovered area.
     */
    public int getValue(float sx, float sy) {
        if (sy < 0) return 0xFF000000;
        if (sx < 0 || sx >= w) return 0xFF00FF00;
        return bm.getPixel((int) sx, (int) sy);
    }

    public void drawDebug() {
        // The green clear comes first; any pixel that the road and enemies do not cover then reads
        // as green in getValue.
        bitmapCanvas.drawColor(0xFF00FF00);
        road.drawDebug(bitmapCanvas);
        for (int i = 0; i < gv.enemies.size(); i++) {
            gv.enemies.get(i).drawDebug(bitmapCanvas);
        }
    }

    public void drawRect(Canvas canvas) {
        canvas.drawRect(0, 0, w, h, paFill);
    }

    public void load0(String name) {
        road.itemsTmp.clear();
        Bitmap bitmap = ResHandler.GetBitmap("maps/map5.png");

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Each bitmap row becomes one RoadItem placed at y = row × 10.
        for (int y = 0; y < height; y++) {
            RoadItem item = new RoadItem(gv);
            int[] x = new int[2];
            int index = 0;
            // The first black pixel goes to x[0]; every later one overwrites x[1], so with black
            // pixels at 10, 40 and 55 the edges are 10 and 55. A row with one black pixel leaves
            // x[1] at 0.
            for (int x0 = 0; x0 < width; x0++) {
                int pixel = bitmap.getPixel(x0, y);
                if (pixel == 0xFF000000){
                    x[index] = x0;
                    index++;
                    if (index > 1) index = 1;
                }
            }
            item.points[0].x = x[0];
            item.points[0].y = y * 10;

            item.points[1].x = x[1];
            item.points[1].y = y * 10;
            // Row colors alternate between two greys, even rows darker.
            item.color = y % 2 == 0 ? 0xFF808080 : 0xFFB3B3B3;
            road.itemsTmp.add(item);
        }
        save("map5");
    }
    public void load00(String name) {
        road.itemsTmp.clear();
        Bitmap bitmap = ResHandler.GetBitmap("maps/map3.png");

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        for (int y = 0; y < height; y++) {
            RoadItem item = new RoadItem(gv);
            // Every black pixel overwrites both edges, so the road is 48 wide and centred on the
            // last black pixel in the row; a black pixel at 100 gives edges 76 and 124.
            for (int x0 = 0; x0 < width; x0++) {
                int pixel = bitmap.getPixel(x0, y);
                if (pixel == 0xFF000000){
                    item.points[0].x = x0 - 24;
                    item.points[1].x = x0 + 24;
                }
            }
            item.points[0].y = y * 10;
            item.points[1].y = y * 10;
            item.color = y % 2 == 0 ? 0xFF808080 : 0xFFB3B3B3;
            road.itemsTmp.add(item);
        }
        save("map3");
    }
    private void save(String name){
        // Output goes to a "smoothly" folder under external storage, created if absent.
        File path = new File(Environment.getExternalStorageDirectory(), "smoothly");
        if (!path.exists()) path.mkdir();
        File file = new File(path, name);
        try {
            DataOutputStream dos = new DataOutputStream(new FileOutputStream(file));
            // Only the two x values of each row are written, as big-endian floats, left then
            // right; y is not stored, since load rebuilds rows by their position in the stream.
            for (RoadItem item : road.itemsTmp) {
                dos.writeFloat(item.points[0].x);
                dos.writeFloat(item.points[1].x);
            }
            dos.flush();
            dos.close();
        } catch (IOException e){
            e.printStackTrace();
        }
    }

    public void load(String name){
        try {
            AssetManager am = gv.getContext().getAssets();
            // Reads from the app's assets under maps/; a failure to open is printed and the rows
            // stay unchanged.
            DataInputStream  dis = new DataInputStream(am.open("maps/" + name));
            load(dis);
        } catch (IOException e){
            e.printStackTrace();
        }
    }

    /**
     * Returns false when the file can't be opened; the rows stay as they were.
     */
    public boolean load(File file) {
        try {
            DataInputStream dis = new DataInputStream (new FileInputStream(file));
            load(dis);
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Reads float pairs until 1200 items or an IOException, so end of stream ends the loop. A lone
     * trailing float is dropped. Item colors alternate by index. The stream is closed at the end.
     */
    public void load(DataInputStream dis) {
        road.itemsTmp.clear();
        int index = 0;
        while (index < 1200) {
            try {
                RoadItem item = new RoadItem(gv);
                item.points[0].x = dis.readFloat();
                item.points[1].x = dis.readFloat();

                road.itemsTmp.add(item);
                item.color = index % 2 == 0 ? road.colorRoadItem0 : road.colorRoadItem1;
                index++;
            }
            catch (IOException e) {
                e.printStackTrace();
                break;
            }
        }
        try {
            dis.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public LevelProperties getLevelProperties() {
        if (level != gv.level) {
            level = gv.level;

            // Wraps around the table, e.g. level 20 uses entry 5.
            LevelProperties levelProperties = this.levelProperties[level % this.levelProperties.length];
            this.currentLevelProperties = levelProperties;

            // The pass number through the table picks an extra tweak: level 20 is pass 1 and
            // lowers entry 5's enemySquere from 5 to 4. Pass 0 and passes above 3 change nothing.
            // The tweak changes the shared table entry itself, so level 35 (pass 2) gets road
            // space 99 and still has enemySquere 4.
            int iteration = level / this.levelProperties.length;
            switch (iteration) {
                case 1:
                    levelProperties.enemySquereDown();
                    break;
                case 2:
                    levelProperties.roadLevelDown();
                    break;
                case 3:
                    levelProperties.enemyLevelDown();
                    break;

            }
        }
        // When gv.level has not changed, the cached entry is returned untouched.
        return currentLevelProperties;
    }
}

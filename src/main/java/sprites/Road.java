/*
 * Keeps the scrolling road as a list of rows, ordered top to bottom, each row being a left and a
 * right edge point. update() shifts every row by the player's vy. newRoadItem() then recycles the
 * bottom row into a new top row, bends it according to the level's RoadLevel, and passes it to
 * newEnemy(), which spawns enemies on a static countdown. draw() fills the quad between each pair
 * of neighbouring rows. onTouch() and saveToFile() form an editor: endpoints can be dragged
 * sideways or the whole road scrolled, and each row's two x values are then written to external
 * storage.
 */
package sprites;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Environment;
import android.view.MotionEvent;

import basic.game.core.basicgame.R;

import game.GameView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import levels.EnemyLevel;
import levels.RoadLevel;

import sounds.Sound;

public class Road extends Sprite {
    public final static String MAP_DIR = "Soft Road Fighter";
    /**
     * Rows fed in by updateV1() as rows leave the bottom; emptied by saveToFile().
     */
    public List<RoadItem> itemsTmp = new ArrayList();
    /**
     * Ordered top to bottom; draw() needs at least two rows and newRoadItem() at least one.
     */
    public List<RoadItem> items = new ArrayList();
    private PointF pSelected;
    private Paint paCen = new Paint();
    private Paint paRoad = new Paint();
    private Random rd = new Random();
    private int colorRoad = -10263197;
    public int colorRoadItem0 = -8355712;
    public int colorRoadItem1 = -5000269;
    public int bkColor = -8068586;//Background color
    /**
     * randomColor() picks one entry from each of these four palettes.
     */
    private int[] arrBkColor = {-8068586, -10914466, -5660338, -2040872, -2166273,
            -16515759, -9764, -9642559, -11554657};
    private int[] arrColorRoad = {-10263197, -32994, -12382636, -14469795, -13086075,
            -12829897, -16776961};
    private int[] arrColorRoadItem0 = {-8355712, -3781828};
    private int[] arrColorRoadItem1 = {-5000269, -5684679};

    public Road(final GameView gameView) {
        super(gameView);
        randomColor();//Random color of road
        init();
    }

    public void init() {
        this.items.clear();
        paDebug.setStyle(Paint.Style.FILL);
        paDebug.setColor(Color.BLACK);
        if (gv.ga.app.showFill) {
            this.paRoad.setStyle(Paint.Style.FILL);
            paCen.setStrokeWidth(1.6f);
        } else {
            this.paRoad.setStyle(Paint.Style.STROKE);
        }
        this.paRoad.setColor(colorRoad);//Road
        if (gv.ga.app.showFill) {
            this.paCen.setStyle(Paint.Style.FILL);
            pa.setStrokeWidth(1.5f);
        } else {
            this.paCen.setStyle(Paint.Style.STROKE);
        }
        this.paCen.setColor(Color.WHITE);//Center Line
        this.paShadow.setStrokeWidth(1.5f);//Shadow line
        this.w = 16 * 3;
        // Builds 13 rows, 10 units apart from y 0 to 120, each spanning x 16 to 64 (width 48
        // centred on 40), with colours alternating by row.
        for (int y = 0; y < 13; y++) {
            RoadItem item = new RoadItem(gv);
            item.points[0] = new PointF(40 - this.w / 2, y * 10);
            item.points[1] = new PointF(this.w / 2 + 40, y * 10);
            item.color = (y % 2 == 0 ? this.colorRoadItem0 : this.colorRoadItem1);//Color
            this.items.add(item);
        }
    }

    public void randomColor() {
        //Random backgroud color
        int nBK = rd.nextInt(arrBkColor.length);
        bkColor = arrBkColor[nBK];
        //Random road color
        int nRoad = rd.nextInt(arrColorRoad.length);
        colorRoad = arrColorRoad[nRoad];
        //Random road item color 0
        int nItem0 = rd.nextInt(arrColorRoadItem0.length);
        colorRoadItem0 = arrColorRoadItem0[nItem0];
        //Random road item color 1
        int nItem1 = rd.nextInt(arrColorRoadItem1.length);
        colorRoadItem1 = arrColorRoadItem1[nItem1];
    }

    public File file;

    @Override
    public void update() {
        //Update road move back
        for (int i = 0; i < items.size(); i++) {
            RoadItem item = items.get(i);
            // Subtracting vy moves the rows down while vy is negative, which is how forward speed
            // shows on screen.
            item.points[0].y -= gv.player.vy;
            item.points[1].y -= gv.player.vy;
        }
        //Free random Item auto play
        newRoadItem();
    }

    private boolean isCanNewRoadAutoPlay() {
        // In auto play a row is forced whenever the next recorded enemy entry's frameID matches
        // the current frame. The index then advances, so each entry fires only once.
        if (gv.auto) {
            if (gv.enemyIndex < gv.enemyItems.size()) {
                if (gv.enemyItems.get(gv.enemyIndex).frameID == gv.frameID) {
                    gv.enemyIndex++;
                    return true;
                }
            }
        }
        return false;
    }

    private RoadItem newRoadItem() {
        RoadItem item = null;
        int item_count = items.size();
        RoadItem item_first = items.get(0);
        RoadItem item_last = items.get(item_count - 1);
        //Move item_last to item_first
        if ((item_last.points[0].y > gv.map.h + 10 && item_last.points[1].y > gv.map.h + 10)
                || isCanNewRoadAutoPlay()) {
            //Free item
            item = new RoadItem(gv);
            item.points[0].x = item_first.points[0].x;
            // The new row goes 13 units above the current top row and copies its x values before
            // bending. The list keeps its size because the bottom row is dropped.
            item.points[0].y = item_first.points[0].y - 13;
            item.points[1].x = item_first.points[1].x;
            item.points[1].y = item_first.points[1].y - 13;
            items.remove(item_count - 1);
            items.add(0, item);
            gv.iRoadItem++;
            newRoadItem(item);
            //Create enemy
            newEnemy(item);
            // Checked once per new row, after its enemy has been handled.
            if (gv.checkWin()) {//Compare complete
                gv.levelUp();
            }
            //Sound
            if (gv.iRoadItem % 10 == 0) {
                Sound.PLAY(R.raw.car_speech);
            }
        }
        return item;
    }

    //Create item
    private void newRoadItem(RoadItem item) {
        //Move road
        RoadLevel roadLevel = gv.map.getLevelProperties().roadLevel;
        // Only every space-th row bends; a space of zero or less keeps the road straight.
        if (roadLevel.space > 0) {//Need > 0
            if (gv.iRoadItem % roadLevel.space == 0) {
                if (roadLevel.rd) {//Random
                    //Random left or right
                    int h1 = (rd.nextBoolean() ? 1 : -1) * rd.nextInt(roadLevel.dx);
                    item.points[0].x += h1;
                    //Random left or right
                    int h2 = (rd.nextBoolean() ? 1 : -1) * rd.nextInt(roadLevel.dx);
                    item.points[1].x += h2;
                    //Limit
                    //Don't allow nhỏ hơn min size
                    if (item.points[1].x - item.points[0].x < roadLevel.min) {
                        //center
                        float xCenter = (item.points[0].x + item.points[1].x) / 2;
                        // A row narrower than min is widened about its centre: edges 24 and 55
                        // with min 40 become 19.5 and 59.5.
                        item.points[0].x = xCenter - roadLevel.min / 2;
                        item.points[1].x = xCenter + roadLevel.min / 2;
                    }
                    // The edges are then clamped to the 0 to 80 field, and the opposite edge is
                    // pushed out so the width stays at least min.
                    if (item.points[0].x < 0) {//Out of left side
                        item.points[0].x = 0;
                        //Limit width
                        if (item.points[1].x - item.points[0].x < roadLevel.min) {
                            item.points[1].x = item.points[0].x + roadLevel.min;
                        }
                    }
                    if (item.points[1].x > 80) {//Out of right side
                        item.points[1].x = 80;
                        //Limit width
                        if (item.points[1].x - item.points[0].x < roadLevel.min) {
                            item.points[0].x = item.points[1].x - roadLevel.min;
                        }
                    }
                } else {
                    // Shifts the whole row by dx. If that leaves the 0 to 80 field, it goes the
                    // other way instead: a left edge of 2 with dx 5 and dir -1 gives -3, then +10
                    // gives 7.
                    int dir = rd.nextBoolean() ? 1 : -1;
                    item.points[0].x += roadLevel.dx * dir;
                    item.points[1].x += roadLevel.dx * dir;
                    if (item.points[0].x < 0 || item.points[1].x > 80) {//Out of bound
                        dir = -dir;
                        item.points[0].x += roadLevel.dx * dir * 2;
                        item.points[1].x += roadLevel.dx * dir * 2;
                    }
                }
            }
        }
    }

    //Random enemy
    public void newEnemy(RoadItem item) {
        // Enemies come on a static countdown. When EnemySquere is negative, an enemy spawns and
        // the counter resets to the level's enemySquere N; otherwise the counter drops by one.
        // With N = 2, an enemy appears on every fourth new row.
        if (EnemyLevel.EnemySquere < 0) {
            EnemyLevel.EnemySquere = gv.map.getLevelProperties().enemySquere;
            EnemyLevel enemyLevel = gv.map.getLevelProperties().enemyLevel;
            Enemy enemy;
            // An enemy made ready elsewhere, such as the level's truck, takes the next slot.
            if (!gv.enemiesReady.isEmpty()) {
                enemy = gv.enemiesReady.remove(0);
            } else if (enemyLevel.space > 0 && enemyLevel.arrEnemy.length > 0) {
                // EnemySpace counts the same way across spawns: a typed enemy from arrEnemy when
                // it is negative, a plain Enemy otherwise.
                if (EnemyLevel.EnemySpace < 0) {
                    int e = enemyLevel.arrEnemy[rd.nextInt(enemyLevel.arrEnemy.length)];
                    // Type codes 0 to 4 choose the class; any other code gives a plain Enemy.
                    switch (e) {
                        case 0:
                            enemy = new Enemy(gv);
                            break;
                        case 1:
                            enemy = new Enemy1(gv);
                            break;
                        case 2:
                            enemy = new Enemy2(gv);
                            break;
                        case 3:
                            enemy = new Enemy3(gv);
                            break;
                        case 4:
                            enemy = new Enemy4(gv);
                            break;
                        default:
                            enemy = new Enemy(gv);
                            break;
                    }
                    EnemyLevel.EnemySpace = enemyLevel.space;
                } else {//Enemy space
                    enemy = new Enemy(gv);
                    EnemyLevel.EnemySpace = EnemyLevel.EnemySpace - 1;
                }
            } else {
                // With no typed enemies configured, every spawn is a plain Enemy and EnemySpace
                // keeps falling.
                enemy = new Enemy(gv);
                EnemyLevel.EnemySpace = EnemyLevel.EnemySpace - 1;
            }
            //Random enemy in road
            float xMin = (item.points[1].x + item.points[0].x) / 2;
            float w = Math.abs(item.points[1].x - item.points[0].x) / 2 - enemy.w;
            int dir = rd.nextBoolean() ? 1 : -1;
            float x = dir * rd.nextInt((int) w);
            enemy.x = xMin + x;
            enemy.y = (item.points[1].y + item.points[0].y) / 2;
            // The enemy's vy starts at the player's vy but no lower than -2.5.
            enemy.vy = gv.player.vy > -2.5 ? gv.player.vy : -2.5;
            //Keep the new enemy above the last one so they don't overlap
            if (gv.enemies.size() > 0) {
                Enemy lastEnemy = gv.enemies.get(gv.enemies.size() - 1);
                if (enemy.y > lastEnemy.y - lastEnemy.h - enemy.h) {
                    enemy.y = lastEnemy.y - lastEnemy.h - enemy.h;
                }
            }
            // The last entry in the list is the one the next spawn is stacked above.
            gv.enemies.add(enemy);
            enemy.start();
        } else {
            EnemyLevel.EnemySquere = EnemyLevel.EnemySquere - 1;
        }
    }

    /**
     * Alternative scrolling path: rows leaving the bottom are replaced by entries from itemsTmp
     * placed 130 units above, and an empty itemsTmp triggers gv.levelUp() first.
     */
    public void updateV1() {
        //Update road move back
        int item_count = items.size();
        for (int i = 0; i < item_count; i++) {
            RoadItem item = items.get(i);
            item.points[0].y -= gv.player.vy;
            item.points[1].y -= gv.player.vy;
            if (item.points[0].y > gv.map.h + 10 && item.points[1].y > gv.map.h + 10) {
                if (itemsTmp.size() <= 0) {//Not items, update map
                    gv.levelUp();
                }
                //Update item position
                RoadItem itemNew = itemsTmp.get(0);
                itemNew.points[0].y = item.points[0].y - 130;
                itemNew.points[1].y = item.points[1].y - 130;
                items.remove(item_count - 1);
                items.add(0, itemNew);
                itemsTmp.remove(0);
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        //Draw road
        for (int i = 0; i < items.size() - 1; i++) {
            //Draw item
            RoadItem item1 = items.get(i);
            RoadItem item2 = items.get(i + 1);
            PointF p1 = item1.points[0];
            PointF p2 = item2.points[0];
            PointF p3 = item1.points[1];
            PointF p4 = item2.points[1];
            // Each band is the quad left-top, right-top, right-bottom, left-bottom between row i
            // and row i+1, so n rows give n - 1 bands.
            Path path = new Path();
            path.moveTo(p1.x, p1.y);
            path.lineTo(p3.x, p3.y);
            path.lineTo(p4.x, p4.y);
            path.lineTo(p2.x, p2.y);
            path.close();
            canvas.drawPath(path, paRoad);
            //Border in the row's colour
            paShadow.setColor(item1.color);
            // Edges are drawn with the shadow paint in the upper row's colour, offset half a unit
            // down and to the right.
            canvas.drawLine(p1.x + 0.5f, p1.y + 0.5f, p2.x + 0.5f, p2.y + 0.5f, paShadow);
            canvas.drawLine(p3.x + 0.5f, p3.y + 0.5f, p4.x + 0.5f, p4.y + 0.5f, paShadow);
        }
        // Marks the endpoint currently being dragged in the editor.
        if (pSelected != null) {
            canvas.drawCircle(pSelected.x, pSelected.y, 5, paDebug);
        }
    }

    @Override
    public void drawDebug(Canvas canvas) {
        //Draw road debug
        for (int i = 0; i < items.size() - 1; i++) {
            //Draw item
            RoadItem item1 = items.get(i);
            RoadItem item2 = items.get(i + 1);
            PointF p1 = item1.points[0];
            PointF p2 = item2.points[0];
            PointF p3 = item1.points[1];
            PointF p4 = item2.points[1];
            Path path = new Path();
            path.moveTo(p1.x, p1.y);
            path.lineTo(p3.x, p3.y);
            path.lineTo(p4.x, p4.y);
            path.lineTo(p2.x, p2.y);
            path.close();
            // Same quads as draw(), filled black with the debug paint.
            canvas.drawPath(path, paDebug);
        }
    }

    /**
     * Last finger position in map units; each move applies the change since the previous event.
     */
    private float xdown, ydown;

    public void onTouch(MotionEvent event) {
        // Screen pixels are divided by gv.rate to get map units.
        float x = event.getX() / gv.rate;
        float y = event.getY() / gv.rate;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            xdown = x;
            ydown = y;
        }
        int fingers = event.getPointerCount();
        if (fingers == 1) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //Check in point
                PointF result = null;
                // Selects the first row whose endpoint lies within 5 units; within a row the left
                // edge wins over the right.
                for (int i = 0; i < items.size(); i++) {
                    RoadItem item = items.get(i);
                    result = item.onTouch(event, x, y);
                    if (result != null) {
                        break;
                    }
                }
                if (result != null) {
                    pSelected = result;
                }
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                pSelected = null;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (pSelected != null) {
                    // Only x is dragged, by the change since the last move, so the rows keep their
                    // vertical spacing.
                    float dx = x - xdown;
                    pSelected.x += dx;
                    xdown = x;
                    ydown = y;
                }
            }
        }
        // With no endpoint held, or with two or more fingers, the whole road scrolls by the
        // vertical finger movement.
        if (fingers > 1 || pSelected == null) {
            //Scroll all
            // On ACTION_DOWN ydown was just set to y, so dy is 0.
            float dy = ydown - y;
            ydown = y;
            int item_count = items.size();
            for (int i = 0; i < item_count; i++) {
                RoadItem item = items.get(i);
                item.points[0].y -= dy;
                item.points[1].y -= dy;
            }
        }
    }

    public void saveToFile() {
        // The first save creates the folder and a file named map plus the current milliseconds;
        // later saves overwrite that same file.
        if (file == null) {
            File f = new File(Environment.getExternalStorageDirectory(), MAP_DIR);
            f.mkdir();
            file = new File(f, "map" + System.currentTimeMillis());
        }
        try (DataOutputStream dos = new DataOutputStream(new FileOutputStream(file))) {
            // Each row writes its left x then its right x as two big-endian floats, 8 bytes per
            // row; y values are not saved.
            for (int i = 0; i < items.size(); i++) {
                RoadItem item = items.get(i);
                dos.writeFloat(item.points[0].x);
                dos.writeFloat(item.points[1].x);
            }
            dos.flush();
            dos.close();
            // Rows are cleared only after a successful write; on IOException they stay and the
            // stack trace is printed.
            items.clear();
            itemsTmp.clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

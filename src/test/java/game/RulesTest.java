/*
 * Checks the game's rules by setting its state directly and reading the result: the level table
 * that gv.map hands out for a level, when Road.newEnemy places an enemy and of which kind, how
 * Road's private newRoadItem shifts a new row, the colours MapGame.getValue reports around the
 * road, and what ResHandler reads from .vec files. Private members are reached through reflection,
 * and static counters are reset first because statics outlive one test in the same JVM.
 */
package game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.lang.reflect.Method;

import levels.EnemyLevel;
import levels.LevelProperties;

import maps.MapGame;

import org.junit.Test;

import paths.PathDataArray;
import paths.PathItem;

import res.ResHandler;

import sprites.Enemy;
import sprites.Enemy1;
import sprites.Road;
import sprites.RoadItem;

public class RulesTest extends Harness {

    /**
     * gv.level is set first because getLevelProperties reads the level from the view; the entry
     * returned is a shared object, so later calls can change its fields.
     */
    private LevelProperties at(int level) {
        gv.level = level;
        return gv.map.getLevelProperties();
    }

    @Test
    public void theLevelTableCyclesFifteenEntriesAndEachPassStepsOneRuleDown() {
        start();
        LevelProperties entry2 = at(2);
        // Level 2 is entry 2 on pass 0, with the values as the table holds them.
        assertEquals(7, entry2.enemySquere);
        assertArrayEquals(new int[] {1}, entry2.enemyLevel.arrEnemy);
        // Pass 1 brings enemies closer, once for each change of level, never below 3.
        assertSame(entry2, at(17));
        assertEquals(6, entry2.enemySquere);
        // A second call at the same level still gives 6, so the step comes with a change of level,
        // not with each call.
        assertSame(entry2, at(17));
        assertEquals(6, entry2.enemySquere);
        assertEquals(3, at(26).enemySquere);
        // Pass 2 makes a still road shift every 50 rows, pass 3 sends a level kind every 5 enemies.
        LevelProperties entry0 = at(30);
        assertEquals(50, entry0.roadLevel.space);
        assertEquals(0, entry0.enemyLevel.space);
        assertEquals(5, at(45).enemyLevel.space);
        assertEquals(9, at(60).enemySquere);
    }

    @Test
    public void anEnemyComesAfterSquerePlusOneEmptyRowsAndALevelKindWhenSpaceRunsOut() {
        start();
        gv.level = 2; // enemySquere 7, Enemy1 once the EnemySpace countdown has run out
        Road road = gv.map.road;
        RoadItem row = road.items.get(0);
        // These countdowns are static, so values left by an earlier test would move the spawn
        // points.
        EnemyLevel.EnemySquere = 0;
        EnemyLevel.EnemySpace = 0;
        int[] spawnedAt = new int[2];
        Class<?>[] kinds = new Class<?>[2];
        int spawned = 0;
        // The loop counts calls to newEnemy on one row and stops once two enemies have appeared.
        for (int i = 1; spawned < 2; i++) {
            road.newEnemy(row);
            if (gv.enemies.size() > spawned) {
                spawnedAt[spawned] = i;
                kinds[spawned] = gv.enemies.get(spawned).getClass();
                spawned++;
            }
        }
        // Call 2 spawns the first; calls 3 to 10 are eight empty rows, 7 + 1, and call 11 spawns
        // the second, hence 2 + 7 + 2.
        assertEquals(2, spawnedAt[0]);
        assertEquals(2 + 7 + 2, spawnedAt[1]);
        assertEquals(Enemy.class, kinds[0]);
        assertEquals(Enemy1.class, kinds[1]);
        // After the Enemy1, EnemySpace holds 10 for the next countdown.
        assertEquals(10, EnemyLevel.EnemySpace);
        // An enemy lies on its row inside the road, and a later one above the one before it.
        Enemy first = gv.enemies.get(0), second = gv.enemies.get(1);
        assertEquals(row.points[0].y, first.y, 0);
        assertTrue(first.x >= row.points[0].x && first.x <= row.points[1].x);
        // Each new enemy's y is the one before's y less both their heights.
        assertEquals(first.y - first.h - second.h, second.y, 0);
    }

    /**
     * Builds a row at y 0 with the given left and right x, sets the level and row count that
     * decide the shift, and lets newRoadItem change the row in place.
     */
    private RoadItem shift(int level, int iRoadItem, float left, float right) throws Exception {
        gv.level = level;
        gv.iRoadItem = iRoadItem;
        RoadItem item = new RoadItem(gv);
        item.points[0] = new PointF(left, 0);
        item.points[1] = new PointF(right, 0);
        Method newRoadItem = Road.class.getDeclaredMethod("newRoadItem", RoadItem.class);
        newRoadItem.setAccessible(true);
        newRoadItem.invoke(gv.map.road, item);
        return item;
    }

    @Test
    public void aNewRowShiftsByDxEverySpaceRowsAndTurnsBackAtTheEdge() throws Exception {
        start();
        // Level 0 keeps the road still; level 1 shifts every 100th row by 4.
        assertEquals(10, shift(0, 100, 10, 58).points[0].x, 0);
        assertEquals(10, shift(1, 99, 10, 58).points[0].x, 0);
        RoadItem shifted = shift(1, 100, 10, 58);
        // Either direction is accepted, so only the size of the shift and the unchanged width of
        // 48 are checked.
        assertEquals(4, Math.abs(shifted.points[0].x - 10), 0);
        assertEquals(48, shifted.points[1].x - shifted.points[0].x, 0);
        // A shift past the left edge goes the other way.
        RoadItem atEdge = shift(1, 200, 0, 48);
        // From left x 0 a shift of 4 to the left would pass the edge, so both points move right: 0
        // to 4 and 48 to 52.
        assertEquals(4, atEdge.points[0].x, 0);
        assertEquals(52, atEdge.points[1].x, 0);
        // Level 10 shifts by 8; past the right edge it too turns back.
        RoadItem atRight = shift(10, 100, 32, 80);
        // With the right point at 80, the width of the game space, the shift of 8 goes left: 32
        // becomes 24.
        assertEquals(24, atRight.points[0].x, 0);
    }

    @Test
    public void theMapIsBlackAboveItAndGreenBesideIt() throws Exception {
        start();
        // START and one frame build the map that getValue reads.
        tap(40, 80);
        step(1);
        MapGame map = gv.map;
        // y -1 lies above the map and x -1 and x 80 off its sides; at y 60, x 5 lies beside the
        // road while x 40 lies on it.
        assertEquals(0xFF000000, map.getValue(40, -1));
        assertEquals(0xFF00FF00, map.getValue(-1, 60));
        assertEquals(0xFF00FF00, map.getValue(80, 60));
        assertEquals(0xFF000000, map.getValue(40, 60));
        assertEquals(0xFF00FF00, map.getValue(5, 60));
    }

    @Test
    public void theVecReaderReadsEachPathWithItsColourAndPoints() {
        start();
        Path[] player = ResHandler.GetPathFromVecFile("Player.vec");
        assertEquals(1, player.length);
        // COLORS is a static array that each read fills with the colours of the file's paths, here
        // Player.vec's one.
        assertArrayEquals(new int[] {0xff2979ff}, ResHandler.COLORS);
        RectF bounds = new RectF();
        player[0].computeBounds(bounds, true);
        // computeBounds with exact set measures the path's own points, so these are the
        // coordinates stored in the file.
        assertEquals(new RectF(-28, -50, 28, 50), bounds);
        PathDataArray home = ResHandler.GetPathDataArrayFromVecFile("Home.vec");
        assertEquals(0xff8d6e63, home.pathDatas[0].color);
        PathItem first = home.pathDatas[0].items[0];
        assertEquals(PathItem.MOVETO, first.paintway);
        assertEquals(-40, first.x, 0);
        assertEquals(-10, first.y, 0);
        assertEquals(PathItem.LINETO, home.pathDatas[0].items[1].paintway);
        // A missing file gives no paths and no colours.
        assertNull(ResHandler.GetPathFromVecFile("none.vec"));
        // A failed read also clears COLORS, so colours from an earlier read do not remain.
        assertNull(ResHandler.COLORS);
    }
}

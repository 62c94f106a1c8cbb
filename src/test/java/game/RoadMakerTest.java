/*
 * Drives the road editor as a player would: MAPS on the top screen lists the maps saved in
 * Road.MAP_DIR, the list's new-map button opens the editor, a drag there scrolls the rows or moves
 * one edge, and back returns to the top screen with the map written to a file. The listed row's
 * name, play and delete buttons are then tried in turn.
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import basic.game.core.basicgame.R;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import sprites.Road;
import sprites.RoadItem;

public class RoadMakerTest extends Harness {

    /** Taps MAPS on the top screen and lays out the list that it shows. */
    private ListView openMaps() {
        tap(40, 108);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ListView list = dialog.findViewById(R.id.lsv_map_file);
        // A ListView creates its row views only when laid out, so without this measure and layout
        // getChildAt would return null; 480 x 800 just gives the rows room.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list;
    }

    private File[] mapFiles() {
        File[] files = new File(Environment.getExternalStorageDirectory(), Road.MAP_DIR).listFiles();
        // listFiles gives null while the folder does not exist, as before the first save, so that
        // case counts as no files.
        return files == null ? new File[0] : files;
    }

    @Test
    public void aNewMapIsEditedSavedByBackListedAndPlayed() throws Exception {
        start();
        ListView list = openMaps();
        assertEquals(0, list.getAdapter().getCount());
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_new_map_file).performClick();
        assertEquals(GameView.ROAD_MAKER, gv.status);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RoadItem first = gv.map.road.items.get(0);
        RoadItem second = gv.map.road.items.get(1);
        // A finger away from the edges scrolls the rows down.
        touch(MotionEvent.ACTION_DOWN, 40, 60);
        touch(MotionEvent.ACTION_MOVE, 40, 90);
        touch(MotionEvent.ACTION_UP, 40, 90);
        // The 30-unit drag from y 60 to 90 leaves the first row at y 30 and the second, 10 above
        // it, at y 20.
        assertEquals(30, first.points[0].y, 0);
        assertEquals(20, second.points[0].y, 0);
        // A finger on an edge drags it sideways.
        float left = first.points[0].x;
        // The finger lands on the first row's left point, now at y 30; only the 4-unit sideways
        // part of the move is applied, not the 1 down.
        touch(MotionEvent.ACTION_DOWN, left, 30);
        touch(MotionEvent.ACTION_MOVE, left + 4, 31);
        touch(MotionEvent.ACTION_UP, left + 4, 31);
        assertEquals(left + 4, first.points[0].x, 0);
        assertEquals(30, first.points[0].y, 0);
        back();
        // Back from the editor goes to the top screen, status 100 as in RunTest, and saves the
        // map.
        assertEquals(100, gv.status);
        File[] saved = mapFiles();
        assertEquals(1, saved.length);
        try (DataInputStream in = new DataInputStream(new FileInputStream(saved[0]))) {
            // The file starts with the first row's left x as a float, which DataInputStream reads
            // big-endian.
            assertEquals(left + 4, in.readFloat(), 0);
        }
        // The row's name opens the map in the editor again, and its play button starts a run.
        list = openMaps();
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getChildAt(0);
        TextView name = row.findViewById(R.id.tv_name);
        assertEquals(saved[0].getName(), name.getText().toString());
        name.performClick();
        assertEquals(GameView.ROAD_MAKER, gv.status);
        assertEquals(left + 4, gv.map.road.items.get(0).points[0].x, 0);
        back();
        openMaps().getChildAt(0).findViewById(R.id.bt_play).performClick();
        assertEquals(0, gv.status);
        // The first 100 frames of a run are the blink, so 200 steps leave time for rows to be
        // passed.
        step(200);
        assertTrue(gv.iRoadItem > 0);
    }

    @Test
    public void deleteRemovesTheFileAndItsRow() {
        start();
        openMaps();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_new_map_file).performClick();
        // Back saved the new map, so one file exists to delete.
        back();
        ListView list = openMaps();
        assertEquals(1, mapFiles().length);
        list.getChildAt(0).findViewById(R.id.bt_del).performClick();
        assertEquals(0, mapFiles().length);
        assertEquals(0, list.getAdapter().getCount());
    }
}

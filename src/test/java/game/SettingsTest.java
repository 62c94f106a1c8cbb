/*
 * Opens the settings screen from the top screen's button and checks its fill and shadow boxes and
 * line-width field: OK stores them through GameApp, so a restart reloads them and the game draws
 * with them, Cancel stores nothing, and the field takes digits only. Each test starts its own
 * game, since openSettings calls start().
 */
package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;

import basic.game.core.basicgame.R;
import basic.game.core.basicgame.SettingActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;

import sprites.Sprite;

public class SettingsTest extends Harness {

    /** Taps the top screen's settings button and starts the screen that it asks for. */
    private SettingActivity openSettings() {
        start();
        tap(40, 96);
        // Robolectric records the started activity instead of running it, so the screen is built
        // from that intent.
        Intent intent = shadowOf(ga).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
    }

    private void type(EditText field, int keyCode) {
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** The road's colour in the middle of the screen: the road's own when filled. */
    private int roadMiddle() {
        // The point (40, 45) in game units is scaled by rate to the bitmap's pixels.
        return screen(1).getPixel((int) (40 * gv.rate), (int) (45 * gv.rate));
    }

    @Test
    public void okStoresTheSettingsWhichOutlastARestartAndTheGameDrawsWithThem() throws Exception {
        SettingActivity settings = openSettings();
        // With the default settings the middle pixel is not the road's bkColor.
        assertFalse(roadMiddle() == gv.map.road.bkColor);
        CheckBox fill = settings.findViewById(R.id.cb_show_fill_color);
        CheckBox shadow = settings.findViewById(R.id.cb_show_shadown);
        EditText lineWidth = settings.findViewById(R.id.txt_line_width);
        assertTrue(fill.isChecked());
        assertTrue(shadow.isChecked());
        // The defaults come from GameApp.load: fill and shadow on, width 0.
        assertEquals("0", lineWidth.getText().toString());
        fill.performClick();
        shadow.performClick();
        type(lineWidth, KeyEvent.KEYCODE_3);
        // The typed 3 replaces the 0 shown rather than following it.
        assertEquals("3", lineWidth.getText().toString());
        settings.findViewById(R.id.bt_ok).performClick();
        assertTrue(settings.isFinishing());
        // A restart loads what OK stored.
        ga.app.showFill = true;
        ga.app.showShadow = true;
        ga.app.lineWidth = 0;
        start();
        assertFalse(ga.app.showFill);
        assertFalse(ga.app.showShadow);
        assertEquals(3, ga.app.lineWidth);
        // With fill off the middle pixel is bkColor, and the player's Paint, private to Sprite,
        // strokes at the stored width 3.
        assertEquals(gv.map.road.bkColor, roadMiddle());
        Field pa = Sprite.class.getDeclaredField("pa");
        pa.setAccessible(true);
        assertEquals(3, ((Paint) pa.get(gv.player)).getStrokeWidth(), 0);
    }

    @Test
    public void cancelLeavesTheSettings() {
        SettingActivity settings = openSettings();
        ((CheckBox) settings.findViewById(R.id.cb_show_fill_color)).performClick();
        type((EditText) settings.findViewById(R.id.txt_line_width), KeyEvent.KEYCODE_5);
        settings.findViewById(R.id.bt_cancel).performClick();
        assertTrue(settings.isFinishing());
        ga.app.load();
        // Cancel stored nothing, so a reload still gives the defaults.
        assertTrue(ga.app.showFill);
        assertEquals(0, ga.app.lineWidth);
    }

    @Test
    public void onlyADigitKeyChangesTheLineWidthAndOkKeepsTheWidthWhenTheFieldHoldsNoNumber() {
        SettingActivity settings = openSettings();
        EditText lineWidth = settings.findViewById(R.id.txt_line_width);
        type(lineWidth, KeyEvent.KEYCODE_7);
        type(lineWidth, KeyEvent.KEYCODE_SHIFT_LEFT);
        type(lineWidth, KeyEvent.KEYCODE_A);
        // Shift and A are dropped by the field's key listener; only the digit lands.
        assertEquals("7", lineWidth.getText().toString());
        // A soft keyboard writes past the key listener, and can leave the field empty.
        lineWidth.setText("");
        ((CheckBox) settings.findViewById(R.id.cb_show_fill_color)).performClick();
        // OK with an empty field still stores the other change, fill off, and keeps the stored
        // width of 0.
        settings.findViewById(R.id.bt_ok).performClick();
        assertTrue(settings.isFinishing());
        ga.app.load();
        assertFalse(ga.app.showFill);
        assertEquals(0, ga.app.lineWidth);
    }
}

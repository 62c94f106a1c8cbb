package basic.game.core.basicgame;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import game.GameApp;

/**
 * Edits showFill, showShadow and lineWidth on GameApp. Changes are stored only through OK; Cancel
 * leaves them as they were.
 */
public class SettingActivity extends Activity implements View.OnClickListener {

    private GameApp app;

    private CheckBox cb_show_fill_color;

    private CheckBox cb_show_shadown;

    private EditText txt_line_width;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        app = (GameApp) getApplicationContext();

        cb_show_fill_color = (CheckBox) findViewById(R.id.cb_show_fill_color);
        cb_show_shadown = (CheckBox) findViewById(R.id.cb_show_shadown);
        txt_line_width = (EditText) findViewById(R.id.txt_line_width);

        cb_show_fill_color.setChecked(app.showFill);
        cb_show_shadown.setChecked(app.showShadow);
        txt_line_width.setText("" + app.lineWidth);

        // ให้ช่อง line width รับได้ทีละตัวอักษร
        txt_line_width.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Key-down events are consumed, so the EditText never handles them on its own.
                // Only the key-up is acted on.
                if (event.getAction() != KeyEvent.ACTION_UP) { // กิน event ที่ไม่ใช่การปล่อยปุ่ม
                    return true;
                }

                char c = (char) event.getUnicodeChar();

                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_ENTER:
                        // Enter falls through to the default handling.
                        return false;
                    case KeyEvent.KEYCODE_DEL:  // ไม่ให้ลบ
                        return true;
                    default: // แทนที่ข้อความด้วยตัวอักษรที่กด
                        // A digit key replaces the field's one character. For example, pressing 7
                        // leaves "7", which ok() stores as lineWidth 7. Other keys leave it.
                        if (Character.isDigit(c)) txt_line_width.setText("" + c);
                        return false;
                }
            }
        });

        // set listener ให้ button view
        findViewById(R.id.bt_ok).setOnClickListener(this);
        findViewById(R.id.bt_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cancel:
                finish();
                break;
            case R.id.bt_ok:
                ok();
                break;
        }
    }

    private void ok() {
        app.showFill = cb_show_fill_color.isChecked();
        app.showShadow = cb_show_shadown.isChecked();
        // A soft keyboard writes past the key listener, so the field may hold no number. The line
        // width then stays as it was.
        try {
            app.lineWidth = Integer.parseInt(txt_line_width.getText().toString());
        } catch (NumberFormatException e) {
        }
        app.save();
        finish();
    }
}

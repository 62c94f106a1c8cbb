package dialogs;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import adapters.MapFileAdapter;

import basic.game.core.basicgame.GameActivity;
import basic.game.core.basicgame.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import models.MapFile;

import sprites.Road;

/**
 * Lists the map files saved in Road.MAP_DIR on external storage. The new-map button opens the road
 * editor on a generated road.
 */
public class ListMapFileDialog extends Dialog {

    public ListMapFileDialog(final GameActivity ga) {
        super(ga);
        setContentView(R.layout.dlg_list_map_file);

        List<MapFile> mapFiles = new ArrayList<>();
        File[] files = new File(Environment.getExternalStorageDirectory(), Road.MAP_DIR).listFiles();
        if (files != null) {
            for (File file : files) {
                mapFiles.add(new MapFile(file));
            }
        }
        // The rows cast their context to GameActivity, so the adapter gets the activity itself.
        MapFileAdapter adapter = new MapFileAdapter(ga, R.layout.list_map_file_item, mapFiles);
        adapter.setListMapFileDialog(this);
        ((ListView) findViewById(R.id.lsv_map_file)).setAdapter(adapter);

        findViewById(R.id.bt_new_map_file).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ga.gv.roadMakerGen(null);
                dismiss();
            }
        });
    }
}

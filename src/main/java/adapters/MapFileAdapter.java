/*
 * Binds each MapFile to a list row showing its bare file name, with a play button and a delete
 * button. Tapping the name hands the file to the game view's road maker and tapping play hands it
 * to play; either one dismisses the owning dialog only when that call returns true. The game view
 * is reached by casting the row's context to GameActivity. Delete removes the file from storage
 * and the item from this adapter.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import basic.game.core.basicgame.GameActivity;
import basic.game.core.basicgame.R;

import dialogs.ListMapFileDialog;

import java.util.List;

import models.MapFile;

public class MapFileAdapter extends ArrayAdapter<MapFile> {

    private ListMapFileDialog dlg;

    public MapFileAdapter(Context context, int resource, List<MapFile> objects) {
        super(context, resource, objects);
    }

    /**
     * Must be called before any row is tapped, because the name and play clicks dismiss this
     * dialog once the map is open.
     */
    public void setListMapFileDialog(ListMapFileDialog dlg) {
        this.dlg = dlg;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Recycled rows keep their old views, but every listener below is set again, so a reused
        // row always acts on the item now at this position.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_map_file_item, parent, false);
        }

        // Final, so each anonymous listener captures the item for this position and not whatever
        // the row later shows.
        final MapFile mapFile = getItem(position);

        TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast holds only if the adapter was built with a GameActivity as its context,
                // since rows are inflated through that context's inflater.
                if (((GameActivity) v.getContext()).gv.roadMaker(mapFile.getFile())) dlg.dismiss();
            }
        });

        Button bt_play = (Button) convertView.findViewById(R.id.bt_play);
        bt_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (((GameActivity) v.getContext()).gv.play(mapFile.getFile())) dlg.dismiss();
            }
        });

        Button bt_del = (Button) convertView.findViewById(R.id.bt_del);
        bt_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed whatever delete() returns, and ArrayAdapter.remove notifies
                // the list so it redraws without the row.
                mapFile.getFile().delete();
                MapFileAdapter.this.remove(mapFile);
            }
        });

        tv_name.setText(mapFile.getFile().getName());

        return convertView;
    }
}

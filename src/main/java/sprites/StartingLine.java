/*
 * START label and a line across the map width, placed at the player's y and scrolled by the
 * player's vertical speed.
 */
package sprites;

import android.graphics.Canvas;
import android.graphics.Paint;

import game.GameView;

public class StartingLine extends  Sprite{
    public StartingLine(GameView g)
    {
        super(g);
        pa.setStrokeWidth(0);
        pa.setTextAlign(Paint.Align.CENTER);
        pa.setTextSize(8.0f);
        x = 40; y = g.player.y;
    }
    public void draw(Canvas ca)
    {
        ca.save();
        ca.translate(x,y);
        ca.drawText("START",0, 0, pa);
        ca.drawLine(-gv.map.w/2.0f, 0,gv.map.w/2.0f, 0, pa);
        ca.restore();
    }

    /**
     * Stops moving once y exceeds map height + 16.
     */
    public void update(){ if(y <= gv.map.h + 16){ y -= gv.player.vy; } }

    public void play() { y = gv.player.y; }
}

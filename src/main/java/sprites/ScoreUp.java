/*
 * Floating "+1$" label born at an enemy's spot; constructing it adds one to the score, and each
 * update moves it toward the player.
 */
package sprites;

import android.graphics.Canvas;
import android.graphics.Paint;

public class ScoreUp extends Effect{

    private int live = 10;

    public ScoreUp(Enemy n)
    {
        super(n.gv);
        x = n.x;
        y = n.y;
        gv.ga.app.score++;
        pa.setTextSize(4.0f);
        pa.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void draw(Canvas ca){ ca.drawText("+1$",x,y,pa); }
    public void update() {
        x += (gv.player.x - x)/10;
        y += (gv.player.y - y)/10;
        // Starting at 10, it is destroyed on the eleventh update.
        live--;
        if(live < 0){
            destroy();
        }
    }
}

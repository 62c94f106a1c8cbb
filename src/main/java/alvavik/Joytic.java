/*
 * Turns touches into a steering state (move and hold) and, when gv.auto is set, replays recorded
 * touches instead. In manual play touch() picks LEFT or RIGHT from the half of the screen that was
 * touched and appends a Frame stamped with gv.frameID. In auto mode update() walks gv.frames from
 * frameIndex and applies each consecutive frame whose frameID matches the current one.
 */
package alvavik;

import android.view.MotionEvent;

import clouds.models.frames.Frame;

import game.GameView;

public class Joytic {
    private GameView gv;

    public boolean hold;
    public int move = -1;
    public static final int RIGHT = 0;
    public static final int LEFT = 1;
    public static final int NONE = -1;

    public Joytic(GameView gv) {
        this.gv = gv;
    }

    public void touch(MotionEvent event){
        if (gv.auto) return;
        // Set on every event, not just on down and up; on a 1080-wide view x = 300 falls below 540
        // and gives LEFT.
        move = event.getX() < gv.width/2.0F ? LEFT : RIGHT;
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                hold = true;
                // recorded action ids: 1 = left, 2 = right, -1 = released
                if (move == LEFT) gv.frames.add(new Frame(gv.frameID, 1));
                else gv.frames.add(new Frame(gv.frameID, 2));
                break;
            case MotionEvent.ACTION_UP:
                hold = false;
                gv.frames.add(new Frame(gv.frameID, NONE));
                break;
        }
    }
    public int frameIndex;
    public void update(){
        if (!gv.auto) return;
        if (frameIndex >= gv.frames.size()) return;
        Frame frame = gv.frames.get(frameIndex);
        // Several frames can share one frameID, so all of them are applied in a single update; the
        // loop stops at the first frame stamped for another frame.
        while (gv.frameID == frame.frameID) {

            switch (frame.actionID) {
                case 1:
                    gv.joytic.move = LEFT;
                    gv.joytic.hold = true;
                    break;
                case 2:
                    gv.joytic.move = RIGHT;
                    gv.joytic.hold = true;
                    break;
                case NONE:
                    gv.joytic.hold = false;
                    break;
            }
            frameIndex++;
            if (frameIndex >= gv.frames.size()) break;
            frame = gv.frames.get(frameIndex);
        }
    }
}

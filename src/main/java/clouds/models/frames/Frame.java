package clouds.models.frames;

/**
 * One recorded joystick action: 1 left, 2 right, -1 released, at its frameID.
 */
public class Frame {
    public int frameID;
    public int actionID;

    public Frame(int frameID, int actionID) {
        this.frameID = frameID;
        this.actionID = actionID;
    }
}

/*
 * One point of a shape outline; paintway says whether the point starts a new subpath (MOVETO) or
 * continues the outline (LINETO).
 */
package paths;

public class PathItem {
    public static final int LINETO = 0;
    public static final int MOVETO = 1;

    public float x, y;
    public int paintway;

    public PathItem(float x, float y, int paintway) {
        this.x = x;
        this.y = y;
        this.paintway = paintway;
    }
}

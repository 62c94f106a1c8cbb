/*
 * One shape: a fill color plus the ordered points that outline it.
 */
package paths;

public class PathData {
    public int color;
    public PathItem[] items;
}

/*
 * Builds Android Path objects from PathData shapes and draws them filled, then outlined. genPath
 * must run before draw, since draw walks the path array that genPath creates. genPath sizes that
 * array from pathDatas but reads points from its argument, so both arrays need the same length. In
 * the smooth build each LINETO point becomes the control point of a quadratic curve ending at the
 * midpoint towards the next point.
 */
package paths;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

public class PathDataArray {
    public PathData[] pathDatas;
    private Path[] path;
    /**
     * pa draws thin white outlines; paFill takes each shape's own color in draw.
     */
    protected Paint pa = new Paint(), paDebug = new Paint(), paFill = new Paint();
    public float scalex, scaley;
    /**
     * Rotation in degrees, applied in draw before the scale.
     */
    public int a;

    public PathDataArray() {
        pa.setStyle(Paint.Style.STROKE);
        pa.setColor(Color.WHITE);
        pa.setStrokeWidth(0.2f);
        pa.setStrokeJoin(Paint.Join.ROUND);

        paFill.setStyle(Paint.Style.FILL);
        paFill.setColor(0xFFC0101D);

        paDebug.setStyle(Paint.Style.FILL);
        paDebug.setColor(Color.WHITE);

        scalex = 1;
        scaley = 1;
    }

    public void genPath(PathData[] pathsData){
        // The length comes from pathDatas while buildPathSmooth indexes pathsData with the same i.
        path = new Path[pathDatas.length];
        for (int i = 0; i < path.length; i++) {
            buildPathSmooth(i, pathsData);
        }
    }

    /**
     * Straight-line variant that reads pathDatas directly; close() adds a segment back to the
     * start of the last subpath.
     */
    private void buildPathLine(int index){
        Path path = new Path();
        PathItem[] items = pathDatas[index].items;
        int size = items.length;
        this.path[index] = path;

        for (int i = 0; i < size; i++) {
            PathItem item = items[i];
            float x = item.x;
            float y = item.y;

            // paintway values other than LINETO and MOVETO add nothing to the path.
            switch (item.paintway){
                case PathItem.LINETO:
                    path.lineTo(x, y);
                    break;
                case PathItem.MOVETO:
                    path.moveTo(x, y);
                    break;
            }
        }
        path.close();
    }

    private void buildPathSmooth(int index, PathData[] pathsData){
        Path path = new Path();
        PathItem[] items = pathsData[index].items;
        int size = items.length;
        this.path[index] = path;

        for (int i = 0; i < size; i++) {
            PathItem item = items[i];
            float x = item.x;
            float y = item.y;

            switch (item.paintway) {
                case PathItem.LINETO:
                    // curve towards the midpoint of the next point, wrapping to the first at the end
                    if (i < size - 1) {
                        PathItem next = items[i + 1];
                        // Point (0,0) with next point (10,4) gives control (0,0) and end (5,2);
                        // each curve starts at the previous midpoint, which rounds the corners.
                        path.quadTo(x, y, (next.x + x) / 2, (next.y + y) / 2);
                    } else {
                        PathItem next = items[0];
                        path.quadTo(x, y, (next.x + x) / 2, (next.y + y) / 2);
                    }
                    break;
                case PathItem.MOVETO:
                    path.moveTo(x, y);
                    break;
            }
        }
        // Adds a straight segment from the last midpoint back to the subpath's start.
        path.close();
    }

    /**
     * The rotation and scale stay on the canvas after draw returns, so a caller that needs the old
     * matrix must save and restore around this call.
     */
    public void draw(Canvas canvas) {
        canvas.rotate(a);
        canvas.scale(scalex, scaley);
        // All fills are drawn before any outline, so every outline lies on top of the fills.
        for (int i = 0; i < path.length; i++) {
            paFill.setColor(pathDatas[i].color);
            canvas.drawPath(path[i], paFill);
        }
        for (Path path : path) {
            canvas.drawPath(path, pa);
        }
    }

    /**
     * Overrides Object.clone with a PathData[] result rather than a PathDataArray; every PathData
     * and PathItem is new, so editing the copy leaves pathDatas unchanged.
     */
    @Override
    public PathData[] clone(){
        PathData[] pathsData = new PathData[pathDatas.length];
        for (int i = 0; i < pathsData.length; i++) {
            pathsData[i] = new PathData();
            pathsData[i].color = pathDatas[i].color;
            pathsData[i].items = new PathItem[pathDatas[i].items.length];
            for (int j = 0; j < pathsData[i].items.length; j++) {
                PathItem pItem = pathDatas[i].items[j];
                PathItem item = new PathItem(pItem.x, pItem.y, pItem.paintway);
                pathsData[i].items[j] = item;
            }
        }
        return pathsData;
    }
}

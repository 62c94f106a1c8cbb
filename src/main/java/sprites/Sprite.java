/*
 * Base for drawn game objects, holding position, size, scale, rotation, velocity, shadow offset
 * and four paints set up once in the constructor. Subclasses override draw, drawDebug and update,
 * whose base versions do nothing.
 */
package sprites;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import game.GameView;

public class Sprite {
    public Bitmap bm;
    public Path[] path;
    public GameView gv;
    protected Paint pa = new Paint();
    protected Paint paDebug = new Paint();
    protected Paint paFill = new Paint();
    protected Paint paShadow = new Paint();
    public float x;
    public float y;
    public float xshadow;
    public float yshadow;
    public float w;
    public float h;
    public float xs;
    public float ys;
    public int[] colors;
    public float a;
    public double vx;
    public double vy;
    public Sprite(GameView g)
    {
        pa.setStyle(Paint.Style.STROKE);
        pa.setColor(0xFFFFFFFF);
        pa.setStrokeWidth(0.2f);
        pa.setStrokeJoin(Paint.Join.ROUND);

        paFill.setStyle(Paint.Style.FILL);
        paFill.setColor(0xFFC0101D);

        paShadow.setStyle(Paint.Style.FILL);
        paShadow.setColor(0xFF000000);
        paShadow.setAlpha(100);

        paDebug.setStyle(Paint.Style.FILL);
        paDebug.setColor(0xFFFFFFFF);

        xs = 1; ys = 1;
        gv = g;
    }
    public void draw(Canvas ca) {}
    public void drawDebug(Canvas ca){}

    public void drawShadow(Canvas ca)
    {
        // The paths rotate about their own origin, then shift by the shadow offset, which the
        // scale then shrinks: with xs 0.3 and xshadow 10 the shadow lands 3 units right. path must
        // be set before this runs.
        ca.save();
        ca.translate(x,y);
        ca.scale(xs,ys);
        ca.translate(xshadow,yshadow);
        ca.rotate(a);
        for(Path p: path){ ca.drawPath(p, paShadow); }
        ca.restore();
    }

    public void update() {}

    public void destroy()
    {
        // Removes from gv.enemies whatever the subclass.
        gv.enemies.remove(this);
    }
}

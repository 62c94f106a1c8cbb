/*
 * Draws a sprite whose shape is a list of vector paths loaded from a .vec asset named after the
 * runtime class, so a subclass that does not load its own file looks for one under its own name.
 * When fill is on, each path is filled with the colour at the same index, then all paths are
 * stroked.
 */
package sprites;

import android.graphics.Canvas;
import android.graphics.Path;

import game.GameView;

import res.ResHandler;

public class Car extends Sprite {

    public Car(GameView gameView) {
        super(gameView);

        path = ResHandler.GetPathFromVecFile(getClass().getSimpleName() + ".vec");
        colors = ResHandler.COLORS;

        pa.setStrokeWidth(0);

        xs = 0.09f;
        ys = 0.08f;

        xshadow = 16;
        yshadow = 16;

        // A positive app line width replaces the zero stroke set above.
        if (gameView.ga.app.lineWidth > 0) {
            pa.setStrokeWidth(gameView.ga.app.lineWidth);
        }

    }

    @Override
    public void draw(Canvas canvas) {

        canvas.save();
        canvas.translate(x, y);
        // The path is scaled first, then rotated by a degrees, then moved to x,y.
        canvas.rotate(a);
        canvas.scale(xs, ys);

        if (gv.ga.app.showFill) {
            int i = 0;
            for (Path p : path) {
                // colors must have at least as many entries as there are paths.
                paFill.setColor(colors[i++]);
                canvas.drawPath(p, paFill);
            }
        }

        for (Path p : path) {
            canvas.drawPath(p, pa);
        }

        canvas.restore();
    }
}

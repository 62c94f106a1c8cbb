/*
 * Drives the player car each frame. play() sets the lives and a 100-frame ready period, then
 * update() does one of three things: counts that period down, runs driving, or runs the wreck
 * countdown. Driving builds speed, steers from the joystick and turns speed and angle into vx and
 * vy. crash() then samples the map colour at the car's two front corners. A white hit starts a
 * skid that decays until sideways speed is small; a 0xff00ff00 hit sets destroy, and gv.lose()
 * runs once 100 frames pass. Both kinds of hit shake the screen through gv.dx and gv.dy, which
 * updateCrash() eases back to zero.
 */
package sprites;

import alvavik.Joytic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import basic.game.core.basicgame.R;

import game.GameView;

import java.util.Random;

import res.ResHandler;

import sounds.Sound;

public class Player extends Car {
    private Random rd = new Random();
    /**
     * Set to 5 by play() and lowered by one on each destroy hit.
     */
    public int live = 1;
    private int ready = 0;//Time ready
    private boolean destroy = false;
    private int tdestroy; //Time destroy
    /**
     * Loaded from the same vector file as the body through the noise loader; drawDestroy() draws
     * these paths instead of the normal body path.
     */
    public Path[] pathCrash;
    private float xCrash, yCrash, rDestroy;
    /**
     * Forward speed, kept negative while driving; Road and the border sprites subtract vy each
     * frame, so a negative vy moves them down the screen.
     */
    public float v;
    /**
     * True while skidding after a white hit; while set, vx decays instead of following the angle.
     */
    public boolean crash;

    public Player(GameView gameView) {
        super(gameView);
        path = ResHandler.GetPathFromVecFile("Player.vec");
        w = 5;
        h = 8;
        y = 80;
        pathCrash = ResHandler.GetPathFromVecFileNoise(getClass().getSimpleName() + ".vec");
        if (gameView.ga.app.lineWidth > 0) {
            pa.setStrokeWidth(gameView.ga.app.lineWidth);
        }
    }

    public void play() {
        Sound.PLAY(R.raw.car_starting);
        // Frames of blinking before driving starts; update() takes one off per frame.
        ready = 100;
        live = 5;
        start();
    }

    @Override
    public void update() {
        if (destroy) {//Destroy
            updateDestroy();
        } else {
            if (ready > 0) {//Ready
                ready--;
            } else {
                updatePlay();
            }
        }
    }

    private void updateDestroy() {
        // Picks a point inside the car's box: with w = 5 this is x plus 0 to 4 minus 2.5, an
        // offset from -2.5 to 1.5.
        xCrash = x + rd.nextInt((int) w) - w / 2f;
        yCrash = y + rd.nextInt((int) h) - h / 2f;
        if (rDestroy <= 0) {
            // Refills once it reaches zero: with w = 5 this is 1.25 + nextInt(1) = 1.25, which
            // then shrinks by 0.01 per frame.
            rDestroy = w / 4 + rd.nextInt(((int) w) / 4);
        } else {
            rDestroy -= 0.01f;
        }
        tdestroy--;
        // After 100 frames of wreck, the game is told the player lost.
        if (tdestroy <= 0) {
            gv.lose();
        }
        updateCrash();
    }

    private void updatePlay() {
        // Accelerates by 0.02 per frame until v reaches -4; from rest this takes 200 frames.
        if (v > -4) {
            v -= 0.02f;
        }

        //Joystic
        if (gv.joytic.hold) {
            switch (gv.joytic.move) {
                case Joytic.RIGHT:
                    turnRight();
                    break;
                case Joytic.LEFT:
                    turnLeft();
                    break;
            }
        } else {//Reduce angle
            float damping = 10;
            // Eases the angle back toward straight by a tenth per frame, for example 10, then 9,
            // then 8.1.
            a = (0 - a) / damping + a;
        }
        // Angle 0 points straight up the screen: r = 90 degrees gives vy = v and vx = 0. At a = 45
        // and v = -4, vx is about +2.83, so positive angles steer right.
        double r = Math.toRadians(a + 90);
        vy = v * Math.sin(r);
        // While skidding, vx keeps the value set by the hit and shrinks by 4% per frame. From 0.9
        // it reaches 0.1 or less after 54 frames; the skid then ends with the angle reset to 0.
        if (crash) {
            Sound.PLAY(R.raw.skid);
            vx *= 0.96f;
            v *= 0.99f;
            if (Math.abs(vx) <= 0.1f) {//Small
                crash = false;
                a = 0;
            }
            updateCrash();
        } else {
            vx = v * Math.cos(r);
        }
        x += vx;
        // Collision is tested after the move, so a hit on this frame sets vx and a for the next
        // frame.
        crash();
    }

    private void updateCrash() {
        // Multiplies the shake offset by 0.9 per frame, so a shake of 8 falls below 1 in about 20
        // frames.
        int damping = 10;
        gv.dx = (0 - gv.dx) / damping + gv.dx;
        gv.dy = (0 - gv.dy) / damping + gv.dy;
    }

    private boolean drawready;

    @Override
    public void draw(Canvas canvas) {
        if (destroy) {
            drawDestroy(canvas);
        } else {
            if (ready > 0) {
                // The flag flips whenever ready is a multiple of 10, and drawShadow() reads the
                // same flag, so the shadow blinks with the body.
                if (ready % 10 == 0) {
                    drawready = !drawready;
                }
                if (drawready) {//Blink, toggled every 10 frames
                    super.draw(canvas);
                }
            } else {
                super.draw(canvas);
            }
        }
    }

    @Override
    public void drawShadow(Canvas canvas) {
        if (ready > 0) {
            if (drawready) {//Blink, toggled every 10 frames
                super.drawShadow(canvas);
            }
        } else {
            super.drawShadow(canvas);
        }
    }

    private void drawDestroy(Canvas canvas) {
        //Draw car destroy
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(a);
        canvas.scale(xs, ys);
        {
            //Draw fill firsth
            if (gv.ga.app.showFill) {
                // Each crash path takes the next entry of colors, so colors needs at least as many
                // entries as pathCrash.
                int color = 0;
                for (Path p : pathCrash) {
                    paFill.setColor(colors[color++]);
                    canvas.drawPath(p, paFill);
                }
            }
            //Draw border
            for (Path p : pathCrash) {
                canvas.drawPath(p, pa);
            }
        }
        canvas.restore();
        {
            canvas.save();
            canvas.translate(xCrash, yCrash);
            canvas.restore();
        }
    }

    private void turnLeft() {
        float da = 1;
        a -= da;
    }

    private void turnRight() {
        float da = 1;
        a += da;
    }

    private void crash() {
        float xLeft = x - w / 2;
        float xRight = x + w / 2;
        // Samples the two front corners on the top edge of the car's box, the side facing the
        // oncoming road.
        float yTarget = y - h / 2;
        int leftColor = gv.map.getValue(xLeft, yTarget);
        int rightColor = gv.map.getValue(xRight, yTarget);
        // White marks a crash area, 0xff00ff00 (green) a destroy area
        if (leftColor == Color.WHITE) {//Crash
            Sound.PLAY(R.raw.car_crash);
            new Explosion(gv, x, y);
            crash = true;
            // A left hit pushes the car right and tilts it to -45; the right-hand case mirrors
            // this.
            vx = 0.9f;
            a = -45;
        } else if (rightColor == Color.WHITE) {//Crash
            Sound.PLAY(R.raw.crash);
            new Explosion(gv, x, y);
            crash = true;
            a = 45;
            vx = -0.9f;
        } else if (leftColor == 0xff00ff00) {//Destroy
            Sound.PLAY(R.raw.car_crash);
            new Explosion(gv, xLeft, yTarget);
            v = 0;
            vx = 0;
            vy = 0;
            destroy = true;
            tdestroy = 100;
            live--;
        } else if (rightColor == 0xff00ff00) {//Destroy
            Sound.PLAY(R.raw.car_crash);
            new Explosion(gv, xRight, yTarget);
            v = 0;
            vx = 0;
            vy = 0;
            destroy = true;
            tdestroy = 100;
            live--;
        }
        if (crash) {
            // vx equals ±0.9 only on a frame where a white hit has just set it, because the skid
            // branch shrinks it otherwise. So the light shake and the 10 ms buzz fire only on hit
            // frames.
            if (vx == 0.9f || vx == -0.9f) {
                // Shake offsets run from -2 to 1 here and from -8 to 7 for a destroy.
                gv.dx = rd.nextInt(4) - 2;
                gv.dy = rd.nextInt(4) - 2;
                vibrate(10);
            }
        }
        if (destroy) {
            gv.dx = rd.nextInt(16) - 8;
            gv.dy = rd.nextInt(16) - 8;
            vibrate(50);
        }
    }

    private void vibrate(int v) {
        Vibrator vibrator = ((Vibrator) gv.getContext().getSystemService(Context.VIBRATOR_SERVICE));
        // Android 8.0 (API 26) and later take a VibrationEffect, while older versions use the
        // duration-only call; both take milliseconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(v, VibrationEffect.DEFAULT_AMPLITUDE));// v = milisecond
        } else {
            vibrator.vibrate(v);
        }
    }

    private void start() {
        destroy = false;
        tdestroy = 0;
        // Centres the car between the edges of road row 8. In a freshly built road that row lies
        // at y = 80, the car's own y.
        float xRoad = (gv.map.road.items.get(8).points[0].x + gv.map.road.items.get(8).points[1].x) / 2;
        x = xRoad;
        a = 0;
        v = 0;
        vx = 0;
        vy = 0;
    }
}

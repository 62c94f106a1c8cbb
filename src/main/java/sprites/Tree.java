/*
 * Roadside tree that scrolls with the player and, once below the map, respawns at the top beside
 * the first road item with new scale, angle and shadow offset.
 */
package sprites;

import game.GameView;

import java.util.Random;

import res.ResHandler;

public class Tree extends Car{
    private int level = -1;
    private Random rd = new Random();

    public Tree(GameView g)
    {
        super(g);
        w = 8; h = 8;
        start();
        // Replaces the random scale that start() just set, for the first placement only.
        xs = 0.3f; ys = 0.3f;
    }

    public void update() {
        y -= gv.player.vy;
        if(y > gv.map.h) start();
    }

    public void play(){}

    private void start()
    {
        RoadItem firstRoad = gv.map.road.items.get(0);
        y = 0;
        if(rd.nextBoolean()) {
            int max = (int)(firstRoad.points[0].x);
            // Left of the road: x falls in [0, left edge); an edge at or below 0 gives 0.
            x = max > 0 ? rd.nextInt(max) : 0;
        }
        else{
            int max = (int)(gv.map.w - firstRoad.points[1].x);
            x = (max > 0 ? rd.nextInt(max) : 0) + firstRoad.points[1].x;
        }
        // Scale runs from 0.2 to 0.39 in steps of 0.01.
        xs = ys = rd.nextInt(20)/100.0f + 0.2f;
        a = rd.nextInt(360);
        xshadow = yshadow = 8 + rd.nextInt(16);

        // The tree shape reloads only on a level change; past level 5 a random one of tree0 to
        // tree5 is used.
        if(level != gv.level) {
            level = gv.level;
            if (level <= 5) {
                path = ResHandler.GetPathFromVecFile("trees/tree" + level + ".vec");
            } else {
                path = ResHandler.GetPathFromVecFile("trees/tree" + rd.nextInt(6) + ".vec");
            }

            colors = ResHandler.COLORS;
        }
     }
}

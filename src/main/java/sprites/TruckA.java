/*
 * Enemy sized 8 by 16; everything else is inherited.
 */
package sprites;

import game.GameView;

public class TruckA extends Enemy{
    public TruckA(GameView g)
    {
        super(g);
        w = 8;
        h = 16;
    }
}

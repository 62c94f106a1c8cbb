/*
 * Game button at (40, 96), 40 wide and 10 high, drawn from Home.vec.
 */
package sprites;

import game.GameView;

import res.ResHandler;

public class SettingButton extends GameButton{
    public SettingButton(GameView g)
    {
        super(g);
        x = 40; y = 96;
        w = 40; h = 10;
        path = ResHandler.GetPathFromVecFile("Home.vec");
        colors = ResHandler.COLORS;
    }
}

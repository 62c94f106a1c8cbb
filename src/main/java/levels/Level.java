/*
 * Pairs an enemy level number with a road level number.
 */
package levels;

public class Level {
    public int enemyLevel, roadLevel;


    public Level(int enemyLevel, int roadLevel) {
        this.enemyLevel = enemyLevel;
        this.roadLevel = roadLevel;
    }
}

/*
 * Settings for one level: road settings, enemy settings and an enemySquere count. Constructors
 * that leave out a part keep the default RoadLevel or EnemyLevel built by the field initializers.
 * Each Down method lowers one value by one but clamps it at a floor.
 */
package levels;

public class LevelProperties {
    public RoadLevel roadLevel = new RoadLevel();
    public EnemyLevel enemyLevel = new EnemyLevel();

    public int enemySquere;

    public LevelProperties(int enemySquere) {
        this.enemySquere = enemySquere;
    }

    public LevelProperties(int enemySquere, RoadLevel roadLevel) {
        this.enemySquere = enemySquere;
        this.roadLevel = roadLevel;
    }

    public LevelProperties(int enemySquere, EnemyLevel enemyLevel) {
        this.enemySquere = enemySquere;
        this.enemyLevel = enemyLevel;
    }

    public LevelProperties(int enemySquere, RoadLevel roadLevel, EnemyLevel enemyLevel) {
        this.enemySquere = enemySquere;
        this.roadLevel = roadLevel;
        this.enemyLevel = enemyLevel;
    }

    public void enemySquereDown(){
        enemySquere--;
        if (enemySquere < 3) enemySquere = 3;
    }

    public void roadLevelDown(){
        roadLevel.space--;
        // The clamp can raise the value: a default RoadLevel has space 0, which drops to -1 and is
        // then set to 50.
        if (roadLevel.space < 50) roadLevel.space = 50;
    }

    public void enemyLevelDown(){
        enemyLevel.space--;
        if (enemyLevel.space < 5) enemyLevel.space = 5;
    }
}

/*
 * Spacing value plus an array of enemy entries for one level; the no-argument form means no
 * entries and a space of 0, overriding the field's default of 10.
 */
package levels;

public class EnemyLevel {
    public static int EnemySpace = 10;
    public static int EnemySquere = 5;

    public int space = 10;
    public int[] arrEnemy;

    public EnemyLevel(){
        arrEnemy = new int[]{};
        space = 0;
    }
    public EnemyLevel(int space, int[] arrEnemy) {
        this.space = space;
        this.arrEnemy = arrEnemy;
    }
}

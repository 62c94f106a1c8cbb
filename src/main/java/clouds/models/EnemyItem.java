package clouds.models;

/**
 * A recorded new-row event of a run, replayed at its frameID.
 */
public class EnemyItem {
    public int frameID;
}

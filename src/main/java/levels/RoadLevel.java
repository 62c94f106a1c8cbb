/*
 * Road generation settings min, space, dx and rd, with defaults 60, 0, 4 and false; each
 * constructor overrides only the values it takes, so RoadLevel(100, 8) keeps min 60 and rd false.
 */
package levels;

public class RoadLevel {
    public int min = 60;
    public int space = 0;
    public int dx = 4;
    public boolean rd;

    public RoadLevel(){}

    public RoadLevel(int space){
        this.space = space;
    }
    public RoadLevel(int space, int dx){
        this.space = space;
        this.dx = dx;
    }
    public RoadLevel(int min, int space, int dx, boolean rd) {
        this.min = min;
        this.space = space;
        this.dx = dx;
        this.rd = rd;
    }

    public RoadLevel(int space, int dx, boolean rd) {
        this.space = space;
        this.dx = dx;
        this.rd = rd;
    }
}

package unnamed;

/**
 * How an audio event follows the tempo: not at all (RAW), by resampling (REPITCH), by cutting at
 * its onsets (SLICE), or by one of the time-stretch algorithms. Each mode has a fixed id.
 */
public enum WarpMode {
    RAW(0),
    REPITCH(1),
    SLICE(2),
    STRETCH(3),
    CYCLIC(4),
    ELASTIQUE_PRO(5),
    STRETCH_SUBBANDS(6);

    private final int id;

    WarpMode(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * The number of warp anchors an event in this mode is played by: none in RAW (the source plays
     * as it is), its start and end in every warped mode. A stretch drag needs at least two.
     */
    public int size() {
        return this == RAW ? 0 : 2;
    }
}

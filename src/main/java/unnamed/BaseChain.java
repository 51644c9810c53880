package unnamed;

/**
 * What a change tracker recorded about a device, track or clip id the last time: how many
 * references it had, and whether the record is stale and must be made again.
 */
public class BaseChain {
    private final int count;
    private final boolean stale;

    public BaseChain(int count, boolean stale) {
        this.count = count;
        this.stale = stale;
    }

    /** The number of references recorded. */
    public int getCount() {
        return count;
    }

    public boolean isStale() {
        return stale;
    }
}

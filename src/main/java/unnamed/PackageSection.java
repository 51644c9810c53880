package unnamed;

/**
 * The part of a document's state that records what its transport is synchronized to: the clock
 * offset and the clock source.
 */
public class PackageSection {
    private double clockOffset;
    private Object clockSource;

    public void setMissingPackages(final double clockOffset) {
        this.clockOffset = clockOffset;
    }

    public double getClockOffset() {
        return clockOffset;
    }

    public void setPackageList(final Object clockSource) {
        this.clockSource = clockSource;
    }

    public Object getClockSource() {
        return clockSource;
    }
}

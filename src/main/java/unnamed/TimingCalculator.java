/*
 * Singleton timing strategy that reports an item's own start time, an end time held at or after
 * that start, and the item's time clamped against those two bounds.
 */
package unnamed;

public class TimingCalculator implements TimingStrategy {

    /**
     * Created once when the class loads; getInstance always returns this object.
     */
    private static TimingCalculator INSTANCE = new TimingCalculator();

    public static TimingCalculator getInstance() {
        return INSTANCE;
    }

    private TimingCalculator() {
        // use getInstance instead
    }

    @Override
    public long getTime(final TimedItem item) {
        return MathUtil.clamp(item.getTime(), getStartTime(item), getEndTime(item));
    }

    @Override
    public long getStartTime(final TimedItem item) {
        return item.getStartTime();
    }

    @Override
    public long getEndTime(final TimedItem item) {
        // Holds end at or after start: an item starting at 10 and ending at 5 reports an end of
        // 10, so the clamp bounds are never reversed.
        return Math.max(getStartTime(item), item.getEndTime());
    }
}

/*
 * Time format model that reads bars, beats and ticks from a queryable time source rather than from
 * the position argument, which each getter ignores. Fraction and subdivision are fixed at 0.
 * attachListeners adds the inherited listener to the same three source values that detachListeners
 * removes it from.
 */
package unnamed;

public class TimeSourceAdapter extends TimeFormatModel {
    private final StateQueryable timeSource;
    
    public TimeSourceAdapter(final StateQueryable timeSrc) {
        this.timeSource = timeSrc;
    }

    @Override
    public int getBars(double xPos) {
        // The source value is truncated to an int, e.g. 3.9 gives 3.
        return (int) timeSource.getBars().getValue();
    }

    @Override
    public int getBeats(double xPos) {
        return (int) timeSource.getBeats().getValue();
    }

    @Override
    public int getTicks(double xPos) {
        return (int) timeSource.getTicks().getValue();
    }

    @Override
    public double getFraction(double position) {
        return 0;
    }

    @Override
    public int getSubdivision(double position) {
        return 0;
    }

    @Override
    protected void attachListeners() {
        timeSource.getBars().addListener(listener);
        timeSource.getBeats().addListener(listener);
        timeSource.getTicks().addListener(listener);
    }

    @Override
    protected void detachListeners() {
        timeSource.getBars().removeListener(listener);
        timeSource.getBeats().removeListener(listener);
        timeSource.getTicks().removeListener(listener);
    }
}

/*
 * Converts between scale steps and semitones using the item count, and derives the step within an
 * octave and the octave number, converting from semitones first when the flag is true.
 * createSource always throws.
 */
package unnamed;

public abstract class TuningScale extends AbstractParameter2 {
    protected TuningScale() {
    }

    protected final void setPair(double d, double d1) {
        setValues(d, d1);
    }

    @Override
    protected AbstractStateNode createSource() {
        throw new com.drarovan.ramona.core.UnsupportedException();
    }

    @Override
    public double getStepInOctave(double d, boolean flag) {
        if (flag)
            d = fromSemitones(d);
        // The fractional part is dropped: with 12 items, 14.7 gives 14.7 % 12 = 2.7, which
        // truncates to 2.
        return (double) (int) (d % (double) getItems().size());
    }

    // the scale's item count is the number of steps per octave
    public double toSemitones(double d) {
        return (12D * d) / (double) getItems().size();
    }

    public double fromSemitones(double d) {
        return (d * (double) getItems().size()) / 12D;
    }

    @Override
    public int getOctave(double d, boolean flag) {
        if (flag)
            d = fromSemitones(d);
        // The value is rounded before the integer division: with 12 items, 26 gives 26 / 12 = 2,
        // and subtracting 2 gives octave 0.
        return (int) Math.round(d) / getItems().size() - 2;
    }
}

package unnamed;

/**
 * Marker type that adds nothing to ParameterDataSource.
 */
public interface ParameterSource extends ParameterDataSource {

    // The grid of a parameter source under the names its modules use (ScalePitchModule): the input
    // count is the byte value, the output count the int value, the output labels the label and
    // the values the float values; the layout listens to the input count, a change to the output
    // count.

    default int getInputCount() {
        return getByteValue();
    }

    default int getOutputCount() {
        return getIntValue();
    }

    default String getOutputLabels() {
        return getLabel();
    }

    default float[] getValues() {
        return getFloatValues();
    }

    default void addValuesListener(EventListener listener) {
        addFloatValuesListener(listener);
    }

    default void removeValuesListener(EventListener listener) {
        removeFloatValuesListener(listener);
    }

    default void addLayoutListener(EventListener listener) {
        addByteListener(listener);
    }

    default void removeLayoutListener(EventListener listener) {
        removeByteListener(listener);
    }

    default void addChangeListener(EventListener listener) {
        addIntListener(listener);
    }

    default void removeChangeListener(EventListener listener) {
        removeIntListener(listener);
    }

    /**
     * The automation target of this source: the property its lanes are stored under (a modulation
     * entry's target parameter gets a lane of its own).
     */
    default AutomationTarget getProperty() {
        return new AutomationTarget.ObjectTarget(this, this instanceof com.drarovan.ramona.core.Group ? (com.drarovan.ramona.core.Group) this : null);
    }

    /**
     * The value the source stands at now: the first value of its grid (a clip's target draws its
     * zero line there), 0 while the grid holds none.
     */
    default Double getValue() {
        final float[] values = getFloatValues();
        return values != null && values.length > 0 ? (double) values[0] : 0.0;
    }

    /** The parameter this source is the value of: its handle when that is a ParameterValue, else null. */
    default ParameterValue getParameter() {
        final BaseHandle handle = getBaseHandle();
        return handle instanceof ParameterValue ? (ParameterValue) handle : null;
    }
}

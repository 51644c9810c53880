package unnamed;

/**
 * A number value that can be written as an int, long, float or double, within a range.
 */
public interface SettableDoubleValue {

    boolean isSettable();

    Number getMinValue();

    Number getMaxValue();

    void setIntegerValue(int value);

    void setLongValue(long value);

    void setFloatValue(float value);

    void setDoubleValue(double value);
}

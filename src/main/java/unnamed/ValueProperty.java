package unnamed;

/**
 * A numeric property that can be read and set as an int, a long, a float or a double, within its
 * minimum and maximum.
 */
public interface ValueProperty extends MeterSource {

    void setDoubleValue(double value);

    int getIntegerValue();

    double getDoubleValue();

    void setIntegerValue(int value);

    void setLongValue(long value);

    void setFloatValue(float value);

    Number getMaxValue();

    Number getMinValue();
}

package unnamed;

/**
 * A parameter whose value is an int.
 */
public interface IntParameter {

    int getIntegerValue();

    void setIntegerValue(int value);
}

package unnamed;

/**
 * A boolean that can be read and set.
 */
public interface BooleanValue {

    boolean getBoolValue();

    void setBoolValue(boolean value);
}

package unnamed;

/**
 * An object of the model that holds one int value, which stores read and write as doubles.
 */
public interface IntProperty {
    int getValue();

    void setValue(int value);
}

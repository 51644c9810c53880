package unnamed;

/**
 * A function from int keys to double values; getValue is the value returned for absent keys.
 */
public interface DoubleValueBase {

    double getValue();

    double put(int key, double value);

    boolean containsKey(int key);

    int size();

    void clear();
}

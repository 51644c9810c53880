package unnamed;

/**
 * Values kept per target, such as the last position an automation set.
 */
public interface TargetValueCache {

    double get(Object target);

    void put(Object target, double value);
}

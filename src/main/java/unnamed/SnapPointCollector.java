package unnamed;

/**
 * Collects the times that edits snap to.
 */
public interface SnapPointCollector {

    void add(double time);

    void addRange(double start, double end);
}

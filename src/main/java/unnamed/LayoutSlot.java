/*
 * Immutable pairing of a layout id with its metrics.
 */
package unnamed;

public class LayoutSlot
{
    private final long id;
    private final LayoutMetrics metrics;
    
    public LayoutSlot(final long id, final LayoutMetrics metrics) {
        // The id must be nonzero and the metrics non-null; both are checked only when assertions
        // are enabled.
        assert Asserts.check(id != 0L);
        assert Asserts.check(metrics != null);
        
        this.id = id;
        this.metrics = metrics;
    }
    
    public long getId() {
        return this.id;
    }
    
    public LayoutMetrics getMetrics() {
        return this.metrics;
    }
}

/*
 * Answers every CrossingSource query by forwarding it to a chain of two sources: a fixed-step grid
 * with a step of twice the cutoff, and an offset source layered on that same grid. The cutoff and
 * bandwidth fields only hold the constructor values; all results come from the chain.
 */
package unnamed;

public class CompositeFilter implements CrossingSource {
    private double cutoff;
    private double bandwidth;
    private final CrossingSourceChain filter;

    public CompositeFilter(double cutoff, double bandwidth) {
        this.cutoff = cutoff;
        this.bandwidth = bandwidth;
        FixedStepGrid stepGrid = new FixedStepGrid(cutoff * 2.0D);
        // The offset is cutoff + bandwidth·cutoff·2/3. For example, cutoff 100 and bandwidth 0.3
        // give a step of 200 and an offset of 120.
        OffsetCrossingSource offsetGrid = new OffsetCrossingSource(stepGrid, cutoff + bandwidth * cutoff * 2.0D / 3.0D);
        filter = new CrossingSourceChain();
        filter.add(stepGrid);
        filter.add(offsetGrid);
    }

    @Override
    public boolean isWithinLimit(double v) {
        return filter.isWithinLimit(v);
    }

    @Override
    public double evaluateLow(double v) {
        return filter.evaluateLow(v);
    }

    @Override
    public double evaluateHigh(double v) {
        return filter.evaluateHigh(v);
    }

    @Override
    public double evaluateBand(double v) {
        return filter.evaluateBand(v);
    }

    @Override
    public double evaluateNotch(double v) {
        return filter.evaluateNotch(v);
    }

    @Override
    public double evaluateSum(double v) {
        return filter.evaluateSum(v);
    }
}

/*
 * Snaps a value to the nearest of a grid's evenly spaced steps. The division count is read on each
 * call, so changes to the grid take effect at once.
 */
package unnamed;

public class QuantizedValueMapper implements ValueMapper {
    private final QuantizeGrid grid;

    public QuantizedValueMapper(final QuantizeGrid grid) {
        this.grid = grid;
    }

    @Override
    public double quantize(final double v) {
        final int divs = grid.getDivisions();
        if (divs > 0) {
            assert Assertions3.check(divs != 1);
            // With 5 divisions the factor is 4: 0.3 scales to 1.2, which rounds to 1 and gives
            // 0.25. Zero or negative divisions return v unchanged.
            final double factor = divs - 1;
            final double scaledValue = v * factor;

            final double quantizedValue = Math.round(scaledValue);
            return quantizedValue / factor;
        } else {
            return v;
        }
    }
}

package unnamed;

/**
 * Asks a grid for its spacing: under which meter and quantize subdivision, or with the default
 * grid.
 */
public interface GridRequest {
    boolean usesDefaultGrid();

    MeterInfo getMeter();

    QuantizeSubdivision getQuantize();
}

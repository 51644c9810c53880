package unnamed;

/**
 * Base of the cells of a parameter grid: its name, the device it controls, the values and
 * amounts that configure it and its mode.
 */
public abstract class GridCellBase extends com.drarovan.ramona.core.Group {
    private String name;
    private ParameterisedDevice device;
    private int[] values;
    private double[] amounts;
    private GridCellMode mode;

    protected GridCellBase() {
    }

    protected final void initWithName(final String name) {
        this.name = name;
    }

    protected void configure(final ParameterisedDevice device, final int v1, final int v2, final int v3, final int v4,
            final int v5, final int v6, final int v7, final int v8, final int v9, final int v10, final int v11,
            final int v12, final int v13, final GridCellMode mode, final double a1, final double a2, final double a3) {
        this.device = device;
        this.values = new int[] {v1, v2, v3, v4, v5, v6, v7, v8, v9, v10, v11, v12, v13};
        this.mode = mode;
        this.amounts = new double[] {a1, a2, a3};
    }

    /** Fills in what was not configured: a cell without a device has no values. */
    protected void initDefaults() {
        if (values == null) {
            values = new int[13];
        }
        if (amounts == null) {
            amounts = new double[3];
        }
    }

    /** Whether the cell has a name and its values. */
    public boolean isConsistent() {
        return name != null && values != null && amounts != null;
    }

    public String getName() {
        return name;
    }

    public ParameterisedDevice getDevice() {
        return device;
    }
}

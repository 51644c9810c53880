/*
 * Lists the quantize grid subdivisions as a choice value keyed by note count, with a grid setting
 * attached to each constant once after creation. Enum constants are single shared instances, so
 * that grid is shared wherever a constant is used.
 */
package unnamed;

public enum QuantizeSubdivision implements com.drarovan.ramona.core.ChoiceValue {

    STRAIGHT(     1, "straight"),
    TRIPLET(      3, "triplet"),
    QUINTOLE(     5, "quintole"),
    SEPTOLE(      7, "septole");

    private final int value;
    private final String label;
    private GridSetting grid;


    public static QuantizeSubdivision fromValue(final int value) {
        // Unknown values such as 2 or 4 give null rather than an exception.
        switch (value) {
            case 1:
                return STRAIGHT;
            case 3:
                return TRIPLET;
            case 5:
                return QUINTOLE;
            case 7:
                return SEPTOLE;
        }
        return null;
    }


    QuantizeSubdivision(final int value, final String label) {
        assert label != null;
        assert !label.isEmpty();

        this.value = value;
        this.label = label;
    }


    @Override
    public int getValue() {
        return this.value;
    }


    @Override
    public String getLabel() {
        return this.label;
    }


    @Override
    public int getTypeId() {
        return 927;
    }


    @Override
    public String getKey() {
        return "float_core.quantize_grid_subdivision";
    }


    @Override
    public GridSetting getGrid() {
        return this.grid;
    }


    public void setGrid(final GridSetting grid) {
        assert grid != null;
        // Under assertions a constant's grid can be set only once; otherwise a second call
        // replaces it for every user.
        assert this.grid == null;
        this.grid = grid;
    }


    @Override
    public ValueDefinition getDefinition() {
        // Needs setGrid first; with assertions off it returns null until then.
        assert this.grid != null;
        return this.grid != null ? this.grid.getDefinition() : null;
    }

    /** The number of notes the subdivision plays in the time of a straight one (3 for triplets). */
    public double factor() {
        return value;
    }
}

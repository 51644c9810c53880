package unnamed;

/**
 * A read-only field showing a decimal parameter's value.
 */
public class NumberDisplay extends ParameterFieldBase {

    protected NumberDisplay() {
    }

    public static NumberDisplay create() {
        return new NumberDisplay();
    }

    public FieldGrid getDisplayGrid() {
        return getFieldGrid();
    }
}

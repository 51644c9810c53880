package unnamed;

/**
 * An editable field showing an integer parameter's value; the value is shown on whole steps.
 */
public class IntegerField extends ParameterFieldBase {

    protected IntegerField() {
        getFieldGrid().setQuantized(true);
        getFieldGrid().setQuantizeStep(1.0);
    }

    public static IntegerField create() {
        return new IntegerField();
    }

    public FieldGrid getIntegerGrid() {
        return getFieldGrid();
    }
}

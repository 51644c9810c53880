package unnamed;

/**
 * Widget registry factory (type id 9438, from the range 9401-9449 taken for the registry's
 * written factories): builds a number field.
 */
public class SpinnerFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9438;
    }

    @Override
    public String getName() {
        return "Spinner";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return NumberField.create();
    }
}

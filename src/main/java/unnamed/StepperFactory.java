package unnamed;

/**
 * Widget registry factory (type id 9431, from the range 9401-9449 taken for the registry's
 * written factories): builds a number field.
 */
public class StepperFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9431;
    }

    @Override
    public String getName() {
        return "Stepper";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return NumberField.create();
    }
}

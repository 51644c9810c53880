package unnamed;

/**
 * Widget registry factory (type id 9404, from the range 9401-9449 taken for the registry's
 * written factories): builds a knob.
 */
public class KnobFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9404;
    }

    @Override
    public String getName() {
        return "Knob";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return Knob.create();
    }
}

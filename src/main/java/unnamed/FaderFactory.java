package unnamed;

/**
 * Widget registry factory (type id 9406, from the range 9401-9449 taken for the registry's
 * written factories): builds a slider.
 */
public class FaderFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9406;
    }

    @Override
    public String getName() {
        return "Fader";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return Slider.create();
    }
}

package unnamed;

/**
 * Widget registry factory (type id 9424, from the range 9401-9449 taken for the registry's
 * written factories): builds a button that shows the colour.
 */
public class ColorPickerFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9424;
    }

    @Override
    public String getName() {
        return "Colour picker";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return ControlPainter.create(textOf(value));
    }
}

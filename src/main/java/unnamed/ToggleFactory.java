package unnamed;

/**
 * Widget registry factory (type id 9407, from the range 9401-9449 taken for the registry's
 * written factories): builds a toggle button labelled with the item's text.
 */
public class ToggleFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9407;
    }

    @Override
    public String getName() {
        return "Toggle";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return ToggleButton.create(textOf(value));
    }
}

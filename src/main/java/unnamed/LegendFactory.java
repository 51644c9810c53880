package unnamed;

/**
 * Widget registry factory (type id 9435, from the range 9401-9449 taken for the registry's
 * written factories): builds a label showing the item's text.
 */
public class LegendFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9435;
    }

    @Override
    public String getName() {
        return "Legend";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return TextLabel.create(textOf(value));
    }
}

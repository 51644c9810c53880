package unnamed;

/**
 * Widget registry factory (type id 9413, from the range 9401-9449 taken for the registry's
 * written factories): builds a label showing the item's text.
 */
public class BadgeFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9413;
    }

    @Override
    public String getName() {
        return "Badge";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return TextLabel.create(textOf(value));
    }
}

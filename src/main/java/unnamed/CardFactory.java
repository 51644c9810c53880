package unnamed;

/**
 * Widget registry factory (type id 9427, from the range 9401-9449 taken for the registry's
 * written factories): builds a column the card's parts are laid out in.
 */
public class CardFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9427;
    }

    @Override
    public String getName() {
        return "Card";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return StripLayout.vertical(0);
    }
}

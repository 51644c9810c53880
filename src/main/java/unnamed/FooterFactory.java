package unnamed;

/**
 * Widget registry factory (type id 9434, from the range 9401-9449 taken for the registry's
 * written factories): builds an empty row.
 */
public class FooterFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9434;
    }

    @Override
    public String getName() {
        return "Footer";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return LayoutRow.empty();
    }
}

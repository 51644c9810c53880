package unnamed;

/**
 * Widget registry factory (type id 9430, from the range 9401-9449 taken for the registry's
 * written factories): builds an empty row for the tools.
 */
public class ToolbarFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9430;
    }

    @Override
    public String getName() {
        return "Toolbar";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return LayoutRow.empty();
    }
}

package unnamed;

/**
 * Widget registry factory (type id 9409, from the range 9401-9449 taken for the registry's
 * written factories): builds a tab bar.
 */
public class TabFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9409;
    }

    @Override
    public String getName() {
        return "Tabs";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return TabBar.create();
    }
}

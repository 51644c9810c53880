package unnamed;

/**
 * Widget registry factory (type id 9422, from the range 9401-9449 taken for the registry's
 * written factories): builds the icon the item names.
 */
public class IconFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9422;
    }

    @Override
    public String getName() {
        return "Icon";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return Icon.create(textOf(value));
    }
}

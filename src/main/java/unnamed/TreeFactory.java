package unnamed;

/**
 * Widget registry factory (type id 9410, from the range 9401-9449 taken for the registry's
 * written factories): builds a tree view.
 */
public class TreeFactory extends WidgetFactory {

    @Override
    public int getTypeId() {
        return 9410;
    }

    @Override
    public String getName() {
        return "Tree";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return TreeView.create();
    }
}

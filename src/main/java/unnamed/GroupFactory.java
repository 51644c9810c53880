package unnamed;

/**
 * The factory of the widgets that show groups, registered with the widget registry (type id 9440,
 * from the range 9401-9449 taken for the registry's written factories): a group is a column its
 * members are put in.
 */
public class GroupFactory extends WidgetFactory {

    public GroupFactory() {
    }

    @Override
    public int getTypeId() {
        return 9440;
    }

    @Override
    public String getName() {
        return "Group";
    }

    @Override
    public Component createWidget(final Value value, final WidgetListener listener) {
        return StripLayout.vertical(0);
    }
}

package unnamed;

/**
 * The type of view nodes, registered under the name "view"; it also makes the view of a source of
 * panels.
 */
public class ViewFactory extends InspectorPropertyType implements ViewDescriptor {

    public static final ViewFactory INSTANCE = new ViewFactory();

    private ViewFactory() {
        super("view", 0);
    }

    /** The view of the source's panels: the panels stacked. */
    public static Component create(final ResourceSource source) {
        return PanelStackPanel.create(source);
    }
}

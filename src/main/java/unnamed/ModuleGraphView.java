package unnamed;

/**
 * View of the graph of a module, with a width constraint for its layout.
 */
public class ModuleGraphView extends Component {
    private final ModuleModel module;
    private FixedSize width;

    protected ModuleGraphView(ModuleModel module) {
        this.module = module;
    }

    public static ModuleGraphView forModule(ModuleModel module) {
        return new ModuleGraphView(module);
    }

    public void setWidth(FixedSize width) {
        this.width = width;
    }

    /**
     * The components of the graph that show an item of the module, each by the item it is
     * mapped to.
     */
    public java.util.Map<GraphLabelItem, Component> getItemComponents() {
        final java.util.Map<GraphLabelItem, Component> components = new java.util.LinkedHashMap<GraphLabelItem, Component>();
        for (final Object child : findChildren(Component.class, true)) {
            final Object target = ((Component) child).getMappingTarget();
            if (target instanceof GraphLabelItem) {
                components.put((GraphLabelItem) target, (Component) child);
            }
        }
        return components;
    }
}

package unnamed;

/**
 * Type descriptor of the views: the components that show a part of the model on screen.
 */
public class ViewType extends ModelObjectType implements TimingInfo, unnamed.facet.EventContext {

    public static final ViewType INSTANCE = new ViewType("view", 0);

    protected ViewType(String name, int id) {
        super(name, id);
    }
}

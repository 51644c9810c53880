package unnamed;

/**
 * State of a numeric field widget. It remembers the scope its helper attached it to.
 */
public class NumericFieldWidget extends WidgetBase implements ControlBase, KeySpec {

    private ComponentOwner owner;
    private String scope;

    public NumericFieldWidget() {
    }

    @Override
    public ComponentOwner getOwner() {
        return owner;
    }

    @Override
    protected ComponentHelper createHelper() {
        return (scope, component) -> this.scope = scope;
    }
}

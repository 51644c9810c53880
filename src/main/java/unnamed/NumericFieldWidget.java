package unnamed;

/**
 * State of a numeric field widget: a parameter control that shows its value as a number. It
 * remembers the scope its helper attached it to.
 */
public class NumericFieldWidget extends AbstractParameterControl implements ControlBase, KeySpec {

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

package unnamed;

/**
 * A multi-line text widget: the text, its change events and its listener table come from
 * AbstractTextWidget; the widget adds its label. Setting the label tells the label listeners.
 */
public class MultiLineTextWidget extends AbstractTextWidget {
    String label;
    private final java.util.List labelListeners = new java.util.ArrayList();
    private ComponentOwner owner;
    private String scope;

    public MultiLineTextWidget() {
    }

    @Override
    public ComponentOwner getOwner() {
        return owner;
    }

    /** The helper remembers the scope it attached the widget to. */
    @Override
    protected ComponentHelper createHelper() {
        return (scope, component) -> this.scope = scope;
    }

    public void addLabelListener(EventListener listener) {
        labelListeners.add(listener);
    }

    public String getLabel() {
        return label;
    }

    public void removeLabelListener(EventListener listener) {
        labelListeners.remove(listener);
    }

    public void setLabel(String value) {
        label = value;
        for (Object l : new java.util.ArrayList(labelListeners))
            ((EventListener) l).eventOccurred(value);
    }
}

package unnamed;

import java.util.List;

/**
 * State of a multi-line text widget: its label and text. Setters tell the listeners of the
 * property; store and apply only assign.
 */
public class MultiLineTextWidget extends AbstractTimelineBase {
    String label;
    String text;
    private final java.util.Map listeners = new java.util.HashMap();

    public MultiLineTextWidget() {
    }

    public void addLabelListener(EventListener listener) {
        listenersOf("label").add(listener);
    }

    public void addListener(EventListener listener) {
        listenersOf("value").add(listener);
    }

    public void applyText(String value) {
        text = value;
    }

    public String getLabel() {
        return label;
    }

    public String getText() {
        return text;
    }

    public void removeLabelListener(EventListener listener) {
        listenersOf("label").remove(listener);
    }

    public void removeListener(EventListener listener) {
        listenersOf("value").remove(listener);
    }

    public void setLabel(String value) {
        label = value;
        fire("label", value);
    }

    public void setText(String value) {
        text = value;
        fire("text", value);
    }

    private java.util.List listenersOf(String property) {
        java.util.List l = (java.util.List) listeners.get(property);
        if (l == null) {
            l = new java.util.ArrayList();
            listeners.put(property, l);
        }
        return l;
    }

    /**
     * Tells the listeners of the property its new value.
     */
    private void fire(String property, Object value) {
        for (Object l : new java.util.ArrayList(listenersOf(property)))
            ((EventListener) l).eventOccurred(value);
    }
}

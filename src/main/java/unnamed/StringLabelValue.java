/*
 * Wraps either a fixed text or another label. Reads go through to the wrapped label each time, and
 * listener calls are forwarded to it only while it is observable.
 */
package unnamed;

/**
 * A label that shows a text, or the current text of another label, which it follows while it is
 * observed.
 */
public class StringLabelValue implements LabelValue {

    /**
     * Holds a String for a fixed text, with null turned into the empty string, or the wrapped
     * label; the instanceof checks below tell the two apart.
     */
    private final Object source;

    public StringLabelValue(final String text) {
        this.source = text != null ? text : "";
    }

    public StringLabelValue(final LabelValue label) {
        this.source = label;
    }

    @Override
    public Object getValue() {
        // The wrapped label's value goes through String.valueOf, so a null value reads as the text
        // "null".
        return source instanceof LabelValue ? String.valueOf(((LabelValue) source).getValue()) : source;
    }

    @Override
    public boolean isObservable() {
        return source instanceof LabelValue && ((LabelValue) source).isObservable();
    }

    @Override
    public void addListener(final EventListener listener) {
        // For a fixed text, or a label that is not observable, this call does nothing.
        if (isObservable())
            ((LabelValue) source).addListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        if (isObservable())
            ((LabelValue) source).removeListener(listener);
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}

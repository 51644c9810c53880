package unnamed;

/**
 * A label that shows another label's text as resolved by {@link #resolveText}, following its
 * changes while it is observed.
 */
public class LabelBinding implements LabelValue {

    private final LabelValue source;

    public LabelBinding(final LabelValue source) {
        this.source = source;
    }

    /** The text shown for the source's text; the source's text itself unless overridden. */
    protected String resolveText(final String text) {
        return text;
    }

    @Override
    public Object getValue() {
        final Object value = source.getValue();
        return resolveText(value != null ? value.toString() : null);
    }

    @Override
    public boolean isObservable() {
        return source.isObservable();
    }

    @Override
    public void addListener(final EventListener listener) {
        source.addListener(listener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        source.removeListener(listener);
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}

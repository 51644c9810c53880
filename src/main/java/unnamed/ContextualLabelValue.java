/*
 * Pairs a base value with an optional context label, and joins them into its text. Listener calls
 * pass through to the base only when it is Listenable, so a plain base reports not observable and
 * ignores listeners.
 */
package unnamed;

/**
 * A label shown together with the label of the context it is in, as "label (context)".
 */
public class ContextualLabelValue implements LabelValue {
    /**
     * Only stored and returned; the text ignores it.
     */
    private final Object labelContext;
    private final Object base;
    private final Object contextLabel;

    public ContextualLabelValue(final Object labelContext, final Object base, final Object contextLabel) {
        this.labelContext = labelContext;
        this.base = base;
        this.contextLabel = contextLabel;
    }

    public Object getLabelContext() {
        return this.labelContext;
    }

    @Override
    public boolean isObservable() {
        return this.base instanceof Listenable && ((Listenable) this.base).isObservable();
    }

    @Override
    public void addListener(final EventListener listener) {
        if (this.base instanceof Listenable) {
            ((Listenable) this.base).addListener(listener);
        }
    }

    @Override
    public void removeListener(final EventListener listener) {
        if (this.base instanceof Listenable) {
            ((Listenable) this.base).removeListener(listener);
        }
    }

    @Override
    public String toString() {
        // A null context label gives the base alone, for example "Volume", and a null base prints
        // "null".
        return this.contextLabel == null ? String.valueOf(this.base) : this.base + " (" + this.contextLabel + ")";
    }
}

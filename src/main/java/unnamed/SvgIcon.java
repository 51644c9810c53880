/*
 * Holds a text plus appended parts and exposes their joined string as an observable, settable
 * property. compose builds the string on demand, and refresh and setValue fire a change only when
 * it differs from the last published string. Listenable parts are observed through one shared
 * listener, and only while this property has listeners of its own, so append, addListener and
 * removeListener keep that subscription in step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A settable, observable text: a label, title or icon name. Appended parts are kept after the
 * text and followed while this has listeners.
 */
public class SvgIcon extends ChangeSupport implements LabelValue, com.drarovan.ramona.core.Property {

    private String text;
    private List<Object> parts;
    private final EventListener partListener = event -> refresh();

    public SvgIcon(final String text) {
        this.text = text != null ? text : "";
    }

    /** Adds a part (a label, value or plain object) shown after the current text. */
    public void append(final Object part) {
        if (parts == null)
            parts = new ArrayList<Object>();
        parts.add(part);
        // A part added while nobody listens is subscribed later, when the first listener arrives.
        if (part instanceof Listenable && getListenerCount() > 0)
            ((Listenable) part).addListener(partListener);
        refresh();
    }

    private String compose() {
        if (parts == null)
            return text;
        final StringBuilder sb = new StringBuilder(text);
        // Listenable parts add their current value and other parts their string form; text "Vol "
        // with a part whose value is 3 gives "Vol 3".
        for (final Object p : parts)
            sb.append(p instanceof Listenable ? String.valueOf(((Listenable) p).getValue()) : String.valueOf(p));
        return sb.toString();
    }

    /**
     * The last published string, null until the first refresh or set, so the first refresh always
     * fires because no string equals null.
     */
    private String shown;

    private void refresh() {
        final String old = shown;
        shown = compose();
        if (!shown.equals(old))
            fireValueChanged(this, shown, old);
    }

    @Override
    public Object getValue() {
        return compose();
    }

    @Override
    public void setValue(final Object value) {
        final String old = compose();
        text = value != null ? value.toString() : "";
        shown = compose();
        if (!shown.equals(old))
            fireValueChanged(this, shown, old);
    }

    @Override
    public boolean isSettable() {
        return true;
    }

    @Override
    public boolean isObservable() {
        return true;
    }

    @Override
    public void addListener(final EventListener listener) {
        final boolean first = getListenerCount() == 0;
        super.addListener(listener);
        if (first && parts != null)
            for (final Object p : parts)
                if (p instanceof Listenable)
                    ((Listenable) p).addListener(partListener);
    }

    @Override
    public void removeListener(final EventListener listener) {
        super.removeListener(listener);
        // Once the last listener leaves, the parts are unsubscribed so that they stop triggering
        // refreshes.
        if (getListenerCount() == 0 && parts != null)
            for (final Object p : parts)
                if (p instanceof Listenable)
                    ((Listenable) p).removeListener(partListener);
    }

    @Override
    public String toString() {
        return compose();
    }
}

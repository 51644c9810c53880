package unnamed;

/**
 * The state a library browser shows: the item or content it is about, under its name. Listeners
 * hear when it changes.
 */
public abstract class StateBase extends ChangeSupport {
    private Object item;

    protected StateBase(final Object item) {
        this.item = item;
    }

    public Object getItem() {
        return item;
    }

    public void setItem(final Object item) {
        final Object old = this.item;
        this.item = item;
        notifyChanged(old);
    }

    /** Shows other content; without force the content shown is kept when there is one. */
    public void update(final Object content, final boolean force) {
        if (force || getItem() == null) {
            setItem(content);
        }
    }

    /** The name the state is found again by: its item's name. */
    public String getName() {
        return item != null ? item.toString() : "";
    }

    public void notifyChanged() {
        notifyChanged(item);
    }

    private void notifyChanged(final Object old) {
        fireValueChanged(this, item, old);
    }
}

package unnamed;

import com.drarovan.base.geom.Side;

/**
 * A callback on one side of a document editor. While enabled it hands each item it is notified
 * of to its change host.
 */
public abstract class DocumentCallback {
    private final Side side;
    private final ChangeHost changeHost;
    private boolean enabled;

    protected DocumentCallback(final Side side, final ChangeHost changeHost, final boolean enabled) {
        this.side = side;
        this.changeHost = changeHost;
        this.enabled = enabled;
    }

    public Side getSide() {
        return side;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    /** Notifies the callback of an item; a disabled callback ignores it. */
    public void call(final Object item, final CallbackContext context) {
        if (enabled)
            notifyDocument(item, context);
    }

    protected void notifyDocument(final Object item, final CallbackContext context) {
        changeHost.onDocumentChanged(item, context);
    }
}

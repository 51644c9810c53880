/*
 * Keeps a boolean enabled flag on a timeline editor and tells per-instance listeners when it
 * changes. Listener lists for every instance live in one static map keyed by the instance. The map
 * is created on the first addListener and loses an entry when that list empties or the instance is
 * disposed. applyEnabled sets the flag, calls the onEnabledChanged hook with the old value, then
 * fires a ChangeSupport event with a fresh EditContext. Each role accessor returns either the
 * shared TimelineAdapters singleton or this object as a TimelineSection.
 */
package unnamed;

import com.drarovan.flt.widget.core.timeline.PanelState;
import com.drarovan.flt.widget.core.timeline.SplitTool;
import com.drarovan.flt.widget.core.timeline.TimelineWidget2;
import com.drarovan.flt.widget.core.timeline.ToolHandler;
import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.EditContext;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.InvariantFailedException;

import java.util.HashMap;

public abstract class ObservableToggle extends TimelineEditorBase implements WidgetRoles {
    /**
     * Shared by all instances, keyed by instance, with a ChangeSupport as the value; it stays null
     * until some instance first adds a listener.
     */
    private static HashMap listeners;
    protected boolean enabled = false;

    protected ObservableToggle() {
    }

    protected final void afterInit() {
    }

    @Override
    public void dispose() {
        assert (Assertions2.check(!isDisposed()));
        // Dropping the entry stops the static map holding a reference to a disposed instance,
        // along with its listeners.
        if (listeners != null) {
            listeners.remove(this);
        }
        super.dispose();
    }

    public TimelineSection asTimelineView() {
        // The cast needs the runtime object to be a TimelineSection, otherwise it throws
        // ClassCastException; every accessor below that returns asTimelineView has the same need.
        return (TimelineSection) TimelineAdapters.INSTANCE.adapt((Context2) (TimelineSection) this);
    }

    public TimelineAdapters getAdapter() {
        return TimelineAdapters.INSTANCE;
    }

    public EditContext getContext() {
        assert (Assertions2.check(isAttached()));
        // Builds a new EditContext on each call, pairing this object with the adapter's current
        // context state.
        return new EditContext(this, getAdapter().getContextState());
    }

    public boolean isEnabled() {
        assert (Assertions2.check(isAttached()));
        return enabled;
    }

    public void setEnabled(final boolean value) {
        assert (isAttached());
        applyEnabled(value);
    }

    protected void applyEnabled(final boolean value) {
        assert (isAttached());
        // Setting the same value returns early, so repeated sets run neither the hook nor
        // listeners.
        if (value != enabled) {
            final boolean previous = enabled;
            enabled = value;
            // The hook gets the previous value: going from false to true, enabled is already true
            // while the hook sees false.
            onEnabledChanged(previous);
            if (listeners != null) {
                final ChangeSupport changeSupport = (ChangeSupport) listeners.get(this);
                if (changeSupport != null) {
                    // The event carries the new value before the previous one, and getContext
                    // asserts the instance is still attached.
                    changeSupport.fireValueChanged(this.getContext(), value, previous);
                }
            }
        }
    }

    /**
     * The parameter holds the value from before the change, not the new one.
     */
    protected void onEnabledChanged(final boolean enabled) {
        assert (Assertions2.check(isAttached()));
    }

    public void addListener(final EventListener listener) {
        assert (Assertions2.check(listener != null));
        assert (Assertions2.check(isAttached()));
        assert (Assertions2.check(!isDisposed()));
        if (listeners == null) {
            listeners = new HashMap();
        }
        ChangeSupport changeSupport = (ChangeSupport) listeners.get(this);
        // The first listener for this instance gets its own ChangeSupport, so instances never
        // share a list.
        if (changeSupport == null) {
            changeSupport = new ChangeSupport();
            listeners.put(this, changeSupport);
        }
        changeSupport.addListener(listener);
    }

    public void removeListener(final EventListener listener) {
        assert (Assertions2.check(isAttached()));
        // With assertions off, a null map is tolerated by the check below and the call does
        // nothing.
        assert (Assertions2.check(listeners != null));
        if (listeners != null) {
            final ChangeSupport changeSupport = (ChangeSupport) listeners.get(this);
            if (changeSupport != null) {
                changeSupport.removeListener(listener);
                // Removing the emptied entry lets a later addListener start a fresh ChangeSupport.
                if (changeSupport.getListenerCount() == 0) {
                    listeners.remove(this);
                }
            }
        }
    }

    @Override
    public void validate() throws InvariantFailedException {
        super.validate();
    }

    @Override
    public ViewState getState() {
        return getAdapter();
    }

    @Override
    public TimelineEditorBase asEditor() {
        return asTimelineView();
    }

    @Override
    public Device2 getDeviceContext() {
        return getAdapter();
    }

    @Override
    public Context2 asContext() {
        return asTimelineView();
    }

    @Override
    public PanelState getPanelContext() {
        return getAdapter();
    }

    @Override
    public TimelineSection getSplitTool() {
        return asTimelineView();
    }

    @Override
    public ToolHandler getHandler() {
        return getAdapter();
    }

    @Override
    public TimelineWidget2 asTimelineWidget() {
        return asTimelineView();
    }

    @Override
    public CellWidget getCellWidget() {
        return getAdapter();
    }

    @Override
    public AbstractTimelineBase asTimelineBase() {
        return asTimelineView();
    }

    @Override
    public PeerBounds getPeerBounds() {
        return getAdapter();
    }

    @Override
    public EditorBounds getEditorBounds() {
        return asTimelineView();
    }

    @Override
    public PeerInput getPeerInput() {
        return getAdapter();
    }

    @Override
    public Component asComponent() {
        return asTimelineView();
    }

    @Override
    public PeerTiming getPeerTiming() {
        return getAdapter();
    }

    @Override
    public EditorDelegate getEditorDelegate() {
        return asTimelineView();
    }

    @Override
    public Group asGroup() {
        return asTimelineView();
    }

    @Override
    public Clip2 getClipPeer() {
        return getAdapter();
    }

    @Override
    public Object clone() {
        // Returns the adapted timeline view instead of a copy.
        return asTimelineView();
    }
}

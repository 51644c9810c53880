/*
 * Base for model objects that carry a UUID and an enabled flag. Listeners are not kept in a field
 * but in one static map shared by every instance, keyed by the component and created on the first
 * addListener. init sets the UUID and flag; updateEnabled calls the onEnabledChanged hook and then
 * fires a value-change event to that component's listeners. Every view getter returns either the
 * ComponentNodeType.INSTANCE factory or this component resolved as a node.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.ValueChangeEvent;
import java.util.HashMap;
import java.util.UUID;

public abstract class AbstractUuidComponent extends BaseObject implements UuidOwner {
    protected UUID uuid = null;
    /**
     * Maps each component to its ChangeSupport. It stays null until some instance adds a listener;
     * an entry is dropped when its last listener is removed or the component is disposed.
     */
    private static HashMap listenerMap;
    protected boolean enabled = false;

    protected AbstractUuidComponent() {
    }

    protected final void init(UUID uuid, boolean enabled) {
        this.uuid = uuid;
        this.enabled = enabled;
    }

    @Override
    public void dispose() {
        assert ModelAssert.check(!isDisposed());

        // Dropping the entry on dispose ensures the shared map no longer holds this component.
        if (listenerMap != null) {
            listenerMap.remove(this);
        }

        super.dispose();
    }

    public UuidComponentNode asNodeView() {
        // The cast requires this object to be a UuidComponentNode; otherwise a ClassCastException
        // is thrown before resolve runs.
        return (UuidComponentNode) ComponentNodeType.INSTANCE.resolve((Context2) (UuidComponentNode) this);
    }

    public ComponentNodeType getFactory() {
        return ComponentNodeType.INSTANCE;
    }

    public UUID getUuid() {
        return this.uuid;
    }

    public ValueChangeEvent createChangeEvent() {
        assert ModelAssert.check(isValid());

        return new ValueChangeEvent(this, this.getFactory().getChangeEventType());
    }

    public boolean isEnabled() {
        assert ModelAssert.check(isValid());

        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        assert ModelAssert.check(isValid());

        this.updateEnabled(enabled);
    }

    protected void updateEnabled(boolean enabled) {
        assert ModelAssert.check(isValid());

        // Setting the same value does nothing: the hook does not run and no event is fired. The
        // field changes before the hook runs, so the hook sees the new value through isEnabled and
        // gets the old one as its argument.
        if (enabled != this.enabled) {
            boolean prev = this.enabled;
            this.enabled = enabled;
            this.onEnabledChanged(prev);
            if (listenerMap != null) {
                ChangeSupport support = (ChangeSupport) listenerMap.get(this);
                if (support != null) {
                    // The event carries the new value first and the previous one second.
                    support.fireValueChanged(this.createChangeEvent(), enabled, prev);
                }
            }
        }

    }

    protected void onEnabledChanged(boolean wasEnabled) {
        assert ModelAssert.check(isValid());

    }

    public void addListener(EventListener listener) {
        assert ModelAssert.check(listener != null);
        assert ModelAssert.check(isValid());
        assert ModelAssert.check(!isDisposed());

        if (listenerMap == null) {
            listenerMap = new HashMap();
        }

        // Each component reuses a single ChangeSupport for all its listeners.
        ChangeSupport support = (ChangeSupport) listenerMap.get(this);
        if (support == null) {
            support = new ChangeSupport();
            listenerMap.put(this, support);
        }

        support.addListener(listener);
    }

    public void removeListener(EventListener listener) {
        assert ModelAssert.check(isValid());
        assert ModelAssert.check(listenerMap != null);

        if (listenerMap != null) {
            ChangeSupport support = (ChangeSupport) listenerMap.get(this);
            if (support != null) {
                support.removeListener(listener);
                // When the last listener is gone, the entry is removed so the map no longer
                // references this component.
                if (support.getListenerCount() == 0) {
                    listenerMap.remove(this);
                }
            }
        }

    }

    @Override
    public ModelType getModelView() {
        return this.getFactory();
    }

    @Override
    public BaseObject getBaseView() {
        return this.asNodeView();
    }

    @Override
    public Device2 getDeviceView() {
        return this.getFactory();
    }

    @Override
    public Context2 getContextView() {
        return this.asNodeView();
    }

    @Override
    public AudioFileBase getAudioFileView() {
        return this.getFactory();
    }

    @Override
    public ModelObject getModelObjectView() {
        return this.asNodeView();
    }

    @Override
    public ObjectType getObjectTypeView() {
        return this.getFactory();
    }

    @Override
    public UuidComponentNode getValidatorView() {
        return this.asNodeView();
    }

    @Override
    public Group getGroupView() {
        return this.asNodeView();
    }

    @Override
    public Clip2 getClipHolder() {
        return this.getFactory();
    }

    /**
     * Returns the node view of this object instead of a copy.
     */
    @Override
    public Object clone() {
        return this.asNodeView();
    }
}

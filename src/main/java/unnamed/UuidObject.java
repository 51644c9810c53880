/*
 * Base model node that holds a UUID and notifies change listeners when it changes. Listeners live
 * in one static map from each instance to its ChangeSupport. An entry is added with the first
 * listener and dropped when the count reaches zero or the node is removed. setUuidNotify wraps the
 * change in the node's UndoScope when one exists, then applyUuid and changeUuid record the change,
 * store the new value, call the onUuidChanged hook and fire listeners. The remaining as and
 * contextAs accessors return getSelf or the shared UuidObjectType.
 */
package unnamed;

import java.util.HashMap;
import java.util.UUID;

public abstract class UuidObject extends ModelNodeBase implements UuidHolder {
    // Change listeners per instance, created on first use
    private static HashMap listenerMap;
    /**
     * Starts null; setUuid sets it without notice, while setUuidNotify records and announces the
     * change.
     */
    protected UUID uuid = null;

    protected UuidObject() {
    }

    protected final void setUuid( UUID uuid ) {
        this.uuid = uuid;
    }

    @Override
    public void onRemove() {
        assert FloatCore.isCodeGenEnabled(!isDisposed());
        // Dropping the entry here keeps the static map from holding a reference to a removed node.
        if (listenerMap != null) {
            listenerMap.remove(this);
        }

        super.onRemove();
    }

    public UuidObject getSelf() {
        // Returns whatever UuidObjectType.INSTANCE.copy gives for this node; asNode, asContext,
        // asAction, asGroup and clone below all return this result.
        return ( UuidObject ) UuidObjectType.INSTANCE.copy(( com.drarovan.ramona.core.Context2 ) ( UuidElement ) this );
    }

    public UuidObjectType getContext() {
        return UuidObjectType.INSTANCE;
    }

    public com.drarovan.ramona.core.EventRef createEventRef() {
        assert FloatCore.isCodeGenEnabled(this.isValid());
        return new com.drarovan.ramona.core.EventRef(this, this.getContext().getDocument());
    }

    public UUID getUuid() {
        assert FloatCore.isCodeGenEnabled( this.isValid());
        return this.uuid;
    }

    public final void setUuidNotify(UUID uuid) {
        assert FloatCore.isCodeGenEnabled(isValid());
        // When a scope exists, prepare receives the event ref and new UUID before the change and
        // commit runs after it. With no scope, the change is applied alone.
        com.drarovan.ramona.core.UndoScope bufferedNotification = com.drarovan.ramona.core.UndoScope.get(this);
        if (bufferedNotification != null) {
            bufferedNotification.prepare(createEventRef(), uuid);
        }

        applyUuid(uuid);
        if (bufferedNotification != null) {
            bufferedNotification.commit();
        }
    }

    protected void applyUuid(UUID uuid) {
        assert FloatCore.isCodeGenEnabled(isValid());
        this.changeUuid( uuid);
    }

    protected void changeUuid(UUID uuid) {
        assert FloatCore.isCodeGenEnabled(isValid());
        assert FloatCore.isCodeGenEnabled(uuid != null);
        // Setting an equal UUID does nothing, with no record, hook call or event. A null argument
        // fails the assert, or with assertions off throws NullPointerException at equals.
        if (!uuid.equals(this.uuid)) {
            recordUuidChange(this.getContext().getDocument(), this, uuid);
            // The old value is kept so the hook and the listeners receive both the old and the new
            // UUID.
            UUID oldUuid = this.uuid;
            this.uuid = uuid;
            this.onUuidChanged(oldUuid);
            if (listenerMap != null) {
                ChangeSupport changeSupport = (ChangeSupport) listenerMap.get(this);
                if (changeSupport != null) {
                    changeSupport.fireValueChanged(this.createEventRef(), uuid, oldUuid);
                }
            }

        }
    }

    protected void onUuidChanged(UUID oldUuid ) {
        assert FloatCore.isCodeGenEnabled(isValid() );
    }

    public void addListener(EventListener listener) {
        assert FloatCore.isCodeGenEnabled(listener != null);
        assert FloatCore.isCodeGenEnabled(isValid());
        assert FloatCore.isCodeGenEnabled(!isDisposed());
        // The static map and each instance's ChangeSupport are both created on the first listener.
        if (listenerMap == null) {
            listenerMap = new HashMap();
        }

        ChangeSupport changeSupport = (ChangeSupport) listenerMap.get(this);
        if (changeSupport == null) {
            changeSupport = new ChangeSupport();
            listenerMap.put(this, changeSupport);
        }

        changeSupport.addListener(listener);
    }

    public void removeListener(EventListener listener) {
        assert FloatCore.isCodeGenEnabled(isValid());
        assert FloatCore.isCodeGenEnabled(listenerMap != null);
        if (listenerMap != null) {
            ChangeSupport changeSupport = (ChangeSupport) listenerMap.get(this);
            if (changeSupport != null) {
                changeSupport.removeListener(listener);
                // Removing the last listener drops the instance's entry, so changeUuid then finds
                // no ChangeSupport and fires nothing.
                if (changeSupport.getListenerCount() == 0) {
                    listenerMap.remove(this);
                }
            }
        }

    }

    @Override
    public Wav contextAsWav() {
        return this.getContext();
    }

    @Override
    public ModelNodeBase asNode() {
        return this.getSelf();
    }

    @Override
    public Device2 contextAsDevice() {
        return this.getContext();
    }

    @Override
    public com.drarovan.ramona.core.Context2 asContext() {
        return this.getSelf();
    }

    @Override
    public DestinationIoBusPreset contextAsPreset() {
        return this.getContext();
    }

    @Override
    public ModelNodeBase asAction() {
        return this.getSelf();
    }

    @Override
    public com.drarovan.ramona.core.Group asGroup() {
        return this.getSelf();
    }

    @Override
    public Clip2 contextAsClip() {
        return this.getContext();
    }

    @Override
    public Object clone() {
        return this.getSelf();
    }
}

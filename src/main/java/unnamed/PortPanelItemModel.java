package unnamed;

import com.drarovan.ramona.core.ChangeRecorder;
import com.drarovan.ramona.core.Group;
import com.drarovan.ramona.core.Reference;

/**
 * The model of a port panel item: the object whose parameters it shows, the port it is bound to,
 * and the attenuator related to it. Each of the three has its own listeners.
 */
public class PortPanelItemModel extends PanelItemModel {

    Object parameterOwner;
    Object port;
    Object relatedAttenuator;
    private final ChangeSupport parameterOwnerListeners = new ChangeSupport();
    private final ChangeSupport portListeners = new ChangeSupport();
    private final ChangeSupport relatedAttenuatorListeners = new ChangeSupport();

    public PortPanelItemModel() {
    }

    public static PortPanelItemModel create() {
        return new PortPanelItemModel();
    }

    public Group getParameterOwner() {
        return (Group) (Object) parameterOwner;
    }

    /** Sets the parameter owner as an edit: recorded, then told to the listeners. */
    public void setParameterOwner(final ParameterOwner value) {
        final ChangeRecorder recorder = ChangeRecorder.forObject(this);
        if (recorder != null)
            recorder.record(new Reference(this, "parameter_owner"), value);
        final Object old = parameterOwner;
        parameterOwner = value;
        if (old != value)
            parameterOwnerListeners.fireValueChanged(new Reference(this, "parameter_owner"), value, old);
        if (recorder != null)
            recorder.commit();
    }

    public void addParameterOwnerListener(final EventListener listener) {
        parameterOwnerListeners.addListener(listener);
    }

    public void removeParameterOwnerListener(final EventListener listener) {
        parameterOwnerListeners.removeListener(listener);
    }

    public Group getPort() {
        return (Group) (Object) port;
    }

    /** Sets the port as an edit: recorded, then told to the listeners. */
    public void setPort(final Port value) {
        final ChangeRecorder recorder = ChangeRecorder.forObject(this);
        if (recorder != null)
            recorder.record(new Reference(this, "port"), value);
        final Object old = port;
        port = value;
        if (old != value)
            portListeners.fireValueChanged(new Reference(this, "port"), value, old);
        if (recorder != null)
            recorder.commit();
    }

    public void addPortListener(final EventListener listener) {
        portListeners.addListener(listener);
    }

    public void removePortListener(final EventListener listener) {
        portListeners.removeListener(listener);
    }

    public Group getRelatedAttenuator() {
        return (Group) (Object) relatedAttenuator;
    }

    /** Sets the related attenuator as an edit: recorded, then told to the listeners. */
    public void setRelatedAttenuator(final ParameterOwner value) {
        final ChangeRecorder recorder = ChangeRecorder.forObject(this);
        if (recorder != null)
            recorder.record(new Reference(this, "related_attenuator"), value);
        final Object old = relatedAttenuator;
        relatedAttenuator = value;
        if (old != value)
            relatedAttenuatorListeners.fireValueChanged(new Reference(this, "related_attenuator"), value, old);
        if (recorder != null)
            recorder.commit();
    }

    public void addRelatedAttenuatorListener(final EventListener listener) {
        relatedAttenuatorListeners.addListener(listener);
    }

    public void removeRelatedAttenuatorListener(final EventListener listener) {
        relatedAttenuatorListeners.removeListener(listener);
    }

    /** Sets the related attenuator as it is read from a document, without recording it. */
    public void loadRelatedAttenuator(final BaseHandle value) {
        relatedAttenuator = value;
    }
}

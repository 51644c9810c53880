/*
 * Answers its host accessors by forwarding to one of two objects: the shared DefaultCore.instance,
 * or the PadCore that DefaultCore.instance looks up for this host. Nothing is cached, so every
 * core-backed accessor, clone included, repeats the lookup on each call.
 */
package unnamed;

import unnamed.facet.ContinuousParameter;

import unnamed.facet.EventProperties;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

public abstract class AbstractDrumPadHost extends PropertyItem implements HostInterface {
    protected AbstractDrumPadHost() {
    }

    /**
     * Final and empty, so subclasses cannot attach their own work to this hook.
     */
    protected final void onInit() {
    }

    public PadCore getCore() {
        // Casting this to PadCore throws ClassCastException unless the concrete subclass
        // implements PadCore; the lookup result gets the same cast, so it must be a PadCore too.
        return (PadCore)DefaultCore.instance.lookup((Context2)(PadCore)this);
    }

    public DefaultCore getDefaultInstance() {
        return DefaultCore.instance;
    }

    @Override
    public ArrangerNoteOccurrenceProperties getProperties() {
        return getDefaultInstance();
    }

    @Override
    public PropertyItem getItemBase() {
        return getCore();
    }

    @Override
    public Device2 getDevice() {
        return getDefaultInstance();
    }

    @Override
    public Context2 getContext() {
        return getCore();
    }

    @Override
    public Descriptor getDescriptor() {
        return getDefaultInstance();
    }

    @Override
    public Params getParams() {
        return getCore();
    }

    @Override
    public Collection getCollection() {
        return getDefaultInstance();
    }

    @Override
    public Target getTarget() {
        return getCore();
    }

    @Override
    public Record getRecord() {
        return getDefaultInstance();
    }

    @Override
    public ContinuousParameter getParameter() {
        return getCore();
    }

    @Override
    public EventProperties getEventProperties() {
        return getDefaultInstance();
    }

    @Override
    public ValueAccess getValueAccess() {
        return getCore();
    }

    @Override
    public Timing getTiming() {
        return getDefaultInstance();
    }

    @Override
    public Range getRange() {
        return getCore();
    }

    @Override
    public Group getGroup() {
        return getCore();
    }

    @Override
    public Clip2 getClip() {
        return getDefaultInstance();
    }

    @Override
    public Object clone() {
        // Hands back the looked-up core rather than a new copy of this host.
        return getCore();
    }
}

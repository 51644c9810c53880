package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * An object whose properties a descriptor describes, such as a note occurrence or a drum pad,
 * seen under each role it plays.
 */
public abstract class PropertyItem extends Group {
    protected PropertyItem() {
    }

    public abstract ArrangerNoteOccurrenceProperties getProperties();

    public abstract PropertyItem getItemBase();

    public abstract Device2 getDevice();

    public abstract Context2 getContext();

    public abstract Descriptor getDescriptor();

    public abstract Params getParams();

    public abstract Collection getCollection();

    public abstract Target getTarget();

    public abstract Record getRecord();

    public abstract unnamed.facet.ContinuousParameter getParameter();

    public abstract unnamed.facet.EventProperties getEventProperties();

    public abstract ValueAccess getValueAccess();

    public abstract Timing getTiming();

    public abstract Range getRange();

    public abstract Group getGroup();

    public abstract Clip2 getClip();
}

package unnamed;

import com.drarovan.ramona.core.Context2;
import com.drarovan.ramona.core.Group;

/**
 * Base of the channel strips of the mixer: a strip owns what is shown in it, and names the
 * object and the descriptor it has at each level of the model.
 */
public abstract class ChannelStripBase extends Owner implements Context2, StripObject, LayerObject {

    protected ChannelStripBase() {
    }

    public abstract ChannelStripBase asChannelStripBase();

    public abstract Context2 asContext2();

    public abstract StripObject asStripObject();

    public abstract LayerObject asLayerObject();

    public abstract Owner asOwner();

    public abstract BaseObject asBaseObject();

    public abstract Group asGroup();

    public abstract HardwareNoteSource getHardwareNoteSource();

    public abstract Device2 getDevice2();

    public abstract StripFactory getStripFactory();

    public abstract LayerFactory getLayerFactory();

    public abstract Host getHost();

    public abstract Track4 getTrack4();

    public abstract Clip2 getClip2();
}

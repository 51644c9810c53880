package unnamed;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.Context2;

import java.util.List;

/**
 * A drum machine's pads: the channels of its pads, and the items used on it.
 */
public interface DrumPadContainer extends Context2 {

    ProjectDocument getDocument();

    /** The pad channels, one per key. */
    MessageList getChannels();

    /** The selection items of the pads in use. */
    List getItems();
}

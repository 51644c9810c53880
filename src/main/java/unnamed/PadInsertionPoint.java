/*
 * Lets the clipboard insert into the pad of a drum pad proxy, reading the proxy's current target
 * at each request.
 */
package unnamed;

import com.drarovan.flt.control_surface.proxy.DrumPadProxy;
import com.drarovan.flt.document.core.iface.clipboard.device.DrumPadInsertionPoint;

/**
 * Inserts into the pad of a drum pad proxy.
 */
public class PadInsertionPoint extends ClipboardInsertionPoint {

    private final DrumPadProxy pad;

    public PadInsertionPoint(final DrumPadProxy pad) {
        super(pad);
        this.pad = pad;
    }

    @Override
    protected Element2 getInsertTarget() {
        // Without a target there is no insert target (null); otherwise the target node's pad, with
        // null as the second argument.
        final DrumPadNode target = (DrumPadNode) pad.getTarget();
        return target != null ? new DrumPadInsertionPoint(target.getPad(), null) : null;
    }

    @Override
    protected BrowseRoot getBrowseRoot() {
        return null;
    }
}

package unnamed;

import com.drarovan.flt.control_surface.proxy.DrarovanStudioHost;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A driver for pad grid controllers with eight knobs and a mode button.
 */
public class GridControllerDefinition extends DriverDefinition {

    public GridControllerDefinition() {
        super("pad-grid-controller", "Pad Grid Controller", "Drarovan", "Pad Grid", "1.0",
                UUID.nameUUIDFromBytes("pad-grid-controller".getBytes(StandardCharsets.UTF_8)), 2, 2);
    }

    @Override
    public DriverInstance createDriver(final DrarovanStudioHost host) {
        return new GridControllerExtension(this, host);
    }
}

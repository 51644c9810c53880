package unnamed;

import com.drarovan.flt.control_surface.proxy.DrarovanStudioHost;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A driver for controllers with faders, knobs and transport buttons for eight tracks.
 */
public class TrackControlExtensionDefinition extends DriverDefinition {

    public TrackControlExtensionDefinition() {
        super("track-control", "Track Control", "Drarovan", "Track Control", "1.0",
                UUID.nameUUIDFromBytes("track-control".getBytes(StandardCharsets.UTF_8)), 1, 1);
    }

    @Override
    public DriverInstance createDriver(final DrarovanStudioHost host) {
        return new TrackControlExtension(this, host);
    }
}

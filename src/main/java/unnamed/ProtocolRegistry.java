/*
 * Keeps one static, process-wide list of protocol extensions in registration order, skipping any
 * extension already present by equals, and hands out a read-only view of it.
 */
package unnamed;

import com.drarovan.ramona.protocol.ProtocolExtension;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The protocol extensions registered with the application, each once.
 */
public final class ProtocolRegistry {

    private static final List<ProtocolExtension> extensions = new ArrayList<>();

    private ProtocolRegistry() {
    }

    public static void register(ProtocolExtension extension) {
        if (!extensions.contains(extension)) {
            extensions.add(extension);
        }
    }

    public static List<ProtocolExtension> getExtensions() {
        // The view follows later registrations.
        return Collections.unmodifiableList(extensions);
    }
}

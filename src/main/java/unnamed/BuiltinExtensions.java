package unnamed;

import java.util.UUID;

/**
 * The controller extension built into the application, for controllers that need no script.
 */
public final class BuiltinExtensions {

    private static final BuiltinExtensions INSTANCE = new BuiltinExtensions();

    /** A fixed id, so that settings stored for the built-in extension stay valid. */
    private final UUID id = UUID.nameUUIDFromBytes("builtin-extensions".getBytes(java.nio.charset.StandardCharsets.UTF_8));

    private BuiltinExtensions() {
    }

    public static BuiltinExtensions getInstance() {
        return INSTANCE;
    }

    public UUID getId() {
        return id;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the application with the services that must reach it from anywhere; each service is
 * registered once.
 */
public final class ServiceRegistrar {

    private static final List<Object> registered = new ArrayList<>();

    private ServiceRegistrar() {
    }

    public static void register(Object application) {
        assert Assert.check(application != null);
        assert Assert.check(!registered.contains(application));
        registered.add(application);
    }
}

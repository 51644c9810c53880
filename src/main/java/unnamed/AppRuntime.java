package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The log of the library, and a thread that runs its work later, one task after the other.
 */
public final class AppRuntime {

    public static final FeatureToggles LOG = FeatureToggles.of("library");

    private static final ExecutorService later = Executors.newSingleThreadExecutor(r -> {
        final Thread t = new Thread(r, "Library tasks");
        t.setDaemon(true);
        return t;
    });

    private AppRuntime() {
    }

    public static void runLater(Runnable task) {
        later.execute(task);
    }
}

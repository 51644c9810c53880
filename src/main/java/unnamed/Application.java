package unnamed;

import com.drarovan.flt.app.StudioApplication;

/**
 * The running application, its scheduler for work that must wait until the current event is
 * done, and the texts of the user interface.
 */
public final class Application {

    private Application() {
    }

    public static StudioApplication getInstance() {
        return StudioApplication.getInstance();
    }

    public static Scheduler2 getScheduler() {
        return Scheduler2.getInstance();
    }

    public static String localize(String key) {
        return Scheduler2.localize(key);
    }
}

package unnamed;

/**
 * The periodic licence check of an activation manager: unless the manager is suspended, the
 * license is validated with the server again. A failed check is logged; the license state stays
 * as the server last left it.
 */
public class PeriodicCheckTask implements Runnable {
    private final ActivationManager activationManager;

    public PeriodicCheckTask(ActivationManager activationManager) {
        this.activationManager = activationManager;
    }

    @Override
    public void run() {
        if (activationManager.suspended) {
            return;
        }
        try {
            activationManager.refresh();
        } catch (Exception e) {
            Diagnostics.feature.warn("Periodic license check failed", e);
        }
    }
}

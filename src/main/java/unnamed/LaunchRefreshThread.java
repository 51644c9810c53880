package unnamed;

import java.util.concurrent.Semaphore;

/**
 * Validates the license once at launch and then releases the semaphore the launch waits on,
 * whether the validation succeeded or failed.
 */
public class LaunchRefreshThread extends Thread {
    private final ActivationManager activationManager;
    private final Semaphore semaphore;

    public LaunchRefreshThread(ActivationManager activationManager, String name, Semaphore semaphore) {
        super(name);
        this.activationManager = activationManager;
        this.semaphore = semaphore;
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            activationManager.refresh();
        } catch (Exception e) {
            Diagnostics.feature.warn("License refresh at launch failed", e);
        } finally {
            semaphore.release();
        }
    }
}

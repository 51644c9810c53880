package unnamed;

/**
 * Runs a command of a controller's toolbar state on the control surface session's thread.
 */
class ControlCommandTask implements Runnable {

    private final ControlSurfaceContext context;
    private final String command;

    ControlCommandTask(ControlSurfaceContext context, String command) {
        this.context = context;
        this.command = command;
    }

    @Override
    public void run() {
        final DriverInstance driver = context.driver;
        if (driver != null) {
            driver.command(command);
        }
    }
}

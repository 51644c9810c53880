package unnamed;

import com.drarovan.flt.prefs.ProfileDevice;

/**
 * A report of an error of a controller driver, with the profile and definition of the driver.
 * There is no report service to send it to here, so sending writes it to the log.
 */
public class ControlSurfaceErrorReport {

    private final ProfileDevice profile;
    private final DriverDefinition definition;
    private final Throwable error;

    public ControlSurfaceErrorReport(ProfileDevice profile, DriverDefinition definition, Throwable error) {
        this.profile = profile;
        this.definition = definition;
        this.error = error;
    }

    public void send() {
        Checks.LOG.error("Controller driver error (" + definition + ", profile " + profile + ")", error);
    }
}

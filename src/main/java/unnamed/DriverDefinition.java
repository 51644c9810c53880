package unnamed;

import com.drarovan.extension.ExtensionDefinition;
import com.drarovan.extension.controller.api.ControllerHost;
import com.drarovan.flt.control_surface.proxy.DrarovanStudioHost;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The definition of a controller driver: who makes the controller, its MIDI ports, the
 * parameters a profile binds, and how the driver is created for a host. It also keeps the API
 * rules the driver is held to: its API version, deprecation and beta use.
 */
public abstract class DriverDefinition extends ExtensionDefinition implements ReportKind, ControllerDescriptor, DeviceEntry {

    private final String vendor;
    private final String model;
    private final String version;
    private final UUID uuid;
    private final int inputCount;
    private final int outputCount;
    private final List parameters = new ArrayList();
    private boolean failOnDeprecated;
    private boolean usesBetaApi;
    private int apiVersion = DEFAULT_API_VERSION;

    protected DriverDefinition(String id, String name, String vendor, String model, String version, UUID uuid, int inputCount, int outputCount) {
        super(id, name);
        this.vendor = vendor;
        this.model = model;
        this.version = version;
        this.uuid = uuid;
        this.inputCount = inputCount;
        this.outputCount = outputCount;
    }

    /**
     * The name of a controller: its model, or defaultModel when it has none, optionally preceded
     * by the vendor and followed by the version, e.g. "Acme Pads 2" or just "Pads".
     */
    public static String composeName(String vendor, String model, String defaultModel, String version, boolean withVendor, boolean withVersion) {
        final StringBuilder name = new StringBuilder(model != null && !model.isEmpty() ? model : (defaultModel != null ? defaultModel : ""));
        if (withVendor && vendor != null && !vendor.isEmpty()) {
            name.insert(0, vendor + " ");
        }
        if (withVersion && version != null && !version.isEmpty()) {
            name.append(' ').append(version);
        }
        return name.toString();
    }

    /** The controller's name, with its vendor and with its version when asked for. */
    @Override
    public String describe(boolean withVendor, boolean withVersion) {
        return composeName(getVendor(), getModel(), getDefaultModel(), getVersion(), withVendor, withVersion);
    }

    /** The title a control surface of this driver is shown under: its vendor and model. */
    public String getTitle() {
        return composeName(getVendor(), getModel(), getDefaultModel(), getVersion(), true, false);
    }

    /** How the controller is listed: its maker, name and ports; a built-in driver has no file. */
    public ControllerDefinition getControllerDefinition() {
        return new ControllerDefinition(getUuid(), getVendor(), getName(), null, null, getInputCount(), getOutputCount(),
            getDescriptorCount(), usesBetaApi(), false, null);
    }

    /** Creates the running driver for the host; a ClipRangeException means the driver refused. */
    public abstract DriverInstance createDriver(DrarovanStudioHost host);

    public String getVendor() {
        return vendor;
    }

    /** The category the controller is listed under: its vendor, or "Generic" for a driver without one. */
    @Override
    public String getCategory() {
        return vendor != null && !vendor.isEmpty() ? vendor : "Generic";
    }

    public String getModel() {
        return model;
    }

    public String getDefaultModel() {
        return model;
    }

    public String getVersion() {
        return version;
    }

    public UUID getUuid() {
        return uuid;
    }

    public int getInputCount() {
        return inputCount;
    }

    public int getOutputCount() {
        return outputCount;
    }

    /** Hardware (USB) devices the driver opens besides its MIDI ports. */
    public int getDescriptorCount() {
        return 0;
    }

    /** The first instance number of this driver's control surfaces. */
    public int getInstanceBase() {
        return 0;
    }

    /** A standalone driver keeps its settings with the application's own. */
    public boolean isStandalone() {
        return true;
    }

    public IncludeSettings getUserSettings() {
        return null;
    }

    public IncludeSettings getProjectSettings() {
        return null;
    }

    public IncludeSettings getGlobalSettings() {
        return null;
    }

    public int getNameCount() {
        return 0;
    }

    public int getValueCount() {
        return 0;
    }

    public int getParameterCount() {
        return parameters.size();
    }

    public DriverParameter getParameter(int index) {
        return (DriverParameter) parameters.get(index);
    }

    @Override
    public int getRequiredAPIVersion() {
        return apiVersion;
    }

    public boolean isFailOnDeprecated() {
        return failOnDeprecated;
    }

    /**
     * A use of API deprecated since major.minor; it fails the driver when asked to, otherwise it
     * is logged.
     */
    public void reportDeprecated(int major, int minor, String message, boolean fail) {
        final String text = "Deprecated since API " + major + "." + minor + (message != null && !message.isEmpty() ? ": " + message : "");
        if (fail) {
            throw new ClipRangeException(text);
        }
        Assertions3.log.warn(text + " (" + getName() + ")");
    }

    /** Fails a call to API that is newer than the version the driver loaded. */
    public void checkSince(int major) {
        if (apiVersion < major) {
            throw new ClipRangeException("This requires API version " + major + " but the driver loaded version " + apiVersion);
        }
    }

    public void markBetaApi() {
        usesBetaApi = true;
    }

    public boolean usesBetaApi() {
        return usesBetaApi;
    }

    /**
     * Where a driver's loadAPI and load calls go: the API version is recorded here; loading
     * further code is only possible for script drivers, which give their own loader.
     */
    ControllerNotifier createCodeLoader() {
        return new ControllerNotifier() {
            @Override
            public void notifyWithHost(int code, ControllerHost host) {
                apiVersion = code;
            }

            @Override
            public void notifyMessage(String message) {
                throw new ClipRangeException("Cannot load " + message + ": this driver is not a script");
            }
        };
    }
}

package unnamed;

/**
 * Base of the device factories: a factory is set up (its base, then its state), then initialised;
 * only then is it valid.
 */
public abstract class DeviceFactoryBase {
    private boolean baseReady;
    private boolean stateReady;
    private boolean initialized;

    protected DeviceFactoryBase() {
    }

    protected void setupBase() {
        baseReady = true;
    }

    protected void setupState() {
        assert FloatCore.isCodeGenEnabled(baseReady);
        stateReady = true;
    }

    public void initialize() {
        initialized = true;
    }

    public boolean isValid() {
        return baseReady && stateReady && initialized;
    }
}

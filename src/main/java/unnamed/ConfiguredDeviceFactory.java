/*
 * Builds a device factory whose setup steps run in a fixed order: base setup, then state setup,
 * then initialize.
 */
package unnamed;

public class ConfiguredDeviceFactory extends DeviceFactoryBase {
    /**
     * The only way to get a fully set-up instance, since the constructor is protected and does no
     * setup itself.
     */
    public static ConfiguredDeviceFactory create() {
        ConfiguredDeviceFactory factory = new ConfiguredDeviceFactory();
        factory.setupDefaults();
        factory.initialize();
        // Evaluated only when assertions are enabled, so isValid is not called otherwise.
        assert FloatCore.isCodeGenEnabled(factory.isValid());
        return factory;
    }

    protected ConfiguredDeviceFactory() {
    }

    /**
     * Final so that base setup always runs before this class's own state setup.
     */
    protected final void setupDefaults() {
        super.setupBase();
        this.setupState();
    }
}

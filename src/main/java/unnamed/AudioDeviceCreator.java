/*
 * Builds audio device creators in two ways: from a device context, or from a master device plus a
 * preset reference. Both factories run the same sequence: construct, copy the source data in
 * through the superclass setup, run postInit, then call complete. The content is checked for
 * consistency at the end, only when assertions are on.
 */
package unnamed;

public class AudioDeviceCreator extends AbstractDeviceCreator {

    public static DeviceCreator createFromContext(final DeviceContext ctx) {
        final AudioDeviceCreator devCreator = new AudioDeviceCreator();
        devCreator.initFromContext(ctx);
        // complete runs only after setup and postInit, so it works on fully copied content; both
        // factories keep this order.
        devCreator.complete();
        assert Asserts.isConsistent(devCreator.getContent());
        return devCreator;
    }

    public static AudioDeviceCreator createFromDevice(final com.drarovan.flt.document.core.master.device.MasterDevice dev,
                                                      final PresetRef preset) {
        final AudioDeviceCreator devCreator = new AudioDeviceCreator();
        // The preset reference travels with the device into setupFromDevice.
        devCreator.initFromDevice(dev, preset);
        devCreator.complete();
        assert Asserts.isConsistent(devCreator.getContent());
        return devCreator;
    }

    // Not intended to be directly instantiable.
    protected AudioDeviceCreator() {
    }

    protected final void initFromDevice(final com.drarovan.flt.document.core.master.device.MasterDevice dev,
                                        final PresetRef preset) {
        super.setupFromDevice(dev, preset);
        // postInit follows the superclass setup in both init paths, so it always sees the copied
        // data.
        postInit();
    }

    protected final void initFromContext(final DeviceContext ctx) {
        super.setupFromContext(ctx);
        postInit();
    }
}

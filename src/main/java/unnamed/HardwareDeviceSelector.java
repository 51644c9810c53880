/*
 * Concrete device selector with a fixed build order: create makes the object, initialize sets up
 * the base, stores the preferences and adds a horizontal meter labelled by DeviceLabelProvider,
 * and onAttach then runs the preferences hook before readiness is asserted.
 */
package unnamed;

import com.drarovan.flt.prefs.DevicePreferences;

public class HardwareDeviceSelector extends AbstractHardwareDeviceSelector {
    static final boolean assertionsDisabled;

    public static HardwareDeviceSelector create(DevicePreferences deviceHolder) {
        HardwareDeviceSelector selector = new HardwareDeviceSelector();
        selector.initialize(deviceHolder);
        selector.onAttach();
        if (!assertionsDisabled && !Assertions2.check(selector.isReady())) {
            throw new AssertionError();
        }
        return selector;
    }

    static {
        assertionsDisabled = !HardwareDeviceSelector.class.desiredAssertionStatus();
    }

    protected HardwareDeviceSelector() {
    }

    protected final void initialize(DevicePreferences deviceHolder) {
        super.initBase();
        // The preferences are stored before onAttach runs in create, so the attach hook finds
        // them.
        setPreferences(deviceHolder);
        MeterWidget meter = MeterWidget.create((MeterSource) deviceHolder.getMeterSource(), deviceHolder.getRange());
        meter.setHorizontal(true);
        meter.setEmptyText("None");
        meter.setWidth(new PixelWidth(151L));
        meter.setChangeHandler(EventHandlers.DEFAULT);
        meter.setLabelProvider(new DeviceLabelProvider(this, deviceHolder));
        addWidget((ControlWidget) meter);
    }
}

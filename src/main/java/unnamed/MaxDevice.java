/*
 * Template atom built by create in a fixed order: initialize locks the clip and the device,
 * initDefaults labels it "Max", and then consistency is asserted.
 */
package unnamed;

public class MaxDevice extends TemplateAtom {

    public static MaxDevice create() {
        MaxDevice device = new MaxDevice();
        device.initialize();
        device.initDefaults();
        assert Asserts.check(device.isConsistent());
        return device;
    }

    protected void initialize() {
        this.lockClip();
        this.lockDevice();
    }

    protected MaxDevice() {
        super();
    }

    @Override
    public void initDefaults() {
        super.initDefaults();
        // Set after the superclass defaults, so "Max" replaces any label they assigned.
        this.setLabel("Max");
    }
}

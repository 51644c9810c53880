/*
 * Slot view built by create(): initBase, then buildContent, then postInit, with a root check
 * asserted last.
 */
package unnamed;

public class DeviceSlotView extends SlotViewBase {

    public static DeviceSlotView create() {
        DeviceSlotView view = new DeviceSlotView();
        view.initialize();
        view.postInit();
        assert FloatCore.isCodeGenEnabled(view.getRoot());
        return view;
    }

    protected DeviceSlotView() {
        super();
    }

    protected final void initialize() {
        super.initBase();
        buildContent();
    }
}

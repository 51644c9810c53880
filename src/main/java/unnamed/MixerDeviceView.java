/*
 * Mixer view for a device channel. create runs a fixed sequence: construct, then init (superclass
 * setup followed by finishInit), then activate, then assert that a model exists. The view wraps
 * the inherited lane filter in a FilteredLaneFilter bound to this view. It reports the inspector
 * as active when the expanded state matches panel visibility.
 */
package unnamed;

public class MixerDeviceView extends MixerViewBase {
    protected MixerDeviceView() {
    }

    public static MixerDeviceView create(DeviceChannel dc) {
        MixerDeviceView mdv = new MixerDeviceView();
        mdv.init(dc);
        mdv.activate();
        assert Asserts.verify(mdv.getModel());
        return mdv;
    }

    protected final void init(DeviceChannel dc) {
        super.initView(dc);
        finishInit();
    }

    @Override
    protected void refreshView() {
        super.refreshView();
    }

    @Override
    protected LaneFilter getLaneFilter() {
        LaneFilter fil = super.getLaneFilter();
        return new FilteredLaneFilter(this, fil);
    }

    /**
     * Example: a hidden panel with a collapsed view also returns true, and only a mismatch returns
     * false.
     */
    @Override
    protected boolean isInspectorActive() {
        boolean actual = getViewState().isExpanded();
        boolean panelVisible = isPanelVisible();
        // true when both flags agree
        return (panelVisible && actual) || (!panelVisible && !actual);
    }
}

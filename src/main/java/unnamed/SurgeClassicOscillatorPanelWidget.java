/*
 * Single shared widget definition for a device panel, registered with a fixed segment and id and
 * filled from the default layout. It reports OscillatorPanel as its view class under
 * atom/device_panel. Its module, view and group getters each go through OscillatorPanel.create(),
 * while the protected create methods build panels with the constructor.
 */
package unnamed;

import java.util.List;

public class SurgeClassicOscillatorPanelWidget extends PanelWidgetBase {
    public static final SurgeClassicOscillatorPanelWidget INSTANCE = new SurgeClassicOscillatorPanelWidget();
    private static Parameter3 cachedDescriptor = null;

    private SurgeClassicOscillatorPanelWidget() {
        super("surge_classic_oscillator_atom_device_panel_widget", 3064);
    }

    @Override
    public void configure() {
        populate(PanelWidgetBase.DEFAULT_LAYOUT);
    }

    @Override
    protected void populate(List bindingTargetList) {
        super.populate(bindingTargetList);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Class getViewClass() {
        return OscillatorPanel.class;
    }

    protected OscillatorPanel createPanel() {
        return new OscillatorPanel();
    }

    @Override
    public boolean isSingleton() {
        return true;
    }

    public OscillatorPanel getPanelInstance() {
        return OscillatorPanel.create();
    }

    @Override
    public String getPath() {
        return "atom/device_panel";
    }

    @Override
    public Parameter3 getParameter() {
        // Built on the first call and kept in a static field, so every later call returns the same
        // descriptor.
        if (null == cachedDescriptor) {
            cachedDescriptor = new BasicParameter("component", 9156, INSTANCE,
                "float_common_atoms.surge_classic_oscillator_atom", "component", true, 387);
        }

        assert Assertions2.isCodeGenEnabled(null != cachedDescriptor);

        return cachedDescriptor;
    }

    /**
     * Calls OscillatorPanel.create() on every call, as do getView and getGroup; this class stores
     * no panel.
     */
    @Override
    public ModuleBase2 getModule() {
        return getPanelInstance();
    }

    @Override
    protected ModuleBase2 createModule() {
        return createPanel();
    }

    @Override
    public AbstractTimelineBase getView() {
        return getPanelInstance();
    }

    @Override
    protected AbstractTimelineBase createView() {
        return createPanel();
    }

    @Override
    public com.drarovan.ramona.core.Group getGroup() {
        return getPanelInstance();
    }

    @Override
    protected com.drarovan.ramona.core.Group createGroup() {
        return createPanel();
    }
}

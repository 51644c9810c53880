/*
 * Registers the "float_profile" module at most once per registry. register first calls
 * ckm.register, then builds the profile, adds it to the registry and runs checkLocalization. The
 * constructor adds a fixed list of layout and descriptor INSTANCE objects as the module's classes.
 * checkLocalization links the module to the "splitter_widget" module and then makes three passes
 * over most of those objects in constructor order. The first pass sets up properties, the second
 * activates and the third resets, and each pass finishes before the next one starts.
 */
package unnamed;

public class FloatProfile extends Module {
    private final static FeatureFlags profileKey;
    private static FloatProfile instance;

    static {
        profileKey = FeatureFlags.forName("float_profile");
    }

    /**
     * Returns the "float_profile" flag's verdict on the condition. Because the call is used inside
     * assert, it runs only when assertions are enabled.
     */
    public static boolean checkCodeGen(boolean condition) {
        return profileKey.isEnabled("ramona-code-gen", LogLevel.MAJOR, condition, "");
    }

    public static void register(ModuleRegistry registry) {
        // With assertions disabled, a null registry is not caught here and fails at the getModule
        // call with a NullPointerException.
        assert checkCodeGen(registry != null);
        // A second register call on the same registry finds the module by name and does nothing,
        // so ckm is not registered again either.
        if (registry.getModule("float_profile") == null) {
            ckm.register(registry);
            FloatProfile profile = new FloatProfile();
            registry.addModule(profile);
            // This runs only after the profile has been added, because its first step looks up
            // "splitter_widget" through getRegistry.
            profile.checkLocalization();
        }

    }

    private FloatProfile() {
        super("float_profile");
        // Keeps the first profile ever constructed. Profiles built later for other registries do
        // not replace it.
        if (instance == null) {
            instance = this;
        }

        // The order here sets the order of the passes in checkLocalization. FloatingPanelLayout
        // and FloatingWindowLayout are added as classes but are not initialized, activated or
        // reset there.
        this.addClass(MasterPanelLayout.INSTANCE);
        this.addClass(TransportPanelLayout.INSTANCE);
        this.addClass(BrowserPanelLayout.INSTANCE);
        this.addClass(InspectorPanelLayout.INSTANCE);
        this.addClass(ItemFlags.INSTANCE);
        this.addClass(MappingsBrowserPanelLayout.INSTANCE);
        this.addClass(ControlPanelLayout.INSTANCE);
        this.addClass(ScenePanelLayout.INSTANCE);
        this.addClass(ArrangerPanelLayout.INSTANCE);
        this.addClass(SessionPanelLayout.INSTANCE);
        this.addClass(DevicePanelLayout.INSTANCE);
        this.addClass(LargeBrowserPanelLayout.INSTANCE);
        this.addClass(ClipPanelLayout.INSTANCE);
        this.addClass(SendsPanelLayout.INSTANCE);
        this.addClass(SingletonDescriptor.INSTANCE);
        this.addClass(MixerPanelLayout.INSTANCE);
        this.addClass(NoteEditorPanelLayout.INSTANCE);
        this.addClass(TimelinePanelLayout.INSTANCE);
        this.addClass(StatusPanelLayout.INSTANCE);
        this.addClass(ToolbarPanelLayout.INSTANCE);
        this.addClass(FooterPanelLayout.INSTANCE);
        this.addClass(PanelLayout.INSTANCE);
        this.addClass(MenuPanelLayout.INSTANCE);
        this.addClass(TempoPanelLayout.INSTANCE);
        this.addClass(KeyboardPanelLayout.INSTANCE);
        this.addClass(DetailPanelLayout.INSTANCE);
        this.addClass(FloatingPanelLayout.INSTANCE);
        this.addClass(FloatingWindowLayout.INSTANCE);
    }

    private void checkLocalization() {
        // The relation is added before any layout is initialized.
        this.addRelation(this.getRegistry().getModule("splitter_widget"));
        MasterPanelLayout.INSTANCE.initProperties();
        TransportPanelLayout.INSTANCE.initProperties();
        BrowserPanelLayout.INSTANCE.initProperties();
        InspectorPanelLayout.INSTANCE.initProperties();
        // In the first pass, ItemFlags uses applyDefault and LargeBrowserPanelLayout uses
        // initDefaults. Every other object uses initProperties.
        ItemFlags.INSTANCE.applyDefault();
        MappingsBrowserPanelLayout.INSTANCE.initProperties();
        ControlPanelLayout.INSTANCE.initProperties();
        ScenePanelLayout.INSTANCE.initProperties();
        ArrangerPanelLayout.INSTANCE.initProperties();
        SessionPanelLayout.INSTANCE.initProperties();
        DevicePanelLayout.INSTANCE.initProperties();
        LargeBrowserPanelLayout.INSTANCE.initDefaults();
        ClipPanelLayout.INSTANCE.initProperties();
        SendsPanelLayout.INSTANCE.initProperties();
        SingletonDescriptor.INSTANCE.initProperties();
        MixerPanelLayout.INSTANCE.initProperties();
        NoteEditorPanelLayout.INSTANCE.initProperties();
        TimelinePanelLayout.INSTANCE.initProperties();
        StatusPanelLayout.INSTANCE.initProperties();
        ToolbarPanelLayout.INSTANCE.initProperties();
        FooterPanelLayout.INSTANCE.initProperties();
        PanelLayout.INSTANCE.initProperties();
        MenuPanelLayout.INSTANCE.initProperties();
        TempoPanelLayout.INSTANCE.initProperties();
        KeyboardPanelLayout.INSTANCE.initProperties();
        DetailPanelLayout.INSTANCE.initProperties();
        // Activation starts only after every object in the list has been initialized.
        MasterPanelLayout.INSTANCE.activate();
        TransportPanelLayout.INSTANCE.activate();
        BrowserPanelLayout.INSTANCE.activate();
        InspectorPanelLayout.INSTANCE.activate();
        ItemFlags.INSTANCE.activate();
        MappingsBrowserPanelLayout.INSTANCE.activate();
        ControlPanelLayout.INSTANCE.activate();
        ScenePanelLayout.INSTANCE.activate();
        ArrangerPanelLayout.INSTANCE.activate();
        SessionPanelLayout.INSTANCE.activate();
        DevicePanelLayout.INSTANCE.activate();
        LargeBrowserPanelLayout.INSTANCE.activate();
        ClipPanelLayout.INSTANCE.activate();
        SendsPanelLayout.INSTANCE.activate();
        SingletonDescriptor.INSTANCE.activate();
        MixerPanelLayout.INSTANCE.activate();
        NoteEditorPanelLayout.INSTANCE.activate();
        TimelinePanelLayout.INSTANCE.activate();
        StatusPanelLayout.INSTANCE.activate();
        ToolbarPanelLayout.INSTANCE.activate();
        FooterPanelLayout.INSTANCE.activate();
        PanelLayout.INSTANCE.activate();
        MenuPanelLayout.INSTANCE.activate();
        TempoPanelLayout.INSTANCE.activate();
        KeyboardPanelLayout.INSTANCE.activate();
        DetailPanelLayout.INSTANCE.activate();
        // The third pass runs last. ItemFlags uses onInit here and DevicePanelLayout uses
        // onRefresh, while every other object uses reset.
        MasterPanelLayout.INSTANCE.reset();
        TransportPanelLayout.INSTANCE.reset();
        BrowserPanelLayout.INSTANCE.reset();
        InspectorPanelLayout.INSTANCE.reset();
        ItemFlags.INSTANCE.onInit();
        MappingsBrowserPanelLayout.INSTANCE.reset();
        ControlPanelLayout.INSTANCE.reset();
        ScenePanelLayout.INSTANCE.reset();
        ArrangerPanelLayout.INSTANCE.reset();
        SessionPanelLayout.INSTANCE.reset();
        DevicePanelLayout.INSTANCE.onRefresh();
        LargeBrowserPanelLayout.INSTANCE.reset();
        ClipPanelLayout.INSTANCE.reset();
        SendsPanelLayout.INSTANCE.reset();
        SingletonDescriptor.INSTANCE.reset();
        MixerPanelLayout.INSTANCE.reset();
        NoteEditorPanelLayout.INSTANCE.reset();
        TimelinePanelLayout.INSTANCE.reset();
        StatusPanelLayout.INSTANCE.reset();
        ToolbarPanelLayout.INSTANCE.reset();
        FooterPanelLayout.INSTANCE.reset();
        PanelLayout.INSTANCE.reset();
        MenuPanelLayout.INSTANCE.reset();
        TempoPanelLayout.INSTANCE.reset();
        KeyboardPanelLayout.INSTANCE.reset();
        DetailPanelLayout.INSTANCE.reset();
    }
}

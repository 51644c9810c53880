/*
 * Plugin management preferences panel. It shows an optional DPI scaling control, a sandbox mode
 * chooser with a mode slider and status chips, the plugin overrides list, notes, and a link to
 * plugin error notifications. create runs initialize, which builds a PluginExceptionsModel from
 * the current project before buildContent needs it, and then attaches. A listener on the project's
 * preference store turns mode changes into applySandboxMode. That method selects the matching chip
 * and enables the overrides list for every mode except EACH_PLUGIN_INSTANCE. onDetached
 * unregisters the listener and releases the model.
 */
package unnamed;

import com.drarovan.ramona.core.PreferenceStore;
import com.drarovan.ramona.core.ProjectModel;

public class PluginSandboxPanel extends PluginSandboxPanelBase {

    private PluginExceptionsModel data;
    /**
     * Set in buildContent; applySandboxMode needs it, so the first mode is applied only after the
     * row exists.
     */
    private PluginExceptionsListRow row;

    protected PluginSandboxPanel() {
        this.statusHolder = ChipGroup.create();
        // The listener assumes each event is a ValuePair3 whose first value is a SandboxMode.
        this.listener = (event -> this.onModeChanged((ValuePair3) event));
    }

    private final ChipGroup statusHolder;
    private EventHandler listener;
    private PreferenceStore listenerStore;

    public static PluginSandboxPanel create() {
        final PluginSandboxPanel pluginSandboxPanel = new PluginSandboxPanel();
        pluginSandboxPanel.initialize();
        pluginSandboxPanel.onAttached();
        assert Verify.check(pluginSandboxPanel.isInitialized());
        return pluginSandboxPanel;
    }

    protected final void initialize() {
        super.setupBase();
        createValueSource();
        // The model must exist before buildContent, which hands it to the overrides row.
        data = PluginExceptionsModel.create(getData());
        setBody(buildContent());
    }

    @Override
    public void onDetached() {
        // Relies on initialize having run, since listenerStore and data are set only there.
        listenerStore.removeListener(listener);
        data.release();
        super.onDetached();
    }

    @Override
    protected void onActivated() {
        // The model is activated before the superclass reacts to activation.
        data.activate();
        super.onActivated();
    }

    public ProjectModel getData() {
        // Read fresh on every call, so it follows the main window's current project.
        return getMainWindow().getCurrentProject();
    }

    private Component buildContent() {
        final LayoutBox settingsBox = LayoutBox.ofSize(7);
        // The DPI control and its divider appear only when the registry reports DPI awareness.
        if (PluginMetadataRegistry.isDpiAware()) {
            final ButtonWidget dpiSetting = ButtonWidget.createForDevice((Listenable)getData().getSettingsContext());
            settingsBox.add(createLabeledRow(AppContext.getString("preferences.plugin_management.dpi_scaling.title"), dpiSetting));
            settingsBox.add(Dividers.create());
        }
        settingsBox.add(createHeader(AppContext.getString("preferences.plugin_management.sandbox_mode.title")));
        final PreferenceStore store = getData().getSettings();
        final SandboxModeChooser chooser = SandboxModeChooser.create(store);
        chooser.setCurrentProject(this.getCurrentProject());
        final LayoutBox lBox = LayoutBox.newInstance();
        lBox.setAlignment(0);
        lBox.setWeight(0.5f);
        final SliderBuilder slider = SliderBuilder.create();
        slider.setFilled(true);
        slider.setColor((Color2) getThemeContext().getPalette().getAccentColor());
        LayoutUtil.setMinWidth(slider, 3.0f);
        lBox.add(createModeButton("least_resources"));
        lBox.add(slider);
        lBox.add(createModeButton("most_safe"));
        settingsBox.setSpacing(15L);
        settingsBox.add(lBox);
        settingsBox.setSpacing(15L);
        settingsBox.add(chooser);
        settingsBox.setSpacing(15L);
        statusHolder.setWrap(true);
        statusHolder.setStretch(0.5f);
        // Chips are added in enum order, so a mode's ordinal is its chip index in
        // applySandboxMode.
        for (final SandboxMode mode : SandboxMode.values()) {
            final ModeLabel label = createDescription(mode.getLabelKey().getDescription());
            label.setSelected(getThemeContext().getPreferences().isEnabled());
            statusHolder.add(label);
        }
        settingsBox.add(PaddedBox.forNodeWithMargins(statusHolder, 55, 55, 0, 0));
        settingsBox.setSpacing(15L);
        settingsBox.add(createHeader(AppContext.getString("preferences.plugin_management.plugin_overrides.title")));
        settingsBox.add(createDescription(AppContext.getString("preferences.plugin_management.plugin_overrides.info")));
        this.row = PluginExceptionsListRow.create(data);
        settingsBox.add(row);
        settingsBox.add(createDescription(AppContext.getString("preferences.plugin_management.notes")));
        final CheckBoxBuilder showPluginErrors = CheckBoxBuilder.withLabel(AppContext.getString("preferences.plugin_management.show_plugin_errors"));
        showPluginErrors.setIcon(Icons.getWarningIcon());
        showPluginErrors.setAction((Runnable) this::openNotifications);
        showPluginErrors.setColor((ColorSource) getThemeContext().getNoticeColors().getWarnColor());
        showPluginErrors.setStretch(0.5f);
        settingsBox.add(showPluginErrors);
        // The listener is added to the store of the project current at build time; onDetached
        // removes it from that same store, even if the project has changed in between.
        this.listenerStore = store;
        store.addListener(listener);
        // Applied once here so the chips and the list reflect the stored mode before any change
        // event arrives.
        applySandboxMode(getData().getSandboxMode());
        return settingsBox;
    }

    private static Component createModeButton(final String key) {
        final TextLabel label = createLabel(AppContext.getString("preferences.plugin_management.sandbox_mode." + key));
        label.setStretch(0.5f);
        return EditorStyle.createRow(label, true, false);
    }

    private void openNotifications() {
        NotificationCenter.getInstance().open(this);
    }

    private void applySandboxMode(final SandboxMode mode) {
        // A mode with ordinal 1, for instance, selects the second chip.
        statusHolder.setSelectedIndex(mode.ordinal());
        row.setEnabled(mode != SandboxMode.EACH_PLUGIN_INSTANCE);
    }

    private void onModeChanged(final ValuePair3 ev) {
        applySandboxMode((SandboxMode) ev.getFirst());
    }
}

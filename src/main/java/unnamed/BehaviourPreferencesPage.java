/*
 * Builds the behaviour preferences page as one column of sections: startup action, project
 * template, track defaults with stretch and auto-fade, plugin windows, track selection, play-start
 * updating and bounce bit depth. Most controls bind straight to GeneralSettings or
 * TemplateSettings values. Bounce bit depth is the exception: buildBounceSection copies the stored
 * integer into a local ValueModel, and trackListener writes each new choice back as an integer
 * through onBitDepthChanged. buildPage attaches that listener last and onDetach removes it, so the
 * model must exist before either runs.
 */
package unnamed;

import com.drarovan.base.geom.Anchor;
import com.drarovan.base.geom.Side;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.prefs.GeneralSettings;
import com.drarovan.flt.prefs.StartupAction;
import com.drarovan.flt.prefs.TemplateSettings;
import com.drarovan.windowing_system.FileChooser;

public class BehaviourPreferencesPage extends AbstractBehaviourPreferencesPage {
    /**
     * True when assertions are off; create() then returns without checking the root.
     */
    static final boolean assertionsDisabled = !BehaviourPreferencesPage.class.desiredAssertionStatus();
    /**
     * Labels each startup action through the translation helper below.
     */
    private static final LabelProvider startupActionLabeler = value -> {
        return labelStartupAction((StartupAction) value);
    };
    private static final TimeFormat secondsRemainderFormat = new RangeTimeFormat(TimeField.SECONDS, TimeField.REMAINDER);
    private static final TimeFormat hoursSecondsFormat = new RangeTimeFormat(TimeField.HOURS, TimeField.SECONDS);
    /**
     * A field so that onDetach removes the same instance buildPage added.
     */
    private EventListener trackListener = event -> {
        onBitDepthChanged((ValueChangeEvent) event);
    };
    /**
     * Null until buildBounceSection runs inside buildPage; both buildPage and onDetach dereference
     * it.
     */
    private ValueModel bitDepthSetting;

    /**
     * With assertions enabled, the page is returned only if its root passes
     * WidgetChecks.checkNotNull; otherwise AssertionError is thrown.
     */
    public static BehaviourPreferencesPage create() {
        BehaviourPreferencesPage page = new BehaviourPreferencesPage();
        page.buildPage();
        page.finishInit();
        if (assertionsDisabled || WidgetChecks.checkNotNull(page.getRoot())) {
            return page;
        }
        throw new AssertionError();
    }

    protected BehaviourPreferencesPage() {
    }

    /**
     * buildBounceSection runs while the column arguments are evaluated, so bitDepthSetting exists
     * before the listener is added. Adding the listener last also keeps the initial setValue from
     * writing back to settings.
     */
    protected final void buildPage() {
        super.buildLayout();
        initialize();
        Component column = columnWithDividers(buildOpenOnStartSection(), buildTemplateSection(),
                buildTrackVolumeSection(), buildDeviceSection(), buildSelectionSection(), buildUpdateSection(), buildBounceSection());
        createTitle(TitleBars.standard());
        addWidget(column);
        this.bitDepthSetting.addListener(this.trackListener);
    }

    /**
     * Only detaches the bit-depth listener; all other controls are bound directly to settings.
     */
    @Override
    public void onDetach() {
        this.bitDepthSetting.removeListener(this.trackListener);
    }

    /**
     * The checkbox toggles template use, and the path row below is shown only while useTemplate is
     * set. The path text is filled once here and afterwards updated by ProjectPathCallback.
     */
    private Component buildTemplateSection() {
        TemplateSettings settings = getSettings().getProjectTemplate();
        VerticalBox useTemplateRow = VerticalBox.withSpacing(3);
        CheckBox useTemplateButton = CheckBox.withText(AppContext.translate("preferences.use_template_for_new_projects"));
        bind(useTemplateButton.checkedProperty(), settings.useTemplate());
        useTemplateRow.add(useTemplateButton);
        VerticalBox locationRow = VerticalBox.indented(3);
        InlineBox locationSection = InlineBox.create();
        TextField name = TextField.create();
        name.setTruncation(Truncation.MIDDLE);
        name.setTextColor((ColorSource) name.getTheme().getSecondaryTextColor());
        name.setText(settings.getTemplatePath());
        name.setAnchor(Anchor.LEFT);
        NodeEditor formContainer = NodeEditor.wrap(RowEditor.wrap(name, true, true), 5, 5, 1, 1);
        formContainer.setBackground((ColorSource) locationSection.getTheme().getFrameColor());
        formContainer.setCornerRadius(getMetrics().getFieldStyle().getCornerRadius());
        locationSection.add(formContainer);
        locationSection.setSizePolicy(Sizing.FILL);
        // Holds the application's can-browse-files state; it enables the button and is checked
        // again on click.
        Listenable usingTemplateListener = StudioApplication.getInstance().getState().canBrowseFiles();
        ButtonWidget openProjectButton = ButtonWidget.withText("...");
        openProjectButton.setLayoutHint(LayoutHints.defaults());
        openProjectButton.setStyle(ButtonLook.small());
        openProjectButton.setAction(() -> {
            // A click that arrives while browsing is unavailable does nothing.
            if (!usingTemplateListener.getBoolValue()) {
                return;
            }
            // The callback receives the settings and the path field, so a chosen file updates both
            // the stored template and the displayed text.
            FileChooser chooser = FileChooser.create(StudioApplication.getInstance().getMainWindow(), new ProjectPathCallback(this, settings, name));
            chooser.show(this);
        });
        bind(openProjectButton.enabledProperty(), usingTemplateListener);
        locationSection.add(openProjectButton);
        locationRow.add(locationSection);
        EdgeFrame formFrame = EdgeFrame.create(locationRow, Side.TOP);
        bind(formFrame.shownProperty(), settings.useTemplate());
        useTemplateRow.add(formFrame);
        return horizontalRow("Template", useTemplateRow);
    }

    private Component buildOpenOnStartSection() {
        EnumChoice selector = EnumChoice.create(StudioApplication.getInstance().getPreferences().getGeneralSettings().startupAction());
        selector.setLabelProvider(startupActionLabeler);
        selector.setSizePolicy(Sizing.FILL);
        return horizontalRow("Open on start", selector);
    }

    private Component buildDeviceSection() {
        GeneralSettings settings = StudioApplication.getInstance().getPreferences().getGeneralSettings();
        CheckBox autoShowWidget = CheckBox.bound(AppContext.translate("preferences.auto_hide_and_show_plugin_windows"), settings.autoShowPluginWindows());
        return horizontalRow("Device", autoShowWidget);
    }

    private Component buildBounceSection() {
        GeneralSettings settings = StudioApplication.getInstance().getPreferences().getGeneralSettings();
        this.bitDepthSetting = new ValueModel();
        // Maps the stored integer to the enum: 16 gives INT16, 24 gives INT24, 32 gives FLOAT32.
        // Any other number, for example 8, matches no case and sets no value here.
        switch (settings.getBounceBitDepth()) {
            case 16:
                this.bitDepthSetting.setValue(SampleBitDepth.INT16);
                break;
            case 24:
                this.bitDepthSetting.setValue(SampleBitDepth.INT24);
                break;
            case 32:
                this.bitDepthSetting.setValue(SampleBitDepth.FLOAT32);
                break;
        }
        // Offers every SampleBitDepth value and edits only the local model; trackListener carries
        // changes to settings.
        ChoiceBox bitDepthCombo = ChoiceBox.forValue(this.bitDepthSetting, SampleBitDepth.values());
        bitDepthCombo.setSizePolicy(Sizing.FILL);
        Component row = buildLabeledRow("Bit depth", bitDepthCombo);
        return horizontalRow("Bounce", row);
    }

    private Component buildTrackVolumeSection() {
        GeneralSettings settings = StudioApplication.getInstance().getPreferences().getGeneralSettings();
        VerticalBox trackVolumeEditor = VerticalBox.withSpacing(3);
        // Edits the new-track-volume setting, displayed in decibels on a decibel curve.
        NumberSlider trackVolumeWidget = NumberSlider.forSetting((NumberSetting) settings.newTrackVolume());
        trackVolumeWidget.setShowsLabel(false);
        trackVolumeWidget.setLayoutHint(Sizing.COMPACT);
        trackVolumeWidget.setFormat(new ValueFormat(CurveType.DECIBEL, NumericUnit.DECIBEL, ""));
        Component label = buildLabeledRow("New track volume", trackVolumeWidget);
        trackVolumeEditor.add(label);
        VerticalBox stretchMenuEditor = VerticalBox.withSpacing(3);
        // The long and short stretch choices pass external=true; the internal choice passes false.
        stretchMenuEditor.add(buildLabeledRow(AppContext.translate("preferences.stretch_mode_long"), createStretchButton(settings.longStretchMode(), true)));
        stretchMenuEditor.add(buildLabeledRow(AppContext.translate("preferences.stretch_mode_short"), createStretchButton(settings.shortStretchMode(), true)));
        stretchMenuEditor.add(buildLabeledRow(AppContext.translate("preferences.stretch_mode_internal"), createStretchButton(settings.internalStretchMode(), false)));
        CheckBox autoFadeCheckbox = CheckBox.bound(AppContext.translate("preferences.auto_fade.should_auto_fade_on_split"), settings.autoFadeOnSplit());
        NumberSlider autoFadeSlider = NumberSlider.create();
        // Bound through SliderBinding instead of forSetting; shown in seconds on a linear curve
        // and left editable.
        SliderBinding.bind(autoFadeSlider, settings.autoFadeLength());
        autoFadeSlider.setFormat(new ValueFormat(CurveType.LINEAR, NumericUnit.SECONDS, ""));
        autoFadeSlider.setEditable(true);
        autoFadeSlider.setShowsLabel(false);
        autoFadeSlider.setLayoutHint(Sizing.COMPACT);
        VerticalBox autoFadeLabel = VerticalBox.withSpacing(3);
        autoFadeLabel.add(buildLabeledRow(AppContext.translate("preferences.auto_fade_length"), autoFadeSlider));
        autoFadeLabel.add(wrapInBox(autoFadeCheckbox));
        Component column = columnWithDividers(
                horizontalRow(AppContext.translate("preferences.defaults"), trackVolumeEditor),
                horizontalRow(AppContext.translate("preferences.stretch_mode_header"), stretchMenuEditor),
                horizontalRow(AppContext.translate("preferences.auto_fade.auto_fade_header"), autoFadeLabel)
        );
        return column;
    }

    /**
     * Gives the choice a fill size policy and returns it typed as ChoiceBox.
     */
    private ChoiceBox createStretchButton(StretchModeSetting stretchModel, boolean external) {
        StretchModeChoice stretchCombo = StretchModeChoice.create(stretchModel, external);
        stretchCombo.setSizePolicy(Sizing.FILL);
        return stretchCombo;
    }

    /**
     * Indents the component from the left; used for the auto-fade checkbox.
     */
    private Component wrapInBox(Component box) {
        RowEditor wrapper = RowEditor.wrap(box, true, false);
        wrapper.setLayoutHint(Margins.leftIndent());
        return wrapper;
    }

    private Component buildSelectionSection() {
        GeneralSettings settings = StudioApplication.getInstance().getPreferences().getGeneralSettings();
        VerticalBox column = VerticalBox.withSpacing(3);
        CheckBox arrangerSelectionWidget = CheckBox.bound(AppContext.translate("preferences.select_tracks_when_selecting_clips_on_arranger"), settings.selectTracksOnArrangerClipSelection());
        CheckBox clipLauncherSelectionWidget = CheckBox.bound(AppContext.translate("preferences.select_tracks_when_selecting_clips_in_clip_launcher"), settings.selectTracksOnLauncherClipSelection());
        column.add(arrangerSelectionWidget);
        column.add(clipLauncherSelectionWidget);
        return horizontalRow(AppContext.translate("preferences.select_tracks_header"), column);
    }

    private Component buildUpdateSection() {
        GeneralSettings settings = StudioApplication.getInstance().getPreferences().getGeneralSettings();
        VerticalBox column = VerticalBox.withSpacing(3);
        CheckBox playSelectionFromCursorWidget = CheckBox.bound(AppContext.translate("preferences.update_play_start_marker_from_clip_and_time_selection"), settings.updatePlayStartFromSelection());
        column.add(playSelectionFromCursorWidget);
        return horizontalRow(AppContext.translate("preferences.update_play_start_header"), column);
    }

    /**
     * Reverse of the mapping in buildBounceSection: INT16 stores 16, INT24 stores 24, FLOAT32
     * stores 32, and any other value stores nothing. It is static, so it reads settings from the
     * application singleton. A null new value makes the enum switch throw NullPointerException.
     */
    private static void onBitDepthChanged(ValueChangeEvent change) {
        GeneralSettings settings = StudioApplication.getInstance().getPreferences().getGeneralSettings();
        switch ((SampleBitDepth) change.getNewValue()) {
            case INT16:
                settings.setBounceBitDepth(16);
                return;
            case INT24:
                settings.setBounceBitDepth(24);
                return;
            case FLOAT32:
                settings.setBounceBitDepth(32);
                return;
            default:
                return;
        }
    }

    /**
     * The key is the fixed prefix with the action's id appended; the translated text is wrapped as
     * plain text.
     */
    private static DisplayText labelStartupAction(StartupAction action) {
        String key = "preferences.startup_action." + action.getId();
        String label = AppContext.translate(key);
        return new PlainText(label);
    }
}

/*
 * Builds the main transport toolbar for a project document view. A left row holds the file menu
 * and the transport buttons. A central display shows status text, tempo, play position, loop and
 * punch controls. A right row holds the add and edit menus, and a license-state button sits at the
 * end. Almost every widget is tied to document, transport or preference properties through bind
 * and ButtonBinder.attach, so the widgets follow model state rather than holding their own. create
 * runs bindDocument, which builds every widget and keeps the meters and tempo field in fields;
 * onAttach and onDetach then add and remove formatters and listeners on those stored widgets, so
 * bindDocument must run first.
 */
package unnamed;

import com.drarovan.flt.widget.theme.Theme;
import com.drarovan.base.geom.Anchor;
import com.drarovan.base.geom.Orientation;
import com.drarovan.base.geom.Side;
import com.drarovan.flt.app.LicenseInfo;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.document.core.iface.DocumentLimits;
import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.prefs.SyncMode;
import java.util.Locale;
import java.util.function.Function;

/**
 * Lifecycle: create builds the widgets, onAttach and onDetach may run in pairs per view, and
 * dispose removes the license activation listener that building the activation button added.
 */
public class TransportToolbar extends ToolbarPanelBase {
    private EngineLoadMeter meter;
    /**
     * Play position meter. onAttach and onDetach null-check it before replacing its formatter.
     */
    private MeterWidget mainMeter;
    /**
     * Loop start meter. Its value also feeds the relative formatter of rightMeter, so the length
     * display is measured from the loop start.
     */
    private MeterWidget leftMeter;
    private MeterWidget rightMeter;
    /**
     * Set in bindDocument. refreshToolbarLabel does nothing while it is null, and the activation
     * button reaches the view through it.
     */
    private DocumentViewController document;
    /**
     * Root of the transport display. showContextMenu tests click coordinates against its bounds to
     * decide whether to add the audio engine items.
     */
    private Component audioEngineControl;
    /**
     * Editable tempo field used in the link sync mode. tempoListener pushes document tempo into
     * it, and abletonLinkListener sends edits out to the link session.
     */
    private ValueField tempoControl;
    /**
     * Created in createTransportDisplay and registered on tempoControl only between onAttach and
     * onDetach.
     */
    private ValueListener abletonLinkListener;
    /**
     * Copies the first value of a document tempo event into tempoControl. The cast requires that
     * value to be a Float, otherwise a ClassCastException is thrown.
     */
    private final ValueListener tempoListener = event -> {
        this.tempoControl.setValue(((Float)event.getFirst()).floatValue());
    };
    private Button toolbarButton;
    TextLabel toolbarLabel;
    /**
     * Fires when the project's beyond-limits flag changes and skips the refresh in demo mode.
     * There refreshToolbarLabel would only reapply the DEMO look, which an earlier refresh already
     * set.
     */
    private ValueListener updateListener = event -> {
        if (!com.drarovan.flt.app.StudioApplication.getInstance().demoMode().getBoolValue()) {
            this.refreshToolbarLabel();
        }
    };
    /**
     * Added to the license activation flag in createActivationButton and removed in dispose. It
     * applies the same demo-mode guard as updateListener.
     */
    private ValueListener toolbarStateListener = event -> {
        if (!com.drarovan.flt.app.StudioApplication.getInstance().demoMode().getBoolValue()) {
            this.refreshToolbarLabel();
        }
    };
    /**
     * Listener on the license info object itself, added in onAttach and removed in onDetach.
     * Unlike the two listeners above, it refreshes even in demo mode.
     */
    private final Runnable refreshRunnable = () -> this.refreshToolbarLabel();
    /**
     * License info captured in onAttach so that onDetach removes refreshRunnable from the same
     * object. It is null while detached.
     */
    private LicenseInfo appSettings;

    /**
     * Factory that builds the widget tree and then completes initialisation. The assert runs only
     * with JVM assertions enabled and checks Assertions3.isReady on the facade.
     */
    public static TransportToolbar create(DocumentViewController controller, MainWindow window, boolean splitLayout) {
        TransportToolbar toolbar = new TransportToolbar();
        toolbar.bindDocument(controller, window, splitLayout);
        toolbar.completeInit();
        assert Assertions3.isReady(toolbar.asFacade());

        return toolbar;
    }

    /**
     * Does no setup of its own. A toolbar built directly needs bindDocument and completeInit
     * called, as create does.
     */
    protected TransportToolbar() {
    }

    /**
     * Casts the base model and throws ClassCastException if it is not a ToolbarTheme. getModel
     * below returns this same object.
     */
    public com.drarovan.flt.widget.theme.ToolbarTheme getTheme() {
        return (com.drarovan.flt.widget.theme.ToolbarTheme)super.getModel();
    }

    /**
     * Height shared by the toolbar buttons, toggles, drop-downs and the activation button.
     * getAltStyle below supplies their width.
     */
    public static Color2 getDefaultStyle() {
        return ToolbarSizes.BUTTON_SIZE;
    }

    public static Color2 getAltStyle() {
        return ToolbarSizes.BUTTON_WIDTH;
    }

    /**
     * Builds the play drop-down: a centred PLAY label stacked over a corner dropdown icon, inside
     * a popup button whose items come from ToolbarActions.createMenu for the given view when the
     * menu is built.
     */
    protected Component createPlayMenu(AbstractDocumentView view) {
        TextLabel label = TextLabel.create("PLAY");
        label.setAnchor(Anchor.CENTER);
        Icon dropdownIcon = Icon.fromSvg("dropdown_bottom_right.svg");
        PaddedBox iconBox = PaddedBox.withPadding(dropdownIcon, 1);
        iconBox.setAnchor(Anchor.BOTTOM_RIGHT);
        PaddedBox labelBox = PaddedBox.withPaddings(label, 4, 4, 0, 0);
        labelBox.setFillWidth(true);
        labelBox.setFillHeight(true);
        PanelLayout2 content = PanelLayout2.stack(labelBox, iconBox);
        PopupButton button = PopupButton.create(content, new PlayMenuHandler(this, dropdownIcon, label));
        button.getButton().setDescription("Open play menu");
        button.setWidth(getAltStyle());
        button.setMenuBuilder((MenuPopulator) menu -> menu.addItems(ToolbarActions.createMenu(view)));
        // Aligns the popup left and top to the button, shifted vertically by -2.
        button.setPopupPositioner(new PopupPositioner(button, Alignment.LEFT, Alignment.TOP, 0L, -2L));
        button.setEmphasized(false);
        button.getButton().setStyleName("Toolbar Action Menu");
        return button;
    }

    /**
     * Builds the left transport section as a two-child SwitchPanel. One child is an Activate Audio
     * Engine button and the other is the row of transport controls; the engineAvailable binding at
     * the end chooses which one shows.
     */
    protected Component createTransportBar(AbstractDocumentView view, com.drarovan.ramona.core.BooleanProperty engineAvailable) {
        Color2 width = getAltStyle();
        Color2 height = getDefaultStyle();
        ProjectDocument project = view.getDocument().getRootDocument();
        com.drarovan.flt.prefs.Preferences preferences = StudioApplication.getInstance().getPreferences();
        com.drarovan.flt.prefs.ToolbarPreferences toolbarPreferences = preferences.getToolbarPreferences();
        Hint recordHint = this.getTheme().getToggleLooks().get("Record");
        TimelineEditor transport = project.getTransport();
        Theme theme = this.getTheme();
        Component playMenu = this.createPlayMenu(view);
        Button stopButton = Button.create();
        // The stop action is attached for its state, and setAction below also calls transport.stop
        // directly on click.
        ButtonBinder.attach(stopButton, project.getTransport().stopAction());
        stopButton.setTooltip(AppContext.translate("Stop"));
        stopButton.setIcon("transport_stop.svg");
        stopButton.setEmphasized(true);
        stopButton.setAction(transport::stop);
        stopButton.setWidth(width);
        stopButton.setHeight(height);
        stopButton.setButtonLook((ButtonLook)theme.getButtonLooks().getTransportLook());
        ToggleButton recordButton = ToggleButton.create();
        recordButton.setTooltip(AppContext.translate("Record"));
        recordButton.setIcon("transport_record.svg");
        // Two-way selection binding keeps the toggle and the record flag in step.
        // RecordButtonHandler receives the preferences and transport to act on toggles.
        this.bind(recordButton.selected(), transport.recordEnabled());
        ButtonBinder.attach(recordButton, transport.recordEnabled());
        recordButton.setToggleHandler(new RecordButtonHandler(this, preferences, transport));
        recordButton.setWidth(width);
        recordButton.setHeight(height);
        recordButton.setToggleLook((ToggleLook)recordHint);
        ToggleButton playButton = ToggleButton.create();
        playButton.setWidth(width);
        playButton.setHeight(height);
        playButton.setIcon("transport_play.svg");
        ButtonBinder.attach(playButton, project.getTransport().playAction());
        playButton.setTooltip(AppContext.translate("Play"));
        this.bind(playButton.selected(), transport.playing());
        playButton.setEmphasized(true);
        playButton.setToggleHandler(new PlayButtonHandler(this, transport));
        playButton.setHeight(height);
        ToggleButton automationWriteButton = ToggleButton.create();
        automationWriteButton.setTooltip(AppContext.translate("Automation Write (Arranger)"));
        automationWriteButton.setIcon("automation_write.svg");
        automationWriteButton.setWidth(width);
        automationWriteButton.setHeight(height);
        automationWriteButton.setToggleLook((ToggleLook)recordHint);
        com.drarovan.ramona.core.BooleanProperty automationWrite = transport.automationWriteEnabled();
        com.drarovan.ramona.core.BooleanProperty automationWriteAvailable = project.automationWriteAvailable();
        this.bind(automationWriteButton.selected(), automationWrite);
        // The write button highlights only when automation write is available for the project and
        // is not already on.
        this.bind(automationWriteButton.highlighted(), new AndCondition(automationWriteAvailable, new NotCondition(automationWrite)));
        this.bind(automationWriteButton.visible(), toolbarPreferences.showAutomationWrite());
        ButtonBinder.attach(automationWriteButton, automationWrite);
        com.drarovan.flt.prefs.SyncPreferences syncPreferences = preferences.getSyncPreferences();
        // Each ValueEquals is true only for its own sync mode, so at most one of the MIDI sync
        // button and the link stack is visible at a time.
        ValueEquals midiClockSync = new ValueEquals(syncPreferences.syncMode(), SyncMode.MIDI_CLOCK_BEAT);
        ValueEquals linkSync = new ValueEquals(syncPreferences.syncMode(), SyncMode.ABLETON_LINK);
        // Play and stop are controllable when the engine is connected and the toolbar is not
        // slaved to MIDI clock. For example, sync enabled with MIDI_CLOCK_BEAT gives NOT(true AND
        // true), which is false, so both are disabled. Sync enabled with the link mode gives
        // NOT(true AND false), which is true, so they stay usable.
        AndCondition transportControllable = new AndCondition(new NotCondition(new AndCondition(syncPreferences.syncEnabled(), midiClockSync)), project.engineConnected());
        ToggleButton midiSyncButton = ToggleButton.create();
        midiSyncButton.setIcon("transport_midi_slave.svg");
        midiSyncButton.setWidth(width);
        midiSyncButton.setHeight(height);
        midiSyncButton.setTooltip("Enable synchronization to an external MIDI Clock. (Slave)");
        // Both sync toggles bind to the same syncEnabled preference; only the sync mode decides
        // which one is shown.
        this.bind(midiSyncButton.selected(), syncPreferences.syncEnabled());
        this.bind(midiSyncButton.visible(), midiClockSync);
        ToggleButton linkButton = ToggleButton.create();
        linkButton.setIcon("ableton_link.svg");
        linkButton.setWidth(width);
        linkButton.setHeight(height);
        linkButton.setTooltip("Enable peer-to-peer synchronization using Ableton Link");
        this.bind(linkButton.selected(), syncPreferences.syncEnabled());
        // Peer-count overlay drawn at the top-right of the link button, visible only while sync is
        // enabled.
        LabelButton peerCountLabel = LabelButton.create();
        peerCountLabel.setWidth(FillSize.instance());
        peerCountLabel.setFontStyle("Bold Smaller");
        peerCountLabel.setColor((ColorRef)this.getPalette().getAccent());
        this.bind(peerCountLabel.content(), project.getTransport().getLinkSession().peerCount());
        this.bind(peerCountLabel.visible(), syncPreferences.syncEnabled());
        PaddedBox peerCountBox = PaddedBox.withPaddings(peerCountLabel, 3, 3, 1, 1);
        peerCountBox.setAnchor(Anchor.TOP_RIGHT);
        PanelLayout2 linkStack = PanelLayout2.stack(linkButton, peerCountBox);
        this.bind(linkStack.visible(), linkSync);
        this.bind(playButton.enabled(), new AndCondition(transportControllable, project.engineConnected()));
        this.bind(stopButton.enabled(), new AndCondition(transportControllable, project.engineConnected()));
        // Record and automation write depend only on a connected engine, so they stay enabled
        // under MIDI clock sync.
        this.bind(recordButton.enabled(), project.engineConnected());
        this.bind(automationWriteButton.enabled(), project.engineConnected());
        ControlGroup transportGroup = ControlGroup.create();
        transportGroup.add(playMenu);
        transportGroup.add(playButton);
        transportGroup.add(stopButton);
        transportGroup.add(recordButton);
        transportGroup.add(automationWriteButton);
        // Overdub and the two launcher toggles come from createToggleButton, which derives each
        // tooltip from the property id.
        transportGroup.add(this.createToggleButton("overdub.svg", transport.overdubEnabled(), toolbarPreferences.showOverdub()));
        ControlGroup launcherGroup = ControlGroup.create();
        launcherGroup.add(this.createToggleButton("automation_write_clip_launcher.svg", transport.launcherAutomationWrite(), toolbarPreferences.showLauncherAutomationWrite()));
        launcherGroup.add(this.createToggleButton("overdub_clip_launcher.svg", transport.launcherOverdub(), toolbarPreferences.showLauncherOverdub()));
        Button activateButton = Button.createWithLabel("Activate Audio Engine");
        activateButton.setHeight(FitContentSize.instance());
        activateButton.setWidth(FitContentSize.instance());
        activateButton.setHorizontalAlignment(0.5F);
        activateButton.setVerticalAlignment(0.5F);
        // Passes a null callback, so activation is requested without completion handling here.
        activateButton.setAction(() -> {
            this.getDocumentView().getDocument().activateEngine((EngineCallback)null);
        });
        // Activation is allowed only from NOT_CONNECTED. In any other connection state the button
        // is disabled.
        this.bind(activateButton.enabled(), new MappedValue(view.getDocument().engineConnectionState(), (Function<ConnectionState, Boolean>) state -> {
            return state == ConnectionState.NOT_CONNECTED;
        }));
        IconDropDown grooveButton = this.createLabeledButton("groove.svg", transport.getGroove().enabledModel(), toolbarPreferences.showGroove());
        ComputerKeyboard computerKeyboard = StudioApplication.getInstance().getInputManager().getComputerKeyboard();
        ToggleButton keyboardButton = ToggleButton.create();
        keyboardButton.setWidth(width);
        keyboardButton.setHeight(height);
        keyboardButton.setIcon("computer_keyboard_toggle.svg");
        keyboardButton.setTooltip("When selected the computer keyboard can be used to play notes");
        this.bind(keyboardButton.selected(), computerKeyboard.active());
        // Visible unless the hide-computer-keyboard-button preference is set.
        this.bind(keyboardButton.visible(), new NotCondition(StudioApplication.getInstance().getPreferences().hideComputerKeyboardButton()));
        // Child order matters here, because the state binding to engineAvailable below selects
        // between these two children.
        SwitchPanel content = SwitchPanel.create();
        content.add(activateButton);
        content.add(LinearLayout.horizontalOf(3, transportGroup, grooveButton, launcherGroup, midiSyncButton, linkStack, keyboardButton));
        content.setAnimated(true);
        content.setWidth(FillSize.instance());
        this.bind(content.state(), engineAvailable);
        return content;
    }

    /**
     * Builds a toolbar toggle bound two ways to value and shown according to visibility. The
     * tooltip switches with the value between an Enable and a Disable text, each followed by the
     * translation of toolbar.<id>. For a property whose id is overdub, the key looked up is
     * toolbar.overdub.
     */
    ToggleButton createToggleButton(String icon, com.drarovan.ramona.core.BooleanProperty value, com.drarovan.ramona.core.BooleanProperty visibility) {
        ToggleButton button = ToggleButton.create();
        button.setIcon(icon);
        button.setWidth(getAltStyle());
        button.setHeight(getDefaultStyle());
        this.bind(button.selected(), value);
        this.bind(button.visible(), visibility);
        ButtonBinder.attach(button, value);
        this.bind(button.tooltip(), new ChoiceValue(value, "Enable " + AppContext.translate("toolbar." + value.getId()), "Disable " + AppContext.translate("toolbar." + value.getId())));
        return button;
    }

    /**
     * Icon drop-down sized like the toggles. Its model supplies the on/off state, and only
     * visibility is bound here.
     */
    IconDropDown createLabeledButton(String icon, ToggleModel model, com.drarovan.ramona.core.BooleanProperty visibility) {
        IconDropDown dropDown = IconDropDown.create(icon);
        dropDown.setModel(model);
        dropDown.setWidth(getAltStyle());
        dropDown.setHeight(getDefaultStyle());
        this.bind(dropDown.visible(), visibility);
        return dropDown;
    }

    /**
     * Builds the play position column: a beat meter above a clock-time field, both following the
     * transport. The meter is kept in mainMeter so that onAttach can replace the formatter passed
     * in and onDetach can clear it.
     */
    protected Component createMeterSection(ProjectDocument project, TimelineEditor transport, ValueFormatter formatter) {
        this.mainMeter = MeterWidget.create();
        DisplayFont font = this.getTheme().getFonts().getTimeFont();
        this.bind(this.mainMeter.value(), transport.playPosition());
        ButtonBinder.attach(this.mainMeter, transport.playPosition());
        this.mainMeter.setWidth(FillSize.instance());
        // Upper bound of the position meter; the two loop meters use the same bound.
        this.mainMeter.setMaximum(39992.0D);
        this.mainMeter.setDisplayFont(font);
        this.mainMeter.setFormatter(formatter);
        ValueField timeField = ValueField.create();
        this.bind(timeField.value(), transport.playTime());
        timeField.setDisplayMode(TimeDisplayMode.clockTime());
        timeField.setFormatter(TimeFormatter.create());
        timeField.setDisplayFont(font);
        timeField.setMinimum(0.0D);
        // Sets the time field's range to 0 through 359999.
        timeField.setMaximum(359999.0D);
        LinearLayout column = LinearLayout.vertical(0);
        column.setContentAlignment(1.0F);
        column.setWidth(FlexibleSize.instance());
        column.addGap(2L);
        column.add(this.mainMeter);
        column.addSpacer();
        column.add(timeField);
        column.addGap(4L);
        return column;
    }

    /**
     * Builds the central display. It holds the status text lines, a tempo switcher over the load
     * meter, the play position column, the override and metronome buttons, and the loop range with
     * punch buttons. All of these sit in a shadowed panel stacked under the link status text and
     * the connecting spinner. This method also creates tempoControl, its link listener and the two
     * loop meters that onAttach configures later.
     */
    protected Component createTransportDisplay(MainWindow window, ProjectDocument project, com.drarovan.ramona.core.BooleanProperty engineAvailable) {
        TimelineEditor transport = project.getTransport();
        Hint displayHint = this.getTheme().getToggleLooks().get("Transport Display");
        FixedSize iconSize = ToolbarSizes.ICON_SIZE;
        TextDisplay mainDisplay = TextDisplay.create();
        mainDisplay.setOrientation(Orientation.HORIZONTAL);
        FixedSize displayWidth = ToolbarSizes.ICON_SIZE;
        // The upper and lower status lines use this height, while the main line gets its own
        // height of 9.
        FixedSize displayHeight = new FixedSize(4L);
        mainDisplay.setWidth(displayWidth);
        mainDisplay.setHeight(new FixedSize(9L));
        mainDisplay.setRenderer(new MainTextRenderer(this));
        this.bind(mainDisplay.text(), project.mainDisplayText());
        TextDisplay upperDisplay = TextDisplay.create();
        upperDisplay.setRenderer(new UpperTextRenderer(this));
        upperDisplay.setOrientation(Orientation.HORIZONTAL);
        upperDisplay.setWidth(displayWidth);
        upperDisplay.setHeight(displayHeight);
        this.bind(upperDisplay.text(), project.upperDisplayText());
        this.bind(upperDisplay.secondaryText(), project.upperDisplaySubText());
        TextDisplay lowerDisplay = TextDisplay.create();
        lowerDisplay.setRenderer(new LowerTextRenderer(this));
        lowerDisplay.setOrientation(Orientation.HORIZONTAL);
        lowerDisplay.setWidth(displayWidth);
        lowerDisplay.setHeight(displayHeight);
        this.bind(lowerDisplay.text(), project.lowerDisplayText());
        this.bind(lowerDisplay.secondaryText(), project.lowerDisplaySubText());
        TempoField tempoField = TempoField.create();
        tempoField.setSource(transport.tempo());
        tempoField.setHeight(FillSize.instance());
        tempoField.setDisplayFont(this.getTheme().getFonts().getTimeFont());
        tempoField.getField().setPrecision(new Precision(2));
        tempoField.setHorizontalAlignment(1.0F);
        // Formats the tempo adjustment with one decimal in the English locale, so the separator is
        // always a dot. For example, 1.25 prints as 1.3.
        TextLabel tempoOffsetLabel = TextLabel.createBound(new MappedValue(project.tempoAdjustment(), (Function<Float, String>) value -> {
            return String.format(Locale.ENGLISH, "%.1f", value);
        }));
        tempoOffsetLabel.setAnchor(Anchor.RIGHT);
        tempoOffsetLabel.setFont((Font)this.getTheme().getTextFonts().getSmall());
        tempoOffsetLabel.setTextColor((ColorRef)this.getTheme().getTextColors().getDim());
        tempoOffsetLabel.setAutoSize(false);
        PaddedBox tempoOffsetBox = PaddedBox.withPadding(tempoOffsetLabel, 0);
        tempoOffsetBox.setFillWidth(true);
        tempoOffsetBox.setOffsetX(-4);
        this.tempoControl = ValueField.create();
        this.tempoControl.setLinkedValue(project.linkTempo());
        this.tempoControl.setHeight(FillSize.instance());
        this.tempoControl.setDisplayFont(this.getTheme().getFonts().getTimeFont());
        this.tempoControl.setHorizontalAlignment(1.0F);
        this.tempoControl.setEditable(true);
        // Editable tempo range of 30 to 666 with two decimals, which can be changed by dragging.
        this.tempoControl.setMinimum(30.0D);
        this.tempoControl.setMaximum(666.0D);
        this.tempoControl.setDragEnabled(true);
        this.tempoControl.setShowArrows(false);
        this.tempoControl.setAutoSize(true);
        this.tempoControl.setPrecision(new Precision(2));
        this.tempoControl.setFormatter(new CurveValueFormat(Curve.LINEAR, Unit.NONE, "Ableton Link Tempo"));
        // Forwards tempoControl edits to the link session. The event value must be a Double here,
        // unlike the Float cast in tempoListener.
        this.abletonLinkListener = (ValuePair3 event) -> {
            project.getTransport().getLinkSession().setTempo(((Double)event.getFirst()).doubleValue());
        };
        // Switches between tempoField, tempoOffsetBox and tempoControl in this child order. The
        // shown child comes from syncState, which combines syncEnabled, a constant 0 and the sync
        // mode.
        SwitchPanel tempoPanel = SwitchPanel.create();
        tempoPanel.setAnimated(true);
        tempoPanel.add(tempoField);
        tempoPanel.add(tempoOffsetBox);
        tempoPanel.add(this.tempoControl);
        com.drarovan.flt.prefs.SyncPreferences syncPreferences = com.drarovan.flt.app.StudioApplication.getInstance().getPreferences().getSyncPreferences();
        ConditionalBinding syncState = new ConditionalBinding(syncPreferences.syncEnabled(), new ConstantValue(0), syncPreferences.syncMode());
        // Maps the selected value to a child index. An enum entry gives its index, an integer
        // setting gives its integer value, and anything else gives 0, which shows the first child.
        this.bind(tempoPanel.state(), new ConvertedValue(syncState, (value) -> {
            if (value instanceof com.drarovan.ramona.core.EnumEntry) {
                return ((com.drarovan.ramona.core.EnumEntry)value).getIndex();
            } else {
                return value instanceof IntegerSetting ? ((IntegerSetting)value).getIntegerValue() : new Integer(0);
            }
        }));
        this.meter = EngineLoadMeter.create(transport.engineLoad());
        Icon ioIcon = Icon.fromSvg("meter_label_io.svg");
        ioIcon.setColor((ColorRef)this.getPalette().getIconColor());
        ioIcon.setHeight(iconSize);
        Button dspButton = Button.create();
        dspButton.setIcon("meter_label_dsp.svg");
        // Clicking the DSP label runs the window's DSP meter handler.
        dspButton.setClickHandler((ClickHandler)window.getDspMeterHandler());
        dspButton.setButtonLook((ButtonLook)this.getTheme().getButtonLookSet().get("Mini icon button"));
        dspButton.setColor((ColorRef)this.getPalette().getIconColor());
        dspButton.setHeight(iconSize);
        dspButton.setWidth(new FixedSize(15L));
        LinearLayout labelColumn = LinearLayout.vertical(1);
        LinearLayout dspRow = LinearLayout.horizontalOf(3, dspButton, mainDisplay);
        labelColumn.add(dspRow);
        LinearLayout ioRow = LinearLayout.horizontalOf(3, ioIcon, LinearLayout.verticalOf(1, upperDisplay, lowerDisplay));
        labelColumn.add(ioRow);
        labelColumn.setVerticalAlignment(0.5F);
        dspRow.setContentAlignment(0.5F);
        ioRow.setContentAlignment(0.5F);
        ToggleButton metronomeButton = ToggleButton.create();
        metronomeButton.setToggleLook((ToggleLook)displayHint);
        metronomeButton.setIcon("metronome.svg");
        metronomeButton.setWidth(ToolbarSizes.ICON_SIZE);
        metronomeButton.setHeight(iconSize);
        metronomeButton.setTooltip("Metronome");
        this.bind(metronomeButton.selected(), project.getMetronome().enabled());
        this.bind(metronomeButton.enabled(), engineAvailable);
        ToggleButton loopButton = ToggleButton.create();
        loopButton.setTooltip("Arrangement Loop");
        loopButton.setIcon("loop.svg");
        loopButton.setWidth(ToolbarSizes.WIDE_SIZE);
        loopButton.setToggleLook((ToggleLook)displayHint);
        loopButton.setHeight(FitContentSize.instance());
        loopButton.setVerticalAlignment(1.0F);
        LoopRegion loop = project.getArrangement().getTimeline().getLoop();
        com.drarovan.ramona.core.BooleanProperty loopEnabled = loop.enabled();
        this.bind(loopButton.selected(), loopEnabled);
        ButtonBinder.attach(loopButton, loopEnabled);
        TimeSignature timeSignature = project.getSongSettings().getTimeSignature().getValue();
        // Beat formatter built from the time signature as read here. onAttach rebuilds it from the
        // signature current at attach time.
        BeatTimeFormatter formatter = new BeatTimeFormatter(BeatUnit.REMAINDER, 2, false, timeSignature);
        this.leftMeter = MeterWidget.create();
        this.bind(this.leftMeter.value(), loop.range().start());
        this.leftMeter.setFormatter(formatter);
        this.leftMeter.setDisplayFont(this.getTheme().getFonts().getTimeFont());
        this.leftMeter.setMinimum(0.0D);
        this.leftMeter.setMaximum(39992.0D);
        ButtonBinder.attach(this.leftMeter, loop.range().start());
        this.rightMeter = MeterWidget.create();
        this.bind(this.rightMeter.value(), loop.range().length());
        // Formats the length relative to the left meter's value, so the loop length is read
        // against the loop start.
        this.rightMeter.setFormatter(BeatTimeFormatter.relativeTo(BeatUnit.REMAINDER, 2, timeSignature, this.leftMeter.value()));
        this.rightMeter.setDisplayFont(this.getTheme().getFonts().getTimeFont());
        this.rightMeter.setMinimum(0.0D);
        this.rightMeter.setMaximum(39992.0D);
        ButtonBinder.attach(this.rightMeter, loop.range().length());
        // The start meter is active with looping or either punch. The length meter needs looping
        // or punch-out, so punch-in alone leaves it disabled.
        this.bind(this.leftMeter.enabled(), new OrCondition(loopEnabled, transport.punchIn(), transport.punchOut()));
        this.bind(this.rightMeter.enabled(), new OrCondition(loopEnabled, transport.punchOut()));
        ToggleButton punchInButton = ToggleButton.create();
        punchInButton.setTooltip(AppContext.translate("Punch-in on/off"));
        punchInButton.setIcon("punch_in.svg");
        punchInButton.setVerticalAlignment(1.0F);
        punchInButton.setToggleLook((ToggleLook)displayHint);
        punchInButton.setHeight(iconSize);
        this.bind(punchInButton.selected(), transport.punchIn());
        ButtonBinder.attach(punchInButton, transport.punchIn());
        ToggleButton punchOutButton = ToggleButton.create();
        punchOutButton.setTooltip(AppContext.translate("Punch-Out on/off"));
        punchOutButton.setIcon("punch_out.svg");
        punchOutButton.setVerticalAlignment(1.0F);
        punchOutButton.setToggleLook((ToggleLook)displayHint);
        punchOutButton.setHeight(iconSize);
        this.bind(punchOutButton.selected(), transport.punchOut());
        ButtonBinder.attach(punchOutButton, transport.punchOut());
        LinearLayout tempoColumn = LinearLayout.vertical(0);
        tempoColumn.setContentAlignment(1.0F);
        tempoColumn.setWidth(FlexibleSize.instance());
        tempoColumn.addGap(2L);
        tempoColumn.add(tempoPanel);
        tempoColumn.addSpacer();
        tempoColumn.add(this.meter);
        tempoColumn.addGap(4L);
        LinearLayout loopRange = LinearLayout.vertical(0);
        loopRange.setContentAlignment(1.0F);
        loopRange.setWidth(FlexibleSize.instance());
        loopRange.addGap(2L);
        loopRange.add(this.leftMeter);
        loopRange.addSpacer();
        loopRange.add(this.rightMeter);
        loopRange.addGap(4L);
        LinearLayout punchColumn = LinearLayout.vertical(1);
        punchColumn.setContentAlignment(1.0F);
        punchColumn.setWidth(ToolbarSizes.WIDE_SIZE);
        punchColumn.add(punchInButton);
        punchColumn.add(punchOutButton);
        // Loop range panel that collapses toward the right. Its expanded state follows the
        // expandLoopSection preference bound further down.
        CollapsiblePanel loopRangePanel = CollapsiblePanel.create(loopRange, Side.RIGHT);
        ToggleButton abortOverrideButton = ToggleButton.create();
        abortOverrideButton.setTooltip(AppContext.translate("Click to abort Automation Override"));
        abortOverrideButton.setIcon("abort_automation_override.svg");
        // Shows as selected while automation is overridden. Clicking runs the arrangement's abort
        // command.
        this.bind(abortOverrideButton.selected(), project.automationOverridden());
        com.drarovan.ramona.core.Action abortAction = project.getArrangement().abortAutomationOverride();
        abortOverrideButton.setCommand(abortAction);
        ButtonBinder.attach(abortOverrideButton, abortAction);
        abortOverrideButton.setWidth(ToolbarSizes.ICON_SIZE);
        abortOverrideButton.setHeight(iconSize);
        abortOverrideButton.setToggleLook((ToggleLook)this.getTheme().getToggleLooks().get("Automation override"));
        // Looks up the project's document view to read its engine connection state.
        AbstractDocumentView view = StudioApplication.getInstance().getDocumentView(project);
        ProgressIndicator connectingIndicator = ProgressIndicator.create();
        connectingIndicator.setEmphasized(true);
        connectingIndicator.setHorizontalAlignment(0.5F);
        connectingIndicator.setVerticalAlignment(0.5F);
        connectingIndicator.setWidth(ToolbarSizes.BUTTON_SIZE);
        connectingIndicator.setHeight(ToolbarSizes.BUTTON_SIZE);
        connectingIndicator.setTooltip("The audio engine is connecting to this document - please wait...");
        // The spinner is visible only while the connection state is CONNECTING.
        this.bind(connectingIndicator.visible(), new MappedValue(view.getDocument().engineConnectionState(), (Function<ConnectionState, Boolean>) state -> {
            return state == ConnectionState.CONNECTING;
        }));
        // Separators use the toolbar background colour resolved against this panel.
        Color3 separatorColor = this.getPalette().getToolbarBackground().resolve(this);
        LinearLayout displayRow = LinearLayout.horizontal(7);
        displayRow.setContentAlignment(0.5F);
        displayRow.setHeight(FlexibleSize.instance());
        displayRow.add(labelColumn);
        displayRow.add(Separator.create(1L, separatorColor));
        displayRow.add(tempoColumn);
        displayRow.add(Separator.create(1L, separatorColor));
        // The same formatter instance also serves the left loop meter.
        displayRow.add(this.createMeterSection(project, transport, formatter));
        displayRow.add(Separator.create(1L, separatorColor));
        displayRow.add(LinearLayout.verticalOf(-1, abortOverrideButton, metronomeButton));
        displayRow.add(Separator.create(1L, separatorColor));
        LinearLayout loopRow = LinearLayout.horizontalOf(3, loopButton, loopRangePanel, punchColumn);
        loopRow.setContentAlignment(0.5F);
        displayRow.add(loopRow);
        displayRow.setVerticalAlignment(0.5F);
        com.drarovan.flt.prefs.Preferences preferences = StudioApplication.getInstance().getPreferences();
        this.bind(loopRangePanel.state(), preferences.getToolbarPreferences().expandLoopSection());
        PaddedBox displayBox = PaddedBox.withPaddings(displayRow, 5, 5, -1, -1);
        displayBox.setFillHeight(true);
        displayBox.setBackground((ColorRef)this.getPalette().getPanelBackground());
        displayBox.setShape(this.getShapes().getDisplay().getShape());
        displayBox.setBordered(true);
        // Drop shadow using the palette's shadow colour at 0.5.
        EffectWrapper shadowedDisplay = EffectWrapper.withEffect(displayBox, new DropShadow(ShadowShape.rectangle(), new ShadowColor(this.getPalette().getShadowColor().resolve(this), 0.5D)));
        NotCondition engineUnavailable = new NotCondition(engineAvailable);
        // The panel's content flag is bound to the negation of engineAvailable.
        this.bind(shadowedDisplay.content(), engineUnavailable);
        TextDisplay linkStatusDisplay = TextDisplay.create();
        linkStatusDisplay.setAnchor(Anchor.BOTTOM);
        linkStatusDisplay.setWidth(FitContentSize.instance());
        linkStatusDisplay.setHeight(FlexibleSize.instance());
        linkStatusDisplay.setRelativeHeight(0.5D);
        linkStatusDisplay.setRenderer(new LinkStatusRenderer(this));
        linkStatusDisplay.setOrientation(Orientation.HORIZONTAL);
        this.bind(linkStatusDisplay.text(), LinkStatusText.create(transport.linkStatus(), project));
        // Link status text shows only when sync is enabled and the mode is ABLETON_LINK.
        this.bind(linkStatusDisplay.visible(), new AndCondition(syncPreferences.syncEnabled(), new MappedValue(syncPreferences.syncMode(), (Function<SyncMode, Boolean>) mode -> {
            return mode == SyncMode.ABLETON_LINK;
        })));
        // Layers stack in this order: display, link status, connecting indicator.
        PanelLayout2 layers = PanelLayout2.stack(shadowedDisplay, linkStatusDisplay, connectingIndicator);
        layers.setWidth(FlexibleSize.instance());
        return PaddedBox.withPadding(layers, 1);
    }

    /**
     * Item strip that mirrors controller.toolbarItems, with each item building its own component
     * from the controller.
     */
    private Component createEditMenu(DocumentViewController controller) {
        ItemStrip strip = ItemStrip.create();
        strip.setItemFactory((ToolbarItem item) -> {
            return item.createComponent(controller);
        });
        this.bind(strip.items(), controller.toolbarItems());
        return strip;
    }

    @Override
    protected boolean allowsPopup() {
        return true;
    }

    @Override
    protected void showContextMenu(ContentBuilder menu, double x, double y, InputModifiers modifiers) {
        if (this.audioEngineControl != null && this.audioEngineControl.getBounds().contains(x, y)) {
            menu.addHeader("Audio Engine");
            AbstractDocumentView view = this.getDocumentView();
            ProjectDocument project = view.getDocument();
            // Deactivate is enabled only while the project's engine state is CONNECTED.
            this.bind(menu.addItem("Deactivate for this project", () -> {
                view.getDocument().deactivateEngine((EngineCallback)null);
            }).enabled(), new MappedValue(project.engineConnectionState(), (Function<ConnectionState, Boolean>) state -> {
                return state == ConnectionState.CONNECTED;
            }));
            // Terminate is enabled according to the application's engine controller value.
            this.bind(menu.addItem("Terminate Process", com.drarovan.flt.app.StudioApplication.getInstance()::stopEngine2).enabled(), com.drarovan.flt.app.StudioApplication.getInstance().getEngineController());
        }

        super.showContextMenu(menu, x, y, modifiers);
    }

    /**
     * Assembles the whole toolbar and must run once before any attach. It initialises the panel,
     * stores the view and controller, and builds the left row, the transport display and the right
     * row. With splitLayout false, the right row follows the display inside the scrolling main
     * row. With it true, the right row moves to a bottom bar under the bordered main box.
     */
    protected final void bindDocument(DocumentViewController controller, MainWindow window, boolean splitLayout) {
        super.initPanel();
        this.setDocumentView(controller.getView());
        this.document = controller;
        LinearLayout leftRow = LinearLayout.horizontal(7);
        leftRow.setVerticalAlignment(0.5F);
        AbstractDocumentView view = controller.getView();
        ProjectDocument project = view.getDocument();
        com.drarovan.ramona.core.BooleanProperty engineAvailable = project.engineAvailable();
        leftRow.add(window.getFileMenu().createButton("File", "", false));
        leftRow.add(this.createTransportBar(view, engineAvailable));
        PaddedBox leftBox = PaddedBox.withPadding(leftRow, 3);
        leftBox.setFillHeight(true);
        LinearLayout rightRow = LinearLayout.horizontal(7);
        rightRow.setContentAlignment(0.5F);
        rightRow.setVerticalAlignment(0.5F);
        rightRow.add(controller.getAddMenu().createButton("Add", "", false));
        rightRow.add(controller.getEditMenu().createButton("Edit", "", false));
        rightRow.add(this.createEditMenu(controller));
        rightRow.addSpacer();
        // Kept in a field for the context-menu hit test.
        this.audioEngineControl = this.createTransportDisplay(window, project, engineAvailable);
        PaddedBox rightBox = PaddedBox.withPadding(rightRow, 3);
        rightBox.setFillHeight(true);
        rightBox.setFillWidth(true);
        rightBox.setVerticalAlignment(1.0F);
        LinearLayout mainRow = LinearLayout.horizontal(2);
        mainRow.addWithWeight(leftBox, 0.0F);
        mainRow.add(this.audioEngineControl);
        if (!splitLayout) {
            mainRow.addWithWeight(rightBox, 0.0F);
        }

        mainRow.setHeight(FlexibleSize.instance());
        PaddedBox mainBox = PaddedBox.withPadding(ScrollPane.wrap(mainRow), 1);
        mainBox.setBordered(true);
        mainBox.setShape(this.getShapes().getToolbar().getShape());
        // Split mode adds a spacer to the main row and places the right row in an unbordered
        // bottom bar that fills the remaining height.
        if (splitLayout) {
            mainRow.addSpacer();
            PaddedBox bottomBox = PaddedBox.withPadding(rightBox, 0);
            bottomBox.setBordered(false);
            bottomBox.setShape(this.getShapes().getSideBar().getShape());
            bottomBox.setBackground((ColorRef)this.getPalette().getSecondaryBackground());
            bottomBox.setHeight(FillSize.instance());
            this.setContent((PanelContent)LinearLayout.verticalOf(-1, mainBox, bottomBox));
        } else {
            this.setContent((PanelContent)mainBox);
        }

        // Appended after setContent. mainRow is the same object wrapped by mainBox, so the button
        // and gap still end up in the toolbar.
        mainRow.add(this.createActivationButton());
        mainRow.addGap(3L);
        mainBox.setBackground((ColorRef)this.getPalette().getToolbarBackground());
    }

    /**
     * Builds the license button: a label that refreshToolbarLabel fills in, a click that opens the
     * license info, and a listener on the activation flag. document must already be set for the
     * initial refresh to do anything.
     */
    private Component createActivationButton() {
        this.toolbarLabel = TextLabel.create("");
        this.toolbarLabel.setAnchor(Anchor.CENTER);
        PaddedBox labelBox = PaddedBox.withPaddings(this.toolbarLabel, 4, 4, 0, 0);
        labelBox.setFillWidth(true);
        labelBox.setFillHeight(true);
        PanelLayout2 content = PanelLayout2.stack(labelBox);
        ActivationButtonHandler handler = new ActivationButtonHandler(this);
        ((DisplayProfile)com.drarovan.flt.app.StudioApplication.getInstance().getUiSettings().displayProfile().getValue()).isCompact();
        this.toolbarButton = Button.createWithContent(content, handler);
        this.toolbarButton.setWidth(getAltStyle());
        this.toolbarButton.setHeight(getDefaultStyle());
        this.toolbarButton.setAction(() -> {
            this.document.getView().showLicenseInfo();
        });
        this.toolbarButton.setVerticalAlignment(0.5F);
        this.toolbarButton.setStyleClass("Toolbar button");
        com.drarovan.flt.app.StudioApplication.getInstance().getLicenseInfo().activated().addListener(this.toolbarStateListener);
        this.refreshToolbarLabel();
        return this.toolbarButton;
    }

    /**
     * Sets the license button's label, highlight and style. Not activated, or demo mode, gives
     * DEMO. An activated license with one of two specific product names gives an 8- or 16-track
     * label, and the style turns to beyond-limits when the project exceeds its limits. For
     * example, the 16-track product with beyondLimits true gives 16-TRACK, highlighted, with the
     * Toolbar Beyond Limits button style. Any other activated license clears the highlight and
     * keeps the previous label text.
     */
    private void refreshToolbarLabel() {
        // A null controller or document leaves the button as it is.
        if (this.document == null) {
            return;
        }
        ProjectDocument project = this.document.getDocument();
        if (project == null) {
            return;
        }
        DocumentLimits limits = project.getLimits();
        com.drarovan.flt.app.StudioApplication application = com.drarovan.flt.app.StudioApplication.getInstance();
        LicenseInfo license = application.getLicenseInfo();
        if (license.activated().getBoolValue() && !application.demoMode().getBoolValue()) {
            if (license.hasProduct().getBoolValue() && ((String)license.productName().getValue()).equals("Drarovan Studio 8-Track")) {
                this.toolbarLabel.setText("8-TRACK");
                this.toolbarButton.setHighlighted(true);
                this.toolbarButton
                    .setStyleClass(limits.beyondLimits().getBoolValue() ? "Toolbar Beyond Limits button" : "Toolbar N Track button");
            } else if (license.hasProduct().getBoolValue()
                && ((String)license.productName().getValue()).equals("Drarovan Studio 16-Track")) {
                this.toolbarLabel.setText("16-TRACK");
                this.toolbarButton.setHighlighted(true);
                this.toolbarButton
                    .setStyleClass(limits.beyondLimits().getBoolValue() ? "Toolbar Beyond Limits button" : "Toolbar N Track button");
            } else {
                this.toolbarButton.setStyleClass("Toolbar button");
                this.toolbarButton.setHighlighted(false);
            }
        } else {
            this.toolbarLabel.setText("DEMO");
            this.toolbarButton.setHighlighted(true);
            this.toolbarButton.setStyleClass("Toolbar Demo button");
        }

    }

    @Override
    protected void onAttach(AbstractDocumentView view) {
        super.onAttach(view);
        ProjectDocument project = view.getDocument();
        TimeSignature timeSignature = project.getSongSettings().getTimeSignature().getValue();
        BeatTimeFormatter formatter = new BeatTimeFormatter(BeatUnit.REMAINDER, 2, false, timeSignature);
        if (this.mainMeter != null) {
            this.mainMeter.setFormatter(formatter);
        }

        this.leftMeter.setFormatter(formatter);
        this.rightMeter.setFormatter(BeatTimeFormatter.relativeTo(BeatUnit.REMAINDER, 2, timeSignature, this.leftMeter.value()));
        this.rightMeter.setLengthMode(true);
        // Registered only while attached, so tempo edits reach the link session only then;
        // onDetach removes it.
        this.tempoControl.addValueListener(this.abletonLinkListener);
        project.addTempoListener(this.tempoListener);
        this.appSettings = com.drarovan.flt.app.StudioApplication.getInstance().getLicenseInfo();
        this.appSettings.addListener(this.refreshRunnable);
        project.getLimits().beyondLimits().addListener(this.updateListener);
        this.refreshToolbarLabel();
    }

    @Override
    protected void onDetach(AbstractDocumentView view) {
        if (this.mainMeter != null) {
            this.mainMeter.setFormatter((ValueFormatter)null);
        }

        this.leftMeter.setFormatter((ValueFormatter)null);
        this.rightMeter.setFormatter((ValueFormatter)null);
        this.tempoControl.removeValueListener(this.abletonLinkListener);
        ProjectDocument project = view.getDocument();
        project.removeTempoListener(this.tempoListener);
        project.getLimits().beyondLimits().removeListener(this.updateListener);
        // Requires a prior onAttach to have set appSettings; otherwise this line throws
        // NullPointerException.
        this.appSettings.removeListener(this.refreshRunnable);
        this.appSettings = null;
        super.onDetach(view);
    }

    @Override
    public void dispose() {
        super.dispose();
        // Removes the activation listener added in createActivationButton, after the base
        // disposal.
        com.drarovan.flt.app.StudioApplication.getInstance().getLicenseInfo().activated().removeListener(this.toolbarStateListener);
    }

    @Override
    public StyleModel getModel() {
        // Returns the same theme object as getTheme.
        return this.getTheme();
    }


    /** The document wrapper the toolbar is hosted by (property 8921); its descriptor sets it. */
    DocumentWrapper documentWrapper;

    /** The toolbar's host: the document wrapper set under property 8921. */
    public com.drarovan.ramona.core.Group getHost() {
        // Returns null until documentWrapper has been assigned.
        return this.documentWrapper;
    }

    /** Property 7598: the group that holds the toolbar's content. */
    public com.drarovan.ramona.core.Group getFirstChild() {
        return this.getParentGroup();
    }

    /** Property 7605: the group of the toolbar's children. */
    public com.drarovan.ramona.core.Group getSecondChild() {
        return this.getChildGroup();
    }

    /** Property 7661: the group that owns the toolbar. */
    public com.drarovan.ramona.core.Group getThirdChild() {
        return this.getOwnerGroup();
    }
}

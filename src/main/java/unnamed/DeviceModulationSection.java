/*
 * Section that shows one of two layouts. For a mixed selection it shows a name, mapping and
 * smoothing row. For a single item it shows a column with name controls, optional polyphony rows,
 * an optional MPE or plugin editor view and a two-tab inspector. create runs initSection and
 * initContent before finishCreation. layoutContent adds contentRoot once, and rebuildContent
 * replaces its content at that point and whenever madeListener fires. That listener is added in
 * populateSettings and removed in applySettings.
 */
package unnamed;

import java.util.function.Function;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.ramona.core.CoreAction;

public class DeviceModulationSection extends ModulationSectionBase {

    /**
     * Kept in a field so applySettings can remove the exact instance that populateSettings added;
     * a new lambda there would not match it.
     */
    private final EventHandler madeListener = event -> onMadeListener((ValuePair3) event);

    /**
     * An empty placeholder that stays the layout's single child; rebuildContent swaps only its
     * content, never the child itself.
     */
    private AbstractTimelineBase contentRoot = AbstractTimelineBase.empty();

    public static DeviceModulationSection create(final SectionContext sectionContext, final boolean isMixed,
                                                 final ProjectDocument document) {
        DeviceModulationSection section = new DeviceModulationSection();
        section.initialize(sectionContext, isMixed, document);
        section.finishCreation();
        // isCreated is checked only when assertions are enabled; the section is returned either
        // way.
        assert Assertions3.check(section.isCreated());
        return section;
    }

    protected DeviceModulationSection() {
    }

    protected final void initialize(SectionContext sectionContext, final boolean isMixed, final
    ProjectDocument document) {
        super.initSection(sectionContext, isMixed, document);

        initContent();
    }

    @Override
    protected void populateSettings(final SettingsBuilder settings) {
        super.populateSettings(settings);

        // Added after the superclass has filled its settings; from here on, each made event
        // rebuilds the content.
        settings.addListener(madeListener);
    }

    @Override
    protected void applySettings(final SettingsBuilder settings) {

        // Removed before delegating, the reverse of populateSettings, which adds it after
        // delegating.
        settings.removeListener(madeListener);

        super.applySettings(settings);
    }

    @Override
    protected boolean allowsDrop() {
        return false;
    }

    @Override
    protected void layoutContent(RowLayout row) {
        super.layoutContent(row);

        // contentRoot must be in the row before rebuildContent fills it, so the first content
        // lands inside the existing layout.
        row.addChild(contentRoot);

        rebuildContent();
    }

    /**
     * Builds the main block. It holds a name row with a source label, the editable name field, and
     * mapping and smoothing toggles, followed by polyphony rows when the details carry polyphony
     * settings.
     */
    protected Component buildMainRow(DeviceDetails details) {
        final SectionContext sectionContext = getContext();
        DeviceSource data = details.getSource();
        final RowLayout row = RowLayout.column(2);
        final RowLayout nameRow = RowLayout.column(3);
        if (data instanceof PluginSource) {
            PluginSource plugin = (PluginSource) data;
            // The label joins title and subtitle. For example, title A and subtitle B give "A
            // (B)". Plugins also get a padded name label bound to their name property.
            addLabelRow(nameRow, plugin.getTitle() + " (" + plugin.getSubtitle() + ")");
            NameLabel nameLabel = NameLabel.create(plugin.getNameProperty());
            nameLabel.setColor(getPalette().getTextColor());
            nameLabel.setFont(getTheme().getNameStyle().getFont());
            nameRow.addChild(PaddedBox.create(nameLabel, 3, 3, 0, 3));
        } else if (data instanceof VoiceSource) {
            VoiceSource voice = (VoiceSource) data;
            addLabelRow(nameRow, voice.getTitle() + " (" + voice.getSubtitle() + ")");
        }

        TextEdit edit = createRow(sectionContext.getNameProperty());
        edit.setLayoutHint(SizeHint.FILL);
        edit.setEditable(true);
        edit.setPlaceholder("User-defined name");

        addChildren(row, new Component[]{
                nameRow
        });

        // nameRow was already attached to row above; the field and buttons are added to that same
        // object afterwards.
        nameRow.addChild(edit);

        ButtonWidget mapBtn = ButtonWidget.create((Listenable) sectionContext.getMapping().getToggle());
        mapBtn.setLayoutHint(ButtonStyles.compact());
        // The button's active look is bound to the mapping's active state, separately from the
        // toggle the button triggers.
        bindParameter(mapBtn.activeProperty(), sectionContext.getMapping().getActiveState());
        nameRow.addChild(mapBtn);

        ButtonWidget smoothingBtn = ButtonWidget.create((Listenable) sectionContext.getSmoothing().getToggle());
        smoothingBtn.setLayoutHint(ButtonStyles.compact());
        bindParameter(smoothingBtn.activeProperty(), sectionContext.getSmoothing().getActiveState());
        nameRow.addChild(smoothingBtn);


        // A null from getPolyphony means no voice-count, stacking, retrigger or mode rows are
        // built.
        PolyphonySettings polyphony = details.getPolyphony();
        if (polyphony != null) {
            buildRetriggerRow(row, polyphony);
        }

        return row;
    }

    private void addLabelRow(RowLayout row, String label) {
        TextLabel l = TextLabel.create(label);
        l.setLayoutHint(Alignment.RIGHT);
        row.addChild(PaddedBox.create(l, 3, 3, 3, 0));
    }

    /**
     * Adds a right-aligned label taken from the setting's descriptor name, a filler, and a display
     * menu. The menu is returned so callers can bind its text.
     */
    private DisplayMenu buildDisplayRow(RowLayout row, SelectableSetting property) {
        DisplayMenu dm = DisplayMenu.create(property);

        dm.setStyleName("Display");
        dm.setLayoutHint(SizeHint.FILL);
        dm.setSecondaryHint(SizeHint.FIT);
        dm.setShowLabel(false);
        dm.setWidthRatio(0.5f);

        TextLabel label = TextLabel.create(Parameters.of(property).getDescriptor().getName());
        label.setLayoutHint(Alignment.RIGHT);


        RowLayout labeledRow = RowLayout.defaultRow();
        labeledRow.setWeight(0.5f);
        labeledRow.setGap(3);

        labeledRow.addChild(label);
        labeledRow.addFiller();
        labeledRow.addChild(dm);
        row.addChild(labeledRow);
        return dm;
    }

    private Component buildLabeledRow(RowLayout row, IntegerSetting numeric, CoreAction numericInfo) {
        // The IntegerSetting is cast to SelectableSetting, so the given setting must implement
        // both or a ClassCastException is thrown.
        DisplayMenu dm = DisplayMenu.create((SelectableSetting) numeric);

        dm.setStyleName("Display");
        dm.setLayoutHint(SizeHint.FILL);
        dm.setSecondaryHint(SizeHint.FIT);
        dm.setShowLabel(false);
        dm.setWidthRatio(0.5f);

        // Display text for the count: 1 shows "Mono", 4 shows "4". The value is unboxed for the
        // comparison, so a null value would throw.
        MappedValue paramSource = new MappedValue(numeric, (Function<Integer, String>) integer -> {
            if (integer == 1) {
                return "Mono";
            }
            return Integer.toString(integer);
        });
        bindParameter(dm.textProperty(), paramSource);

        TextLabel label = TextLabel.create(Parameters.of(numeric).getDescriptor().getName());
        label.setLayoutHint(Alignment.RIGHT);

        IconButton btn = IconButton.create(numericInfo);
        btn.setSecondaryHint(new FixedWidth(61));

        // The action button's enabled state comes from a ThresholdCheck on the same setting with
        // 1, the check also used for retrigger visibility.
        bindParameter(btn.enabledProperty(), new ThresholdCheck(numeric, 1));

        btn.setLayoutHint(ButtonShape.FLAT);

        RowLayout labeledRow = RowLayout.row(3);
        labeledRow.setWeight(0.5f);
        labeledRow.setGap(3);

        labeledRow.addChild(label);
        labeledRow.addFiller();
        labeledRow.addChild(btn);
        labeledRow.addChild(dm);
        row.addChild(labeledRow);

        return dm;
    }

    /**
     * The rows are built in one order and added in another. Voice count, stacking and active
     * voices go in first, then retrigger, then mode, even though the mode row is built first.
     */
    private void buildRetriggerRow(RowLayout row, PolyphonySettings polyphony) {
        RowLayout modeRow = createRowLayout();

        ThresholdCheck voiceCountCheck = new ThresholdCheck(polyphony.getVoiceCount(), 1);
        modeRow.addChild(ButtonWidget.create((Listenable) polyphony.getModeToggle()));
        buildDisplayRow(modeRow, polyphony.getMode());

        RowLayout retriggerRow = createRowLayout();
        addLabelRow(retriggerRow, "Retrigger");
        IconButton btn = IconButton.create(polyphony.getRetrigger());
        btn.setLayoutHint(SizeHint.FILL);
        retriggerRow.addChild(btn);
        // The retrigger row is shown or hidden by the ThresholdCheck on voice count against 1.
        bindParameter(retriggerRow.visibleProperty(), voiceCountCheck);

        RowLayout voiceCountRow = createRowLayout();
        buildLabeledRow(voiceCountRow, polyphony.getVoiceCount(), polyphony.getVoiceCountAction());


        RowLayout stackingRow = createRowLayout();
        DisplayMenu stackingMenu = buildDisplayRow(stackingRow, polyphony.getStacking());
        // buildDisplayRow returned the menu, so its text can be overridden here. A stacking of 1
        // shows "Off" and 3 shows "3"; a null value would throw on unboxing.
        bindParameter(stackingMenu.textProperty(), new MappedValue(polyphony.getStacking(), (Function<Integer, String>) integer -> {
            if (integer == 1) {
                return "Off";
            }
            return Integer.toString(integer);
        }));

        RowLayout activeVoice = RowLayout.row(3);
        activeVoice.addChild(JavaLabel.create("Active Voices"));
        activeVoice.addFiller();
        // The label is bound to a composite of active voices, the " / " separator and max voices.
        activeVoice.addChild(JavaLabel.createBound(new CompositeStringProperty(polyphony.getActiveVoices(), " / ", polyphony.getMaxVoices())));

        activeVoice.setGap(5);

        addChildren(row, new Component[]{
                voiceCountRow, stackingRow, PaddedBox.uniform(activeVoice, 3)
        });

        // This second addChildren call puts retrigger and mode below the voice-count block;
        // swapping the calls changes the visible order.
        addChildren(row, new Component[]{
                retriggerRow, modeRow
        });
    }


    /**
     * Builds a modulations tab and a destinations tab. The selected tab is bound to the details'
     * tab state, and the tab buttons and the tabbed box are placed in one StackBox.
     */
    private Component buildInspectorSection(DeviceDetails details) {
        final Component buildinModulationsTabEditor = buildModulationsTab(details);
        final Component modulationDestinationsTabEditor = buildDestinationsTab(details);
        TabButtons buttons = TabButtons.create();

        TabbedBox tabbedBox = TabbedBox.create();
        tabbedBox.setBackground(getPalette().getBackground());
        tabbedBox.setPadding(0);
        tabbedBox.setSpacing(3);
        // The same TabButtons object serves as the tabbed box's header and is also added to
        // buttonBar below.
        tabbedBox.setHeader((TabHeader) buttons);
        tabbedBox.setShowBorder(false);
        tabbedBox.setLayoutHint(Borders.none());
        tabbedBox.setTabStyle((TabStyle) getTheme().getTabStyle());

        tabbedBox.addTab("buildin_modulations_tab.svg", buildinModulationsTabEditor);
        tabbedBox.addTab("modulation_destinations_tab.svg", modulationDestinationsTabEditor);
        bindParameter(tabbedBox.selectedTabProperty(), details.getTabState().getSelectedTab());

        StackBox buttonBar = StackBox.create();
        buttonBar.setSpacing(0);
        buttonBar.addChild(buttons);
        buttonBar.addChild(tabbedBox);

        PaddedBox result = PaddedBox.uniform(buttonBar, 0);
        result.setBackground(getPalette().getSectionBackground());
        // Insets come from the section style named "Inspector Section".
        result.setInsets(getSectionStyles().get("Inspector Section").getInsets());
        result.setLayoutHint(Borders.none());
        return result;
    }

    private Component buildModulationsTab(DeviceDetails details) {
        final ModulationsTab editor = ModulationsTab.create(details);
        editor.setBackground(getPalette().getBackground());
        editor.setLayoutHint(Borders.none());
        return editor;
    }

    private Component buildDestinationsTab(DeviceDetails details) {
        final DestinationsTab editor = DestinationsTab.create(details);
        editor.setBackground(getPalette().getBackground());
        editor.setLayoutHint(Borders.none());
        return editor;
    }

    /**
     * Stacks the main row, then the optional MPE or plugin view, then the inspector. A null from
     * buildMpeRow just leaves out the middle part.
     */
    private Component buildVoiceRow(DeviceDetails details) {

        RowLayout content = RowLayout.column(2);
        content.addChild(buildMainRow(details));

        Component mpe = buildMpeRow(details);
        if (mpe != null) {
            content.addChild(mpe);
        }

        content.addChild(buildInspectorSection(details));

        return content;
    }

    /**
     * A plugin gets a view of its editor when it has one, and a voice gets the MPE section. Any
     * other source, or a plugin without an editor, yields null.
     */
    private Component buildMpeRow(DeviceDetails details) {
        DeviceSource data = details.getSource();
        if (data instanceof PluginSource) {
            PluginSource plugin = (PluginSource) data;
            SourceEditor editor = plugin.getEditor();
            if (editor != null) {
                return SourceEditors.createView(editor);
            }
        } else if (data instanceof VoiceSource) {
            final VoiceSource voice = (VoiceSource) data;

            return buildMpeSection(voice);
        }
        return null;
    }

    /**
     * Builds a row with an MPE info label and a nested row holding the MPE toggle and a setting
     * menu limited to 2 characters. The menu's visibility follows the toggle, and the nested row
     * is enabled by getMpeAvailable.
     */
    private Component buildMpeSection(final VoiceSource voice) {

        RowLayout row = createRowLayout();

        MpeInfoLabel mpeInfo = MpeInfoLabel.create(voice.getMpeInfo());
        mpeInfo.setLayoutHint(SizeHint.FILL);
        addCell(row, wrapCell(mpeInfo));

        ToggleButton enabled = ToggleButton.create((Listenable) voice.getMpeToggle());
        enabled.setLayoutHint(SizeHint.FILL);
        enabled.setSecondaryHint(Borders.none());
        enabled.setText("MPE");

        RowLayout rowLayout = createRowLayout();

        DisplayMenu dm = DisplayMenu.create((SelectableSetting) voice.getMpeSetting());
        dm.setStyleName("Display");
        dm.setShowLabel(false);
        dm.setLayoutHint(SizeHint.FILL);
        dm.setMinChars(2);
        dm.setSecondaryHint(DisplayHints.narrow());
        dm.setMaxChars(2);
        dm.setFormat(Formats.standard());

        bindParameter(dm.visibleProperty(), new ConditionAdapter(voice.getMpeToggle()));

        addCell(rowLayout, enabled);
        addCell(rowLayout, dm);

        bindParameter(rowLayout.enabledProperty(), voice.getMpeAvailable());

        row.addChild(rowLayout);

        RowLayout outer = createRowLayout();
        addChildren(outer, new Component[]{
                row
        });

        return outer;
    }

    private Component buildMixedRow() {
        final SectionContext sectionContext = getContext();
        // The result is cast to TextEdit on the next line, so createRow must return a TextEdit
        // here.
        Component row = createRow(sectionContext.getNameProperty());
        ((TextEdit) row).setPlaceholder("mixed");
        row.setLayoutHint(SizeHint.FILL);

        ButtonWidget mapBtn = ButtonWidget.create((Listenable) sectionContext.getMapping().getToggle());
        bindParameter(mapBtn.activeProperty(), sectionContext.getMapping().getActiveState());

        ButtonWidget smoothingBtn = ButtonWidget.create((Listenable) sectionContext.getSmoothing().getToggle());
        bindParameter(smoothingBtn.activeProperty(), sectionContext.getSmoothing().getActiveState());

        RowLayout rowlayout = createRowLayout();
        addChildren(rowlayout, new Component[]{
                row, mapBtn, smoothingBtn
        });

        return rowlayout;
    }

    // Shows a shared editor for a mixed selection, otherwise the details of the first item.
    private void rebuildContent() {
        if (items.isMixed()) {
            Component top = buildMixedRow();
            top.setExpand(true);
            // Each rebuild builds a new component tree and replaces the previous content of
            // contentRoot.
            contentRoot.setContent((ContentNode) top);
        } else {
            // Only the first item is shown, so a non-mixed selection must hold at least one item;
            // an empty list fails at get(0).
            Component top = buildVoiceRow((DeviceDetails) items.get(0));
            top.setExpand(true);
            contentRoot.setContent((ContentNode) top);
        }
    }

    @Override
    protected void onRefreshItems() {
        super.onRefreshItems();


    }

    @Override
    protected void onRefresh() {
        super.onRefresh();
    }

    /**
     * The event's payload is ignored; every made event triggers a full rebuild.
     */
    private void onMadeListener(final ValuePair3 pair) {
        rebuildContent();
    }
}

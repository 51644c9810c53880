/*
 * Builds the layout through the superclass and then calls markReady(). While attached, it keeps an
 * observer on the track. addExtraContent adds the main panel followed by a swappable slot,
 * activeFlag. refreshPanel fills that slot with the solo/mute row when targets is empty, and
 * otherwise with the subclass's send row for the first target. Every track event reruns
 * refreshPanel, which rebuilds the slot content from scratch.
 */
package unnamed;

import com.drarovan.base.geom.Anchor;
import com.drarovan.flt.document.core.iface.DeviceDocument;

/**
 * Base class for track inspector panels.
 */
public abstract class ChannelInspectorBase extends ChannelModuleBase {

    protected ChannelInspectorBase() {
    }

    /**
     * Declared final so that a subclass cannot skip markReady() after the superclass layout.
     */
    protected final void buildLayout(DescriptorSource source,
                                     boolean compact, com.drarovan.flt.document.core.iface.ProjectDocument document) {
        super.buildLayout(source, compact, document);
        markReady();
    }

    @Override
    protected void attachListener(DescriptorSource track) {
        super.attachListener(track);
        // The observer is added after the superclass attaches and removed before it detaches, so
        // the two steps unwind in mirror order.
        track.addListener(observer);
    }

    @Override
    protected void detachListener(DescriptorSource track) {
        track.removeListener(observer);
        super.detachListener(track);
    }

    @Override
    protected void addExtraContent(LayoutBuilder l) {
        // The slot is added before refreshPanel() runs, so it is filled at once instead of staying
        // empty until the first track event.
        addComponents(l, new Component[]{buildMainPanel()});
        l.add(activeFlag);
        refreshPanel();
    }

    protected Component buildMainPanel() {
        LayoutBuilder layout = createGroupLayout();
        final DescriptorSource ch = getDocument();
        // Kept in a field so that subclasses can reach the panel after layout.
        panel = createPanel(ch.getChannel());
        panel.setVisible(true);
        layout.add(panel);

        ParamBinding b;
        // This binding pairs the ACTIVE parameter id with the active option.
        b = ParamBinding.create(ParameterId.ACTIVE, ch.getOptions().getActive());
        layout.add(b);

        // The button shows two options: its state follows the active option and its monitor
        // follows the mute option.
        final ControlButton active = ControlButton.create();
        active.setLabel("Active");
        bind(active.getState(), ch.getOptions().getActive());
        bind(active.getMonitor(), ch.getOptions().getMute());
        layout.add(active);

        return layout;
    }

    /**
     * Builds a wrapping row with the channel label followed by two labelled radio buttons. The
     * button labelled "All" drives the note filter and the one labelled "Same" drives the note
     * override.
     */
    Component buildChannelRow(DescriptorSource ch) {
        TextLabel label = TextLabel.create("Channel");
        TextLabel noteFilterTitle = TextLabel
                .create(Translations.getString("inspector.channel.filter_note_channel.label"));
        TextLabel noteOverrideTitle = TextLabel
                .create(Translations.getString("inspector.channel.override_note_channel.label"));
        PaddedBox labelWrapper = PaddedBox.forNodeWithMargins(label, 0, 0, 2, 2);
        labelWrapper.setVerticallyFilled(true);
        // The wrapper fills vertically and anchors to the bottom, so the label lines up with the
        // button row.
        labelWrapper.setAnchor(Anchor.BOTTOM);
        noteFilterTitle.setAnchor(Anchor.CENTER);
        noteOverrideTitle.setAnchor(Anchor.CENTER);
        ButtonWidget firstButton = buildRadioButton(ch.getNoteFilter(), "All");
        ButtonWidget secondButton = buildRadioButton(ch.getNoteOverride(), "Same");
        LayoutBuilder container = LayoutBuilder.flow(3, new Component[]{
                labelWrapper, LayoutBuilder.labelled(3, noteFilterTitle, firstButton),
                LayoutBuilder.labelled(3, noteOverrideTitle, secondButton)});
        container.setWrapping(true);
        return container;
    }

    /**
     * Stacks a group holding the mute toggle, the solo toggle, the optional-row hook and the solo
     * and mute icons above the channel row.
     */
    protected Component buildSoloMuteRow() {
        final LayoutBuilder primary = createGroupLayout();
        final DescriptorSource ch = getDocument();
        final Component mute = buildToggle(ch.getMuteSource(), false);
        addComponent(primary, mute);

        addComponent(primary, buildToggle(ch.getSoloSource(), false));

        // The subclass hook goes between the toggles and the icons; it adds nothing by default.
        addOptionalRow(primary);

        final ControlPainter soloIcon = buildIcon("solo.svg", ch.getSoloState());
        // The solo icon takes the theme colour named "Solo"; the mute icon keeps its default
        // style.
        final ThemeColor soloColor = (ThemeColor) getTheme().getColors().get("Solo");
        soloIcon.setStyle(soloColor);
        addComponent(primary, soloIcon);

        final ControlPainter muteIcon = buildIcon("mute.svg", ch.getMuteState());
        addComponent(primary, muteIcon);

        final LayoutBuilder root = createGroupLayout();
        final Component buttons = primary;
        addComponents(root, new Component[]{buttons});
        addComponents(root, new Component[]{buildChannelRow(ch)});
        return root;
    }

    protected abstract Component buildSendRow(DeviceDocument d);

    protected void addSendRow(LayoutBuilder layout, DeviceDocument d) {
        final ItemListView sendList = ItemListView.create();
        // Each send entry becomes a name cell, and each name cell in turn lists one control cell
        // per send parameter.
        sendList.setBuilder(item -> buildSendNameCell((SendDescriptor) item));
        sendList.setItems((Object) d.getOutput().getEntry());
        final ViewportBox viewport = ViewportBox
                .create(sendList, FillLayout.getInstance());
        // The extent is computed once from d when the row is built and does not track later
        // changes.
        bind(viewport.getExtent(), new ConstantValue(
                SendLayout.extentOf(d)));
        final SendModeSwitch scroller = SendModeSwitch.create(viewport);
        scroller.setVisibility(ScrollbarPolicy.NEVER);
        scroller.setMode(ScrollbarPolicy.WHEN_NEEDED);
        addComponents(layout, new Component[]{scroller});
    }

    private Component buildSendNameCell(SendDescriptor d) {

        final ItemListView cells = ItemListView.create();
        cells.setBuilder(item -> buildSendCell((SendParameter) item));
        cells.setItems((Object) d.getLabelText());
        cells.setSpacing(6);
        return cells;
    }

    private Component buildSendCell(SendParameter h) {

        // Each send parameter gets a slider with a dB label and a mode chooser above it.
        ParameterSliderWidget slider = ParameterSliderWidget.create(h, false, true);
        final ValueLabel db = ValueLabel.create((LabelContent) h.getParameterSource().getLabelValue());
        final ColorValue color = (ColorValue) getColorScheme().getLabelColor();
        db.setColor(color);
        db.setAlignment(TextAlignment.RIGHT);
        db.setFont((FontSpec) getTheme().getUiFont().getFont());

        final ChoiceButton select = ChoiceButton.create(h.getParameter());
        select.setCompact(true);
        select.setStyle((ButtonLook) getTheme().getChoice().get("Rounded flat narrow"));
        select.setDisplayMode(DisplayMode.ICONS_ONLY);
        // AUTO, PRE and POST map to their SVG icons; any other mode yields null, so no icon is
        // shown for it.
        select.setIconResolver((IconResolver) mode -> {
            switch ((SendMode) mode) {
                case AUTO:
                    return new SvgIcon("send_auto.svg");
                case PRE:
                    return new SvgIcon("send_pre.svg");
                case POST:
                    return new SvgIcon("send_post.svg");
                default:
                    return null;
            }
        });

        // Inside a half-weight cell, the label and mode chooser sit side by side, then a 4-unit
        // gap, then the slider.
        LayoutBuilder cell = LayoutBuilder.spacer();
        cell.setWeight(0.5f);
        LayoutBuilder layout = LayoutBuilder.horizontal();
        layout.add(db);
        layout.add(select);
        cell.add(layout);
        cell.setGap(4L);
        cell.add(slider);
        return cell;
    }

    protected void addSendOverview(LayoutBuilder l, DeviceDocument d) {
        // The overview row is wrapped in padding and tinted with the scheme's frame colour.
        final Component row = WidgetFactory.create(d, true, getColorScheme().getFrameColor());
        final PaddedBox wrapper = PaddedBox.forNodeWithMargins(row, 2, 2, 2, 0);
        final ColorValue themeColor = (ColorValue) getColorScheme().getFrameColor();
        wrapper.setColor(themeColor);
        l.add(wrapper);


    }

    /**
     * Empty hook; subclasses override it to add controls between the toggles and the icons.
     */
    protected void addOptionalRow(LayoutBuilder layout) {
    }

    private void refreshPanel() {
        final Component content;
        // Only the first target is shown, even when targets holds more than one entry.
        if (targets.isEmpty()) {
            content = buildSoloMuteRow();
            // Both branches mark the new content as selected before placing it in the slot.
            content.setSelected(true);
            activeFlag.setContent((WidgetNode) content);
        } else {
            DeviceDocument send = (DeviceDocument) targets.get(0);
            content = buildSendRow(send);
            content.setSelected(true);
            activeFlag.setContent((WidgetNode) content);
        }
    }

    /**
     * A single instance is created per panel, so removeListener receives the same object that
     * addListener registered.
     */
    private final EventHandler observer = event -> refreshPanel();

    /**
     * Starts empty; refreshPanel() replaces its content each time it runs.
     */
    private WidgetCore activeFlag = WidgetCore.empty();
    protected PanelWidget panel;
}

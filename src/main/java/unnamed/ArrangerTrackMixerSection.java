/*
 * Builds the mixer-style header for an arranger track or group track. init picks the name label
 * orientation and builds a track panel with a color stripe and a name label. It also creates
 * either a show-child-tracks toggle (group mode) or an info panel (track mode), plus a control
 * strip under the alternative UI layout. buildContent picks one of three layouts from that setting
 * and the listLayout flag, reusing the same child widgets. applyTheme restyles whichever of those
 * widgets exist.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.document.core.iface.ArrangerItem;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.TrackItem;
import com.drarovan.flt.widget.theme.WidgetTheme;
import java.util.function.Consumer;

public class ArrangerTrackMixerSection extends ArrangerTrackMixerSectionBase {
    private PaddedBox headerPanel;
    /**
     * Set once in init from isGroup; it decides whether headerPanel or extraPanel exists and which
     * model buildMainPart uses.
     */
    private boolean groupMode;
    /**
     * Holds the listLayout argument; when true, buildContent takes buildVerticalLayout.
     */
    private boolean horizontal;
    private NameLabel groupLayout;
    private LayoutBox trackPanel;
    private Component background;
    /**
     * Non-null only in track mode, just as headerPanel is non-null only in group mode; applyTheme
     * checks both for null.
     */
    private TrackInfoPanel extraPanel;
    /**
     * Created only if the alternative layout was active during init.
     */
    private TrackControlStrip container;

    public static ArrangerTrackMixerSection create(MidiNoteTarget target, boolean isGroup, boolean listLayout) {
        ArrangerTrackMixerSection trackMixer = new ArrangerTrackMixerSection();
        trackMixer.init(target, isGroup, listLayout);
        trackMixer.postInit();
        assert Assertions3.isSealed(trackMixer.getLifecycleState());
        return trackMixer;
    }

    protected ArrangerTrackMixerSection() {
    }

    protected final void init(MidiNoteTarget target, boolean isGroup, boolean listLayout) {
        this.groupMode = isGroup;
        this.horizontal = listLayout;
        // List layout gets a horizontal label capped at text width 81. Otherwise the label is
        // vertical, prefers height 9 and needs at least 15.
        if (listLayout) {
            this.nameLabel = TrackNameLabel.create(Orientation.HORIZONTAL);
            ((TrackNameLabel) this.nameLabel).setMaximumTextWidth(81);
            this.nameLabel.setMinimumHeight(FillSize.create());
        } else {
            this.nameLabel = TrackNameLabel.create(Orientation.VERTICAL);
            this.nameLabel.setPreferredHeight(new Height(9L));
            this.nameLabel.setMinimumHeight(new Height(15L));
        }
        this.background = TrackBackgrounds.create(target);
        this.trackPanel = LayoutBox.row();
        this.trackPanel.setAlignment(3);
        TrackItem model;
        // In group mode, colors and texts come from the target's group, and the toggle's selected
        // state is bound to that group's show-child-tracks value.
        if (this.groupMode) {
            GroupTrack group = target.getGroup();
            model = group;
            this.headerPanel = PaddedBox.createToggle();
            this.headerPanel.setMinimumHeight(Heights.ZERO);
            this.headerPanel.setPreferredHeight(ContentSize.create());
            this.bind(this.headerPanel.getSelectedValue(), group.getGroupState().getShowChildTracks());
            this.headerPanel.setTooltip(Ui.text("mouse.track_group.show_child_tracks"));
        } else {
            model = target;
            this.extraPanel = TrackInfoPanel.create(target);
        }
        Decorations.addTrackColor(this.trackPanel, model.getColorValue());
        this.groupLayout = NameLabel.create((TextValue) model.getPrimaryText(), (TextValue) model.getSecondaryText());

        // Font and text color are set from the theme here; applyTheme later replaces the text
        // color with the widget theme's.
        this.groupLayout.getLabel().setFont((FontSpec) this.getTheme().getFonts().get("Default"));
        this.groupLayout.getLabel().setTextColor((ColorSpec) this.getTheme().getColors().get("Light Text"));
        this.trackPanel.add(this.groupLayout);


        // Worked widths: the alternative layout gives 9 + 124 = 133. Otherwise list layout gives
        // 116 + 54 + 0 = 170, and the other layout 116 + 54 + 54 = 224.
        if (Ui.get().isAlternativeLayout()) {
            this.container = TrackControlStrip.create(target);
            this.setPreferredWidth(new Width(9 + 124L));
        } else {
            final int offset = listLayout ? 0 : 54;
            this.setPreferredWidth(new Width((long) (116 + 54 + offset)));
        }

        super.initControlSection(target, isGroup);
        this.initBase();
    }

    @Override
    protected boolean usesCustomLayout() {
        return true;
    }

    /**
     * The superclass themes first; the null checks skip parts this mode did not create.
     */
    @Override
    public void applyTheme(WidgetTheme $) {
        super.applyTheme($);
        groupLayout.getLabel().setTextColor((ColorSpec) $.getTextColor());

        if (extraPanel != null) {
            extraPanel.setTextColor($.getTextColor());
        }
        if (headerPanel != null) {
            headerPanel.setColors((ButtonColors) $.getButtonColors());
        }
        if (container != null) {
            container.applyTheme($);
        }
    }

    /**
     * The alternative-layout check takes priority over the listLayout flag, and it is read again
     * here rather than taken from init.
     */
    @Override
    protected Component buildContent(ArrangerItem document) {
        if (Ui.get().isAlternativeLayout()) {
            return buildGroupLayout(document);
        }
        if (horizontal) {
            return buildVerticalLayout(document);
        }
        return buildNormalLayout(document);
    }

    protected Component buildMainPart(ArrangerItem root) {
        // Group mode pairs the group model with the toggle. Track mode casts root to
        // MidiNoteTarget and pairs it with the info panel, so a root of another type fails the
        // cast.
        Component header = this.groupMode ? this.headerPanel : this.extraPanel;
        return TrackHeaders.create(this.groupMode ? root.getGroup() : (MidiNoteTarget) root, header);
    }

    private Component buildNormalLayout(ArrangerItem root) {
        LayoutBox stack = LayoutBox.row();
        stack.setCrossAlignment(0.5f);
        stack.setAlignment(3);
        stack.setChildAlignment(.5f);

        // The three buttons and the background prefer the default height but may collapse to zero.
        Height ioHeight = Heights.DEFAULT;
        Height otherHeight = Heights.ZERO;

        this.firstButton.setPreferredHeight(ioHeight);
        this.thirdButton.setPreferredHeight(ioHeight);
        this.secondButton.setPreferredHeight(ioHeight);
        this.background.setPreferredHeight(ioHeight);
        this.firstButton.setMinimumHeight(otherHeight);
        this.thirdButton.setMinimumHeight(otherHeight);
        this.secondButton.setMinimumHeight(otherHeight);
        this.background.setMinimumHeight(otherHeight);
        stack.add(buildMainPart(root));
        stack.add(this.trackPanel);
        stack.addSpring();
        stack.add(this.firstButton);
        stack.add(this.secondButton);
        stack.add(this.thirdButton);
        stack.add(this.background);
        // Nests two frames around the name label. The inner frame is shown by the error indicator.
        // The outer frame has the outline background and is shown by the warning indicator.
        Frame errorDisplay = Frame.withStyle(nameLabel, 0);
        errorDisplay.setVisible(getIndicators().getErrorIndicator().isShown());
        errorDisplay = Frame.withStyle(errorDisplay, 1);
        errorDisplay.setBackground((ColorSpec) getPalette().getOutlineColor());
        errorDisplay.setVisible(getIndicators().getWarningIndicator().isShown());
        stack.add(errorDisplay);
        final CanvasPanel contextCanvasPanel = CanvasPanel.create(stack, CanvasOptions.defaults());
        // The canvas target is bound to a ConstantValue made from root's state at build time.
        bind(contextCanvasPanel.getTarget(), new ConstantValue(root.getState()));
        return Wrappers.wrap(contextCanvasPanel, false, true);
    }

    /**
     * Stacks two rows in a column. The top row is the track panel, a spring, then the three
     * buttons. The bottom row is the main part, a 5-unit gap, the framed name label and the
     * background.
     */
    private Component buildVerticalLayout(ArrangerItem root) {
        Frame errorDisplay = Frame.withStyle(nameLabel, 0);
        errorDisplay.setVisible(getIndicators().getErrorIndicator().isShown());
        errorDisplay = Frame.withStyle(errorDisplay, 2);
        errorDisplay.setBackground((ColorSpec) getPalette().getOutlineColor());
        errorDisplay.setVisible(getIndicators().getWarningIndicator().isShown());
        // The outer frame here uses style 2 rather than the normal layout's 1, and keeps at least
        // height 17.
        errorDisplay.setMinimumHeight(new Height(17L));


        LayoutBox trackVertical = LayoutBox.row();
        trackVertical.setAlignment(3);
        trackVertical.setChildAlignment(.5f);
        trackVertical.add(this.trackPanel);
        trackVertical.addSpring();
        trackVertical.add(this.firstButton);
        trackVertical.add(this.secondButton);
        trackVertical.add(this.thirdButton);

        Height ioHeight = Heights.DEFAULT;
        Height otherHeight = Heights.ZERO;

        this.firstButton.setPreferredHeight(ioHeight);
        this.thirdButton.setPreferredHeight(ioHeight);
        this.secondButton.setPreferredHeight(ioHeight);
        this.background.setPreferredHeight(ioHeight);
        this.firstButton.setMinimumHeight(otherHeight);
        this.thirdButton.setMinimumHeight(otherHeight);
        this.secondButton.setMinimumHeight(otherHeight);
        this.background.setMinimumHeight(otherHeight);

        LayoutBox mainVertical = LayoutBox.row();
        mainVertical.setAlignment(3);
        mainVertical.add(buildMainPart(root));
        mainVertical.addSpacing(5L);
        mainVertical.add(errorDisplay);
        mainVertical.add(background);


        LayoutBox errorVertical = LayoutBox.column();
        errorVertical.setAlignment(3);

        Frame extended = Frame.withInsets(trackVertical, 1, 0, 0, 0);
        errorVertical.add(extended);
        errorVertical.add(mainVertical);
        return errorVertical;
    }

    /**
     * Only this layout uses container, which init creates for the alternative mode. The header is
     * top-aligned beside the framed track panel, with a spring before the control strip.
     */
    private Component buildGroupLayout(ArrangerItem root) {
        Component header = this.groupMode ? this.headerPanel : this.extraPanel;
        header.setVerticalAlignment(0f);
        Component track = Frame.withStyle(this.trackPanel, 1);

        LayoutBox trackLayout = LayoutBox.of(3, track, header);
        final LayoutBox horSpringsMain = LayoutBox.create(3);
        horSpringsMain.add(trackLayout);
        horSpringsMain.addSpring();
        horSpringsMain.add(container);
        return horSpringsMain;
    }

    /**
     * A double click enters this track's group when group entering is enabled and that group is
     * not already the entered one; in every other case no action is returned.
     */
    @Override
    protected MouseAction getMouseAction(double x, double y, GestureEvent event) {
        final GroupTrack group = getTrack().getGroup();
        final GroupNavigator trackProvider = getEnvironment().getEditor().getGroupNavigator();

        if (getViewOptions().isGroupEnteringEnabled() && event.isDoubleClick() && trackProvider.getEnteredGroup() != group) {
            return new MouseAction(Ui.text("mouse.enter_group.desc"),
                    (Consumer<ActionContext>) context -> trackProvider.enterGroup(group));
        }
        return null;
    }

    /**
     * Returns the name label built in init and held in groupLayout, not the headerPanel toggle.
     */
    public NameLabel getHeaderPanel() {
        return groupLayout;
    }
}

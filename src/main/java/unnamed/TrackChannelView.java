/*
 * Builds the channel strip view for a track. The header holds a record-arm icon panel. The track
 * content stacks an optional pre-fader control, then a pitch-bend panel for non-audio tracks, then
 * meter and source controls, a source panel with a playback button, and a section label. The
 * pitch-bend panel pairs a labeled painter with a strip of down and up range sliders, and it is
 * returned inside the header layout under the channel title.
 */
package unnamed;

import com.drarovan.base.geom.Anchor;
import com.drarovan.flt.document.core.iface.ChannelModel;
import com.drarovan.flt.document.core.iface.DocumentHost;
import com.drarovan.ramona.core.ValueModel;

public class TrackChannelView
    extends ChannelViewBase
{
    /**
     * Runs initialize, then onCreated, and checks readiness only when assertions are on.
     */
    public static TrackChannelView create(final ChannelViewParams playParams, final boolean isEditor, final DocumentHost doc)
    {
        final TrackChannelView view = new TrackChannelView();
        view.initialize(playParams, isEditor, doc);
        view.onCreated();
        assert Assertions3.check(view.isReady());
        return view;
    }

    protected TrackChannelView()
    {
        super();
    }

    protected final void initialize(final ChannelViewParams playParams, final boolean isEditor, final DocumentHost doc)
    {
        super.initializeChannelView(playParams, isEditor, doc);
        // finishLayout runs after initializeChannelView, so it completes before onCreated is
        // reached in create.
        finishLayout();
    }

    private Component buildPitchBendPanel(final EntryBase noteTarget)
    {
        final ControlPainter panel = ControlPainter.createLabeled("PB → Expression");
        applyTheme(panel.getStyleTarget(), noteTarget.getExpressionStyle());
        panel.initialize(ThemeKey.DEFAULT);

        final StripLayout strip = StripLayout.horizontal(0);
        strip.setAlignment(0.5f);

        final Icon downIcon = Icon.create("scroll_arrow_down.svg");
        final Icon upIcon = Icon.create("scroll_arrow_up.svg");
        // Both arrow icons take the theme's icon colour and are drawn at half opacity.
        downIcon.setColor((ColorValue) getThemeColor().getIconColor());
        upIcon.setColor((ColorValue) getThemeColor().getIconColor());
        downIcon.setAlpha(0.5f);
        upIcon.setAlpha(0.5f);

        strip.addComponent(downIcon);
        // Sliders are bound to the entry's down and up ranges with no slider options. The strip
        // runs down icon, down slider, stretch, up icon, up slider, so the stretch separates the
        // down pair from the up pair.
        final ValueSlider downSlider = create((ValueModel) noteTarget.getDownRange(), (SliderOptions) null);
        final ValueSlider upSlider = create((ValueModel) noteTarget.getUpRange(), (SliderOptions) null);
        downSlider.setStyleName("Inside Display");
        upSlider.setStyleName("Inside Display");
        downSlider.setHorizontalPadding(3);
        upSlider.setHorizontalPadding(3);
        downSlider.setVerticalPadding(3);
        upSlider.setVerticalPadding(3);
        strip.addComponent(downSlider);
        strip.addStretch();
        strip.addComponent(upIcon);
        strip.addComponent(upSlider);
        final PaddedBox pb = PaddedBox.forNodeWithMargins(strip, 3, 3, 1, 1);
        pb.paintBackground((ColorValue) getThemeColor().getBackgroundColor());
        pb.setPadding(getDetailEditor().getMetrics().getPadding());
        applyTheme(pb.getStyleTarget(), noteTarget.getExpressionStyle());

        final StripLayout stack = getHeaderLayout();
        final StripLayout group = StripLayout.horizontal(3);
        final TextLabel label = TextLabel.create("P. Bend");
        label.setAnchor(Anchor.BOTTOM);
        final PaddedBox labelBox = PaddedBox.forNodeUniform(label, 3);
        labelBox.setExpand(true);
        // The labeled painter and the padded slider strip are stacked in one container panel, in
        // that order.
        final ContainerPanel panels = ContainerPanel.create();
        panels.addComponent(panel);
        panels.addComponent(pb);

        // The label box is added with weight 1.0 and the stacked panels with weight 2.05.
        group.addComponent(labelBox, 1.0f);
        group.addComponent(panels, 2.05f);
        stack.addComponent(buildTitle(getChannel()));
        stack.addComponent(group);
        // Returns the header layout after the channel title and the label-and-controls row have
        // been added to it.
        return stack;
    }

    @Override
    protected Component buildTrackContent(final ChannelModel target)
    {
        final StripLayout stack = getHeaderLayout();
        stack.setSpacing(2);

        final EntryBase entry = target.getEntry();
        applyTheme(TrackTheme.current(), target.getChannelName());
        // The pre-fader control is added only when the entry reports one.
        if (entry.hasPreFader()) {
            final ControlPainter prefader = ControlPainter.createPlain();
            prefader.setLabel("Pre-fader");
            prefader.initialize(ThemeKey.DEFAULT);
            applyTheme(prefader.getStyleTarget(), entry.getPreFaderStyle());
            addComponents(stack, prefader);
        }

        final EntryKey entryType = entry.getTrackType();
        // Audio tracks get no pitch-bend panel; every other track type does.
        if (entryType != EntryKey.AUDIO) {
            addComponents(stack, buildPitchBendPanel(entry));
        }
        addMeterControls(stack, entry);
        addSourceControls(stack, entry);
        // The playback button is bound to the entry's playback state and is stacked under the
        // source panel in a vertical bar.
        final ButtonWidget playback = ButtonWidget.create((BooleanValue) entry.getPlaybackState());
        final StripLayout bar = StripLayout.vertical(3);
        bar.addComponent(SourcePanel.create(entry, false));
        bar.addComponent(playback);
        addComponents(stack, bar);
        // The section label is added last, directly rather than through addComponents.
        stack.addComponent(ArrangerSectionLabel.create(entry));
        return stack;
    }

    @Override
    protected void buildHeader(final StripLayout layout)
    {
        // The record-arm icon panel covers the channel's padded area and is coloured with the
        // palette's "Record" entry.
        final ControlPainter panel =
            createIconPanel("record_arm.svg",
                getChannel().getPaddedArea());
        panel.setColor((NamedColor) getUiContext().getColors().lookup("Record"));
        addComponents(layout, panel);
    }
}

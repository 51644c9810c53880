package unnamed;

import com.drarovan.flt.document.core.iface.ChannelModel;
import com.drarovan.flt.document.core.iface.DocumentHost;

/**
 * Base of the views of a channel: the header laid out in a column, built once the view is set up,
 * and the content a subclass builds for the channel. A view is ready once its layout is finished.
 */
public abstract class ChannelViewBase extends AbstractTimelineBase {

    private ChannelViewParams params;
    private boolean editor;
    private DocumentHost document;
    private StripLayout headerLayout;
    private boolean ready;
    /** The channel's box: the label naming the channel the view is built for, with a margin. */
    private PaddedBox channel;
    /** The style each themed part of the view was given, by part. */
    private final java.util.Map<Object, Object> appliedThemes = new java.util.IdentityHashMap<>();

    protected ChannelViewBase() {
    }

    /** Builds the content the view shows for the channel. */
    protected abstract Component buildTrackContent(ChannelModel channel);

    /** Adds the header components to the layout. */
    protected abstract void buildHeader(StripLayout layout);

    protected void initializeChannelView(final ChannelViewParams params, final boolean editor, final DocumentHost document) {
        this.params = params;
        this.editor = editor;
        this.document = document;
        this.headerLayout = StripLayout.vertical(0);
        this.channel = PaddedBox.forNodeUniform(TextLabel.of(params), 3);
    }

    /** The channel's box: the label naming the channel (the view's playback settings). */
    protected PaddedBox getChannel() {
        return channel;
    }

    /** The title row of the channel: its box, stretched over the row. */
    protected Component buildTitle(final PaddedBox channel) {
        channel.setExpand(true);
        return channel;
    }

    /** A panel showing the icon, sized to the area given (such as the channel box's padded area). */
    protected ControlPainter createIconPanel(final String iconPath, final com.drarovan.base.geom.LongSize area) {
        final ControlPainter panel = ControlPainter.createBlank();
        panel.setIconPath(iconPath);
        panel.setNaturalSize(area);
        return panel;
    }

    /** Adds the entry's level meter, when the entry carries one. */
    protected void addMeterControls(final StripLayout layout, final EntryBase entry) {
        final Object meter = entry.find(MeterSource.class);
        if (meter != null) {
            addComponents(layout, MeterWidget.create((MeterSource) meter, null));
        }
    }

    /** Adds the compact panel of the entry's input source. */
    protected void addSourceControls(final StripLayout layout, final EntryBase entry) {
        addComponents(layout, SourcePanel.create(entry, true));
    }

    /** Builds the header into its layout; the view is ready after this. */
    protected void finishLayout() {
        buildHeader(headerLayout);
        ready = true;
    }

    /** Hook run once the view is created; the base needs nothing more. */
    protected void onCreated() {
    }

    public boolean isReady() {
        return ready;
    }

    protected StripLayout getHeaderLayout() {
        return headerLayout;
    }

    protected void addComponents(final StripLayout layout, final Component component) {
        layout.addComponent(component);
    }

    /**
     * Gives a part of the view (a style target such as a painter's, or the track theme) the style;
     * a part given no style keeps its own.
     */
    protected void applyTheme(final Object target, final Object style) {
        if (target == null) {
            return;
        }
        if (style == null) {
            appliedThemes.remove(target);
        } else {
            appliedThemes.put(target, style);
        }
        if (target instanceof Component) {
            ((Component) target).repaint();
        }
    }

    /** The style the part was given by applyTheme, or null. */
    public Object getAppliedTheme(final Object target) {
        return appliedThemes.get(target);
    }

    /** The colours of the view's theme (icon and background colours). */
    protected ColorSource getThemeColor() {
        return getPalette();
    }

    /**
     * A slider for the model; a numeric model's value is shown, and options (or null for the
     * plain slider) say whether it can be edited.
     */
    protected ValueSlider create(final com.drarovan.ramona.core.ValueModel model, final SliderOptions options) {
        final ValueSlider slider = ValueSlider.create();
        if (options != null) {
            slider.setEditable(options.isEditable());
        }
        if (model instanceof NumberSetting) {
            slider.setValue(((NumberSetting) model).getDoubleValue());
        }
        return slider;
    }

    /** The detail editor panel the view is shown in, or null while it is in none. */
    protected DetailEditorPanel getDetailEditor() {
        return findAncestor(DetailEditorPanel.class);
    }

    /** The user interface the view is shown in. */
    protected UiContext getUiContext() {
        return AppContext.current().getUiContext();
    }
}

package unnamed;

/**
 * The widget of a track in a mixer strip: the track's name, the mute and solo of its channel
 * (MuteSoloPanel, each switch one undo step), the slider of its pan (PanSliderView, made by the
 * strip's pan factory WidgetFactory3 for the channel's pan source) and the fader of its volume,
 * the mixer levels of its channel, and the flag its factory wraps it with (the mixer always sets
 * it). A drag of the fader or the pan slider sets the level as it goes, and the whole drag is one
 * step of the project's undo history; a click on the strip's name selects the track. The strip is
 * the editor session of the widgets it makes.
 */
public class WidgetAdjuster extends Component implements EditorSession {
    /** The pixels a fader is long, over which it moves the volume over its range. */
    private static final long FADER_LENGTH = 120;
    /** The pan slider is as wide as a mixer's column: its marker spans its channel's cell. */
    private static final long PAN_SLIDER_WIDTH = 85;

    private final MidiNoteTarget track;
    private final boolean adjusted;
    private final ParameterSliderWidget volumeFader;
    /** The mute and solo of the track's channel (its strip's selection item). */
    private final MuteSoloPanel muteSolo = MuteSoloPanel.create();

    protected WidgetAdjuster(final MidiNoteTarget track, final boolean adjusted) {
        this.track = track;
        this.adjusted = adjusted;
        final TrackChannel channel = ((TrackBase) track).getChannel();
        volumeFader = ParameterSliderWidget.create(channel.getVolume(), true, true);
        volumeFader.setHeight(new FixedSize(FADER_LENGTH));
        volumeFader.setWidth(new FixedSize(20L));
        adjust(volumeFader, channel, channel.getVolume());
        final LayoutBox strip = LayoutBox.column();
        strip.setSpacing(4L);
        strip.add(TextLabel.create(((TrackBase) track).getLabel()));
        final MixerChannelItem item = new MixerChannelItem((TrackBase) track);
        muteSolo.setFocusedObject(item);
        strip.add(muteSolo);
        final Component panSlider = new WidgetFactory3(this).createWidget(item.getPanSource());
        panSlider.setWidth(new FixedSize(PAN_SLIDER_WIDTH));
        panSlider.setHeight(new FixedSize(24L));
        strip.add(panSlider);
        strip.add(volumeFader);
        setContent(strip);
    }

    /** A strip is a column of its mixer, as wide as the mixer's columns. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        final com.drarovan.base.geom.LongSize size = super.measure();
        final MixerPanel mixer = findAncestor(MixerPanel.class);
        return mixer != null ? new com.drarovan.base.geom.LongSize(mixer.getColumnWidth(), size.getHeight()) : size;
    }

    public static WidgetAdjuster create(final MidiNoteTarget track, final boolean adjusted) {
        return new WidgetAdjuster(track, adjusted);
    }

    /** The control shows the level and sets it while dragged; each drag that changed it is one undo step. */
    private void adjust(final Slider control, final TrackChannel channel,
            final TrackChannel.Level level) {
        control.setMinimum(level.getMin());
        control.setMaximum(level.getMax());
        control.setDragSensitivity((level.getMax() - level.getMin()) / FADER_LENGTH);
        control.valueProperty().setValue(Double.valueOf(level.get()));
        channel.addListener(event -> control.valueProperty().setValue(Double.valueOf(level.get())));
        control.setChangeListener(value -> level.set(value.doubleValue()));
        final double[] from = new double[1];
        control.onAdjustStart(event -> from[0] = level.get());
        control.onAdjustEnd(event -> {
            final double start = from[0];
            final double end = level.get();
            if (end != start) {
                final Project project = ((TypedNode) track).getProject();
                project.recordUndoStep("Set " + level.getName(), new CommandHolder(project) {
                    @Override
                    public void perform() {
                        level.set(end);
                    }

                    @Override
                    public void revert() {
                        level.set(start);
                    }
                });
            }
        });
    }

    /**
     * A click on the strip beside its pan slider and fader (on the track's name) selects the track
     * in the document's view; with shift the track is added to the selected ones.
     */
    @Override
    protected AbstractDragInteraction createInteraction(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount) {
        final com.drarovan.flt.document.core.iface.ProjectDocument document = ((TrackBase) track).getDocument();
        if (button != MouseButton.SELECTION || document == null) {
            return null;
        }
        final TrackSelection selection = document.getDocumentView().getTrackSelection();
        return ClickInteraction.running(this, () -> {
            if (modifiers.isShiftDown()) {
                selection.add(track);
            } else {
                selection.select((Object) track);
            }
        });
    }

    public MidiNoteTarget getTrack() {
        return track;
    }

    /** The strip edits its track's channel. */
    @Override
    public MidiNoteTarget getTarget() {
        return track;
    }

    /** Lays the strip out anew and draws it, after its widgets' bindings changed. */
    @Override
    public void refresh() {
        invalidateLayout();
        repaint();
    }

    public boolean isAdjusted() {
        return adjusted;
    }
}

package unnamed;

import com.drarovan.base.geom.DoubleRange;
import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.flt.document.core.iface.FileSource;

/**
 * Lane widget of a sample: shows the sample loop model of one file source along the lane, with
 * sample positions (frames) mapped to pixels through the scroll offset and the lane's units per
 * pixel. Subclasses paint the regions and markers and answer the hits on them.
 */
public abstract class SampleLaneBase extends Component {

    private SampleLoopModel model;
    private FileSource source;
    /** The view the lane is shown in; set while the lane is attached. */
    protected LaneView laneView;
    /** Whether the lane shows the sample flipped (played from its end). */
    protected boolean flipped;
    /** The direction the lane plays in while not scrubbed back: 1 forwards. */
    protected double forwardDirection = 1.0;
    /** The lane's zoom: lane pixels per frame relative to the view's scale. */
    protected double zoomFactor = 1.0;
    /** The sample position (in frames) at the lane's left edge. */
    private double scrollOffset;
    private boolean initialized;
    private boolean shown = true;
    private boolean hovered;
    private boolean selected;
    private boolean scrubbing;

    protected SampleLaneBase() {
        // Each lane scrolls on its own: it holds the registry of its scrollers.
        setAttachment(RampRegistry.class, new RampRegistry());
    }

    public SampleLoopModel getModel() {
        return model;
    }

    protected void setModel(final SampleLoopModel model) {
        this.model = model;
        refreshLayout();
    }

    public FileSource getSource() {
        return source;
    }

    /** The file source whose sample the lane shows. */
    protected void setSource(final FileSource source) {
        this.source = source;
    }

    /** Scrolls the lane back to the sample's start; the lane is ready once it has a model. */
    public void reset() {
        scrollOffset = 0.0;
        initialized = model != null;
        refreshLayout();
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Insets (fades at the loop end) are shown while the sample has a loop to fade. */
    public boolean isInsetEnabled() {
        return model != null && model.getMode() != SampleLoopMode.OFF;
    }

    /** A loop can be set once the lane shows a sample file. */
    public boolean isLoopAllowed() {
        return source != null;
    }

    /** True while a drag on the lane scrubs through the sample and plays it as a preview. */
    public boolean isPlayingPreview() {
        return shown && scrubbing;
    }

    /** The zoom handles show while the pointer is over the lane. */
    public boolean showsZoomHandles() {
        return hovered;
    }

    /** The colour the lane is filled with: its default colour, else the frame colour of its palette. */
    public Color3 getBaseColor() {
        final Color3 color = getDefaultColor();
        return color != null ? color : getPalette().getFrameColor().resolve(this);
    }

    public long getLaneHeight() {
        return getHeight();
    }

    /** The last pixel of the lane. */
    public long getMaxPixel() {
        return getWidth();
    }

    /** Converts a length in device-independent pixels to lane pixels. */
    public long pixelSize(final long size) {
        return scaledPixels(size);
    }

    /** The lane pixel of a sample position. */
    public long toPixel(final double value) {
        return Math.round((value - scrollOffset) / getUnitsPerPixel());
    }

    /** The sample position at a lane pixel. */
    public double pixelToValue(final double pixel) {
        return scrollOffset + pixel * getUnitsPerPixel();
    }

    public void requestRepaint() {
        repaint();
    }

    /** Lays the lane out again and repaints it. */
    public void refreshLayout() {
        layoutContent();
        repaint();
    }

    /** Repaints the given area of the lane. */
    protected void repaint(final long x, final long y, final long width, final long height) {
        if (width > 0 && height > 0) {
            repaint();
        }
    }

    /** The lane's position changed, by a drag (which scrubs a preview) or otherwise: it is drawn again. */
    public void onValueChanged(final double units, final long pixel, final boolean isDragging) {
        scrubbing = isDragging;
        requestRepaint();
    }

    /** Scrolls the lane so the frame offset is at its left edge. */
    protected void onScroll(final double frameOffset) {
        scrollOffset = frameOffset;
        requestRepaint();
    }

    protected void onVisibilityChanged(final boolean visible) {
        shown = visible;
    }

    protected void onHoverChanged(final boolean hovered) {
        this.hovered = hovered;
    }

    protected void onSelectedChanged(final boolean selected) {
        this.selected = selected;
    }

    /** Fills each column of the dirty area in its fade colour (computeFadeColors). */
    protected void paintBackground(final com.drarovan.graphics.GraphicsContext gc, final LongRectangle dirty,
            final Color3 baseColor) {
        final Color3[] colors = computeFadeColors(gc, (int) dirty.getX(), (int) dirty.getWidth());
        for (int i = 0; i < colors.length; i++) {
            gc.setColor(colors[i]);
            gc.fillRect(dirty.getX() + i, dirty.getY(), 1.0, dirty.getHeight());
        }
    }

    /** Paints the lane as a frame reaches it: its content, over the whole lane. */
    @Override
    protected void paint(final com.drarovan.graphics.GraphicsContext gc) {
        if (model != null) {
            paintContent(gc, new LongRectangle(0L, 0L, getWidth(), getHeight()));
        }
    }

    /**
     * Paints the lane's content: its background, and the sample's waveform over it, a column a
     * pixel from the lowest to the highest value of the sample's first channel there (read from its
     * analysis), in the column's colour.
     */
    protected void paintContent(final com.drarovan.graphics.GraphicsContext gc, final LongRectangle dirty) {
        paintBackground(gc, dirty, getBaseColor());
        final FileSource file = getTimeContext();
        final Object analysis = file != null ? file.getAnalysis() : null;
        final int count = (int) Math.min(dirty.getWidth(), getMaxPixel() - dirty.getX());
        if (!(analysis instanceof com.drarovan.flt.sample_analysis.AudioAnalysis) || count <= 0 || file.getSampleRate() <= 0) {
            return;
        }
        final int offset = (int) dirty.getX();
        final double rate = file.getSampleRate();
        final float[] peaks = ((com.drarovan.flt.sample_analysis.AudioAnalysis) analysis).computePeaks(file.getFile(),
            file.getStartFrame(), count, 0, Math.max(0.0, pixelToValue(offset)) / rate, pixelToValue(offset + count) / rate);
        final Color3[] colors = computeColors(gc, offset, count);
        final double middle = getLaneHeight() / 2.0;
        for (int i = 0; i < count; i++) {
            final double low = middle - peaks[2 * i + 1] * middle;
            final double high = middle - peaks[2 * i] * middle;
            gc.setColor(colors[i]);
            gc.fillRect(offset + i, low, 1.0, Math.max(1.0, high - low));
        }
    }

    /**
     * The frames of the sample a pixel of the lane covers: the whole sample across the lane's
     * width, at its zoom.
     */
    @Override
    public double getUnitsPerPixel() {
        final FileSource file = model != null ? getTimeContext() : null;
        final double width = getWidth() * zoomFactor * computeScale();
        return file != null && file.getLength() > 0 && width > 0 ? file.getLength() / width : 1.0;
    }

    /** The sample range the lane shows. */
    protected DoubleRange computeBounds() {
        return new DoubleRange(model.getTop(), model.getBottom());
    }

    /** Adds the lane's entries to its context menu; the base lane has none. */
    protected void populateMenu(final ContentBuilder menu, final double x, final double y, final InputModifiers mod) {
    }

    /** A lane that shows a sample has a context menu: the entries it adds at the point (populateMenu). */
    @Override
    protected boolean hasContextMenu() {
        return model != null;
    }

    @Override
    protected void buildContextMenu(final ContentBuilder menu, final double x, final double y, final InputModifiers mod) {
        populateMenu(menu, x, y, mod);
    }

    /** A press on the lane starts the drag its hit test gives (a marker's). */
    @Override
    protected AbstractDragInteraction createInteraction(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount) {
        return model != null ? hitTest(button, x, y, modifiers, 0) : null;
    }

    @Override
    protected void onAttach() {
        super.onAttach();
        if (model != null) {
            attach();
        }
    }

    @Override
    protected void onDetach() {
        if (model != null && laneView != null) {
            detach();
        }
        super.onDetach();
    }

    /** The drag started by a press at the point; the base lane starts none. */
    protected AbstractDragInteraction hitTest(final MouseButton button, final double x, final double y,
            final InputModifiers mod, final int componentId) {
        return null;
    }

    /** The target under the point; the base lane has none. */
    public InteractionTarget hitTestRect(final double x, final double y, final InputModifiers modifiers,
            final DoubleRectangle rect, final int componentId) {
        return null;
    }

    /** The zoom gesture over the point; the base lane offers none. */
    protected NamedConsumerWidget createZoomAction(final double x, final double y, final InputModifiers modifiers) {
        return null;
    }

    /** A double click is the lane's zoom gesture where it offers one (createZoomAction), done with the press. */
    @Override
    protected InputResponse handleInput(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount) {
        final NamedConsumerWidget zoom = clickCount >= 2 && button == MouseButton.SELECTION && model != null
            ? createZoomAction(x, y, modifiers) : null;
        if (zoom == null) {
            return super.handleInput(button, x, y, modifiers, clickCount);
        }
        final GestureStartEvent gesture = GestureStartEvent.pressedAt(this, button, x, y, modifiers, clickCount);
        return new NamedConsumerWidget(zoom.getName(), press -> zoom.accept(gesture));
    }

    /** Attaches the lane to the view it is shown in. */
    protected void attach() {
        laneView = findAncestor(LaneView.class);
        refreshLayout();
    }

    protected void detach() {
        laneView = null;
    }

    // What a lane computes from its sample and its zoom

    /** The duration, in sample frames, that the part of the lane at the ratio stands for. */
    protected abstract double computeDuration(double relativeRatio);

    /** The fraction of the lane's units that one pixel at the position covers. */
    public abstract double toFraction(long pixel);

    /** The colours of the count columns from the offset on. */
    protected abstract Color3[] computeColors(com.drarovan.graphics.GraphicsContext gc, int offset, int count);

    /** The horizontal scale the lane paints at. */
    protected abstract double computeScale();

    /** The colours of the count fade columns from the offset on. */
    protected abstract Color3[] computeFadeColors(com.drarovan.graphics.GraphicsContext gc, int offset, int count);

    /** Whether a region of the lane can be selected. */
    protected abstract boolean supportsSelection();

    /** Whether the lane takes the keyboard focus when clicked. */
    public abstract boolean acceptsFocus();

    private final java.util.Map<Class<?>, Object> attachments = new java.util.HashMap<>();

    /** The object of the type attached to this lane (such as its ramp registry), or null. */
    public <T> T getAttachment(final Class<T> type) {
        return type.cast(attachments.get(type));
    }

    /** Attaches the object to this lane under its type; null removes it. */
    public <T> void setAttachment(final Class<T> type, final T attachment) {
        if (attachment == null) {
            attachments.remove(type);
        } else {
            attachments.put(type, attachment);
        }
    }

    /** What the lane's positions are measured in: the sample that the model plays. */
    public FileSource getTimeContext() {
        return model.getContent().getFileSource();
    }

    /** The view of the lane's sample: the lane itself, which maps its pixels to sample fractions. */
    public SampleLaneBase getViewport() {
        return this;
    }

    /** The fraction of the sample at the pixel position (= toFraction). */
    public double fractionAt(final long pixel) {
        return toFraction(pixel);
    }
}

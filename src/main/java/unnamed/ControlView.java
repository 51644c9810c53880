package unnamed;

import com.drarovan.base.geom.LongSize;
import com.drarovan.graphics.GraphicsContext;

/**
 * Base of small control widgets (sliders, knobs): their sizes, the hooks told when hover, press
 * and focus change, painting with an overlay, and the zone provider they are attached to.
 */
public abstract class ControlView extends EditorStyle {
    private boolean hovered;
    private boolean pressed;
    private boolean focused;
    private ZoneProvider zones;
    private boolean initialized;

    protected ControlView() {
    }

    /** Sets the widget up; subclasses add their children in initChildren. */
    protected void initWidget() {
    }

    protected void initChildren() {
    }

    /** Ends the set-up the factory started; the widget is ready from then on. */
    protected void completeInit() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /** Whether the pointer is over the widget. */
    public boolean isMouseOver() {
        return hovered;
    }

    /** The size in pixels of a length given in the widget's units. */
    protected double scale(final long units) {
        return toPixels(units);
    }

    /** Whether the x position lies inside the widget, with the margin kept free at each edge. */
    protected boolean containsX(final long x, final double margin) {
        return x >= margin && x <= getWidth() - margin;
    }

    /** Draws the widget anew. */
    public void refresh() {
        repaint();
    }

    protected LongSize getPreferredSize() {
        return getNaturalSize();
    }

    protected LongSize getMinimumSize() {
        return new LongSize(0, 0);
    }

    protected void onHoverChanged(final boolean hovered) {
        this.hovered = hovered;
    }

    protected void onPressedChanged(final boolean pressed) {
        this.pressed = pressed;
    }

    protected void onFocusChanged(final boolean focused) {
        this.focused = focused;
    }

    public boolean isHovered() {
        return hovered;
    }

    public boolean isPressed() {
        return pressed;
    }

    public boolean isFocused() {
        return focused;
    }

    protected void paint(final GraphicsContext context) {
    }

    /** Painted above the widget and its children. */
    protected void paintOverlay(final GraphicsContext context) {
    }

    /** The widget as a frame reaches it (no longer dirty then): its paint, then its overlay above it. */
    @Override
    void paintFrame(final GraphicsContext graphics) {
        clearDirty();
        paint(graphics);
        paintOverlay(graphics);
    }

    protected void attach(final ZoneProvider zones) {
        this.zones = zones;
    }

    protected void detach(final ZoneProvider zones) {
        if (this.zones == zones) {
            this.zones = null;
        }
    }

    /** Shows the given zone provider: detaches from the one shown before, then attaches to it and repaints. */
    public void bind(final ZoneProvider zones) {
        if (this.zones == zones) {
            return;
        }
        if (this.zones != null) {
            detach(this.zones);
        }
        if (zones != null) {
            attach(zones);
        }
        repaint();
    }

    /**
     * A press of the selection button drags the pan of the zone provider the widget is attached to:
     * the widget is pressed while the drag lasts, the pan moves a full cell left for each width of
     * the widget the pointer travels left, and a drag that changed it is one undo step of the
     * provider's project.
     */
    @Override
    protected AbstractDragInteraction createHitTarget(final MouseButton button, final double x, final double y,
            final InputModifiers modifiers, final int clickCount) {
        if (button != MouseButton.SELECTION || zones == null || !isEnabled()) {
            return super.createHitTarget(button, x, y, modifiers, clickCount);
        }
        final PanParameter pan = zones.getPan();
        final Project project = zones.findInstance(Project.class);
        final double from = pan.getNormalizedValue();
        return new Slider.Adjust((dx, dy) -> pan.setNormalizedValue(from - dx / getWidth()), press -> onPressedChanged(true),
            release -> {
                onPressedChanged(false);
                final double to = pan.getNormalizedValue();
                if (to != from && project != null) {
                    project.recordUndoStep("Set pan", new CommandHolder(project) {
                        @Override
                        public void perform() {
                            pan.setNormalizedValue(to);
                        }

                        @Override
                        public void revert() {
                            pan.setNormalizedValue(from);
                        }
                    });
                }
            });
    }

    /** The colours the widget is drawn with: those of the built-in palette. */
    protected StyleContext getStyle() {
        if (style == null) {
            style = new PaletteStyle(Palette.standard());
        }
        return style;
    }

    private StyleContext style;

    /** The zone provider the widget is attached to, or null while it is detached. */
    public ZoneProvider getModel() {
        return zones;
    }
}

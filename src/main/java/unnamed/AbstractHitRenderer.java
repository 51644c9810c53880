package unnamed;

import com.drarovan.flt.widget.core.timeline.renderer.BaseTimelineRenderer;

/**
 * Visits what a renderer would draw, to find what lies under the pointer or in a rectangle
 * instead of drawing it. The host renderer lays the items out; the callbacks here ignore every
 * kind of item, and subclasses take up the ones they test. A disposed visitor takes no more
 * callbacks.
 */
public abstract class AbstractHitRenderer extends com.drarovan.flt.widget.core.timeline.renderer.ItemVisitor implements RenderVisitor {

    private final BaseTimelineRenderer host;
    protected boolean visible = true;
    protected boolean enabled = true;
    protected boolean hitHandles;
    protected boolean hitOnly;
    protected boolean stopAtFirstHit;
    protected boolean alternateKey;
    protected boolean disposed;
    protected int refreshCount;

    /** A hit test of the items in the host's layout: the host is the renderer they are visited in. */
    protected AbstractHitRenderer(BaseTimelineRenderer host) {
        super(host);
        this.host = host;
    }

    public BaseTimelineRenderer getHost() {
        return host;
    }

    public void dispose() {
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }

    /** Counts a change of the hit, so that the owner knows to look at it again. */
    protected void refresh() {
        refreshCount++;
    }

    /** Hidden items are not hit. */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Whether the edge handles of items count as hits. */
    public void setHitHandles(boolean hitHandles) {
        this.hitHandles = hitHandles;
    }

    /** Whether only hits count, and not items merely near the pointer. */
    public void setHitOnly(boolean hitOnly) {
        this.hitOnly = hitOnly;
    }

    public void setStopAtFirstHit(boolean stop) {
        this.stopAtFirstHit = stop;
    }

    protected boolean isAlternateKey() {
        return alternateKey;
    }

    public boolean allowsSplit() {
        return false;
    }

    public void beginTime(TimeTarget time, double position, boolean flag) {
    }

    public void beginItem(PaintTarget target, double position, double from, double to, boolean flag) {
    }

    public void hitItem(ItemContext context, ItemFilter item, PaintTarget target, MidiNoteTarget noteTarget,
            double position, double scale, double offset, double shift, double length, int index, boolean selected,
            boolean hovered, boolean dragged, boolean muted, boolean locked, boolean alternate) {
    }

    public void hitNote(PanelHost panel, Note note, PaintTarget target, MidiNoteTarget noteTarget, double position,
            double scale, double offset, double shift, double length, double extent, int index, boolean selected,
            boolean hovered, boolean dragged, boolean muted, boolean locked, boolean alternate) {
    }

    /**
     * A note the walk of a timeline visits is tested as a hit: from its time, as long as it lasts,
     * with the offset into it.
     */
    @Override
    public void visit(PanelHost panel, Note note, PaintTarget target, MidiNoteTarget noteTarget, double time,
            double length, double offset, double end, double duration, double extent, int index, boolean selected,
            boolean highlighted, boolean locked, boolean muted, boolean hovered, boolean expanded) {
        hitNote(panel, note, target, noteTarget, time, length, offset, 0.0, duration, extent, index, selected,
            hovered, false, muted, locked, false);
    }

    public void hitClip(ClipContent clip, ParameterHost parameters, PlaceholderItem placeholder,
            MidiNoteTarget noteTarget, double position, double scale, double offset, double shift, double length,
            double extent, int index, boolean selected, boolean hovered, boolean dragged, boolean muted,
            boolean locked, boolean alternate) {
    }

    /** An event of a clip that the walk of a lane visits is tested as a hit, from its time as long as it lasts. */
    @Override
    public void visit(ClipContent clip, ParameterHost parameters, PlaceholderItem placeholder,
            MidiNoteTarget noteTarget, double time, double length, double offset, double end, double duration,
            double extent, int index, boolean selected, boolean highlighted, boolean locked, boolean muted,
            boolean hovered, boolean expanded) {
        hitClip(clip, parameters, placeholder, noteTarget, time, length, offset, 0.0, duration, extent, index, selected,
            hovered, false, muted, locked, false);
    }

    public void hitTarget(HitTarget target, double position, double from, double to) {
    }

    public void hitTargetItem(HitTarget target, double position, TimelineItem item, double from, double to) {
    }

    public void hitTargetIn(HitTarget hitTarget, ItemContext context, ItemFilter item, PaintTarget target,
            double position, int index, double from, double to, boolean flag) {
    }

    /** A warp marker the walk of a clip's warp events visits is tested as a hit at its time. */
    @Override
    public void visit(WarpEvent item, ClipContent clip, ParameterHost parameters, PlaceholderItem placeholder,
            double time, int index, double start, double end) {
        hitWarp(item, clip, parameters, placeholder, time, index, start, end);
    }

    public void hitWarp(WarpEvent warp, ClipContent clip, ParameterHost parameters, PlaceholderItem placeholder,
            double position, int index, double from, double to) {
    }

    public void hitEvent(EventSource source, ClipContent clip, ParameterHost parameters, PaintTarget target,
            double position, double from, double to, int index, boolean selected, boolean hovered, boolean dragged) {
    }

    public void hitLane(Lane lane, double position, TimelineItem item) {
    }

    public void hitValue(ValueItem value, double position, TimelineItem item) {
    }

    public void hitPointer(GestureEvent pointer) {
    }
}

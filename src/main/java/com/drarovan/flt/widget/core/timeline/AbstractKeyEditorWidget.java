package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.graphics.GraphicsContext;
import unnamed.AbstractDragInteraction;
import unnamed.AbstractSlotContainer;
import unnamed.EditorOptions;
import unnamed.LaneLayout;
import unnamed.SessionContext;
import unnamed.WarpMode2;
import unnamed.Component;
import unnamed.InputModifiers;
import unnamed.Interaction;
import unnamed.MidiNoteTarget;
import unnamed.MouseButton;
import unnamed.Palette;

/**
 * Keyboard widget bound to a note source and a note target.
 */
public abstract class AbstractKeyEditorWidget extends Component {

    /** The keys of the keyboard: one per MIDI pitch, the highest at the top. */
    private static final int KEY_COUNT = 128;
    private AbstractSlotContainer source;
    /** The target the keys play into, or null. */
    protected unnamed.ClipEditTarget attachedTarget;
    private boolean shown;
    private SessionContext session;
    private EditorOptions options;
    private boolean editable;
    /** How the key rows are laid out, and the timeline model they follow. */
    private LaneLayout layoutModel;
    private WarpMode2 timelineModel;

    /** Sets the keyboard up for an editor: its session, options and whether its keys edit. */
    protected void editorInit(SessionContext session, EditorOptions options, AbstractSlotContainer slot, boolean editable) {
        this.session = session;
        this.options = options;
        this.editable = editable;
        this.layoutModel = new LaneLayout(slot, options);
    }

    public LaneLayout getLayoutModel() {
        return layoutModel;
    }

    /** Lays the key rows out for the timeline model, which sizes them from now on. */
    protected void initLayout(LaneLayout layout, WarpMode2 timelineModel) {
        this.layoutModel = layout;
        this.timelineModel = timelineModel;
        if (layout != null) {
            layout.update(timelineModel);
        }
    }

    /** Binds the keyboard to the note source it shows. */
    protected void coreInit(AbstractSlotContainer slot) {
        source = slot;
        bindSource(slot);
    }

    /** Ends the set-up of a new keyboard. */
    protected void completeInit() {
        finishCreation();
    }

    public unnamed.ClipEditTarget getTarget() {
        return attachedTarget;
    }

    /** Plays the keys into target from now on; null detaches the keyboard from any target. */
    public void setTarget(unnamed.ClipEditTarget target) {
        if (attachedTarget != null) {
            detachTarget(attachedTarget);
        }
        attachedTarget = target;
        if (target != null) {
            attachTarget(target);
        }
        repaint();
    }

    public boolean isShown() {
        return shown;
    }

    /** The length of the keys across the keyboard: its width. */
    public double getKeyHeight() {
        return getWidth();
    }

    /**
     * The y of the lower edge of the key (the upper edge of the key below): the keys lie over the
     * keyboard's height as a piano roll of that height lays its rows of pitches.
     */
    public double keyToScreen(double key) {
        return TimelineGridSnap.gridOffsetFromDouble(key, getHeight(), 0.0, KEY_COUNT, getPitchUnit());
    }

    /** The key at y. */
    public double screenToKey(float y) {
        return TimelineGridSnap.gridOffsetCast(y, getHeight(), 0.0, KEY_COUNT, getPitchUnit());
    }

    /** Device pixels per dip, as the piano roll scales its rows. */
    private double getPitchUnit() {
        return getScale() > 0.0 ? getScale() : 1.0;
    }

    /** The pitch of a key row: the rows are the chromatic pitches. */
    protected int toPitch(int key) {
        return key;
    }

    /** Whether the pitch is a black key (C#, D#, F#, G#, A#). */
    protected boolean isBlackKey(int pitch) {
        switch (Math.floorMod(pitch, 12)) {
            case 1: case 3: case 6: case 8: case 10:
                return true;
            default:
                return false;
        }
    }

    protected void bindSource(AbstractSlotContainer slot) {
    }

    protected void unbindSource(AbstractSlotContainer slot) {
    }

    protected void attachTarget(unnamed.ClipEditTarget target) {
    }

    protected void detachTarget(unnamed.ClipEditTarget target) {
    }

    protected void onShow() {
        shown = true;
    }

    protected void onHide() {
        shown = false;
    }

    protected abstract void paintContent(GraphicsContext gc);

    /** The room the keyboard asks for: none of its own (a keyboard of fixed width gives its width). */
    protected com.drarovan.base.geom.LongSize getPreferredSize() {
        return new com.drarovan.base.geom.LongSize(0L, 0L);
    }

    /** The keyboard is as large as it prefers. */
    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return getPreferredSize();
    }

    /** A press starts the keyboard's drag interaction (createDragInteraction), where it has one. */
    @Override
    protected AbstractDragInteraction createInteraction(MouseButton button, double x, double y, InputModifiers modifiers,
            int clickCount) {
        final AbstractDragInteraction drag = createDragInteraction(button, x, y, modifiers, 0);
        return drag != null ? drag : super.createInteraction(button, x, y, modifiers, clickCount);
    }

    protected abstract long getContentLength();

    public abstract Palette getPalette();

    protected AbstractDragInteraction createDragInteraction(MouseButton button, double x, double y, InputModifiers modifiers, int quantizeWidthUnits) {
        return null;
    }

    public abstract Interaction createInteraction(double x, double y, InputModifiers modifiers, DoubleRectangle bounds, int quantizeWidthUnits);

    public abstract boolean isFocusable();

    protected abstract void paintForeground(GraphicsContext gc);

    protected abstract void paintKeys(GraphicsContext gc);
}

package unnamed;

/**
 * A tool of a timeline widget, such as time selection: it works on the widget it was made for.
 * A press picks the tool's mode (the one resolveMode gives for the press, else the tool's selected
 * mode); a drag that follows is handled in that mode until the pointer is released. The gesture
 * that a tool takes is handed to it with press, drag and release, in its widget's coordinates.
 */
public abstract class AbstractTool {

    private final Component widget;

    /** The press that started the current gesture; null between gestures. */
    protected GestureEvent pressedEvent;
    private Enum selectedMode;
    private Enum pressMode;
    private Enum dragState;

    protected AbstractTool(Component widget) {
        this.widget = widget;
    }

    public Component getWidget() {
        return widget;
    }

    /** What the tool edits: its widget. */
    public Component getModel() {
        return widget;
    }

    /** Whether the tool may change what it works on: when its widget is enabled. */
    protected boolean checkEditable() {
        return widget.isEnabled();
    }

    /** The mode used when a press does not choose one itself. */
    public Enum getSelectedMode() {
        return selectedMode;
    }

    public void setSelectedMode(Enum mode) {
        selectedMode = mode;
    }

    /** The pointer went down: remembers the press and the mode it works in. */
    public void onPress(GestureEvent event) {
        pressedEvent = event;
        final Enum resolved = resolveMode(event);
        pressMode = resolved != null ? resolved : selectedMode;
    }

    /** Whether the button of the gesture is held: between a press and its release. */
    protected boolean isPressed() {
        return buttonHeld;
    }

    /** The mode of the running drag; null when no drag runs. */
    protected Enum getDragState() {
        return dragState;
    }

    /** Whether the tool works in one of the modes: the drag's mode, else the mode of the press. */
    protected boolean isModeActive(Enum... modes) {
        final Enum active = dragState != null ? dragState : pressMode != null ? pressMode : selectedMode;
        for (final Enum mode : modes) {
            if (mode == active) {
                return true;
            }
        }
        return false;
    }

    /** The mode a press chooses by itself (say, by the pen tip); null to use the selected mode. */
    protected Enum resolveMode(GestureEvent event) {
        return null;
    }

    /** The mode an arrow key chooses; null when it chooses none. */
    public Enum getArrowKeyMode(ArrowKey key) {
        return null;
    }

    /** The mode a number key chooses; null when it chooses none. */
    public Enum getNumberKeyMode(NumberKey key) {
        return null;
    }

    /** The icon of the mode; null when the mode has none. */
    protected String getModeIcon(Enum mode, IconStyle style) {
        return null;
    }

    /** The icon of the mode the tool works in now. */
    public String getIcon(IconStyle style) {
        final Enum mode = dragState != null ? dragState : pressMode != null ? pressMode : selectedMode;
        return mode != null ? getModeIcon(mode, style) : null;
    }

    /** A drag started from the press; its mode is set (getDragState). */
    protected void dragStarted(GestureEvent event) {
    }

    /** Makes sure what the drag works on is selected; nothing needs selecting by default. */
    protected void ensureSelected() {
    }

    /** Starts the drag in the mode. */
    protected void handleModeDrag(GestureEvent event, Enum mode) {
    }

    /** The pointer moved during the drag. */
    protected void onDrag(DragEvent event) {
    }

    /** The pointer moved during a drag that creates nothing (an edit of what the tool picked). */
    protected void onEditDrag(DragEvent event) {
    }

    /** Begins what the drag does in the mode, from its first move. */
    protected void handleModeUpdate(Enum mode, DragEvent event) {
    }

    /** The drag ended with the release; event is its last move. */
    protected void onRelease(DragEvent event) {
    }

    /** Whether the running drag creates nothing. */
    protected boolean isNotCreating() {
        return true;
    }

    /** A pointer went down and up without a drag; b tells that a drag ran before. */
    protected EventResult onPointerDown(ReleaseEvent event, boolean b) {
        return EventResult.HAD_NO_ACTION;
    }

    /** The pointer went up, after onPointerDown. */
    protected EventResult onPointerUp(ReleaseEvent event) {
        return EventResult.HAD_NO_ACTION;
    }

    private boolean buttonHeld;
    private DragEvent lastDrag;
    /** The interaction that runs the gesture the tool takes; it carries the drags the tool starts. */
    private AbstractDragInteraction gesture;
    private boolean dragging;

    /** The press of a gesture that the interaction runs and the tool takes (onPress). */
    public void press(final AbstractDragInteraction gesture, final GestureEvent event) {
        this.gesture = gesture;
        buttonHeld = true;
        onPress(event);
    }

    /**
     * A move with the button held. The first one starts the drag, in the mode of the press, else the
     * one the direction it moves in chooses (getArrowKeyMode), else the selected one: the tool hears
     * it (dragStarted) and, in a mode, what it works on is selected and the drag begins in that mode
     * (handleModeDrag, handleModeUpdate). Each move then goes on to onDrag, and to onEditDrag while
     * the drag creates nothing.
     */
    public void drag(final DragEvent event) {
        if (lastDrag == null) {
            final double dx = event.getX() - pressedEvent.getX();
            final double dy = event.getY() - pressedEvent.getY();
            final Enum moved = getArrowKeyMode(Math.abs(dx) >= Math.abs(dy)
                ? (dx < 0 ? ArrowKey.LEFT : ArrowKey.RIGHT) : (dy < 0 ? ArrowKey.UP : ArrowKey.DOWN));
            dragState = pressMode != null ? pressMode : moved != null ? moved : selectedMode;
            lastDrag = event;
            dragStarted(event);
            if (dragState != null) {
                ensureSelected();
                handleModeDrag(event, dragState);
                handleModeUpdate(dragState, event);
            }
        }
        lastDrag = event;
        onDrag(event);
        if (isNotCreating()) {
            onEditDrag(event);
        }
    }

    /**
     * The release ends the gesture: a drag hears it (onRelease), then onPointerDown (told whether the
     * gesture dragged) and onPointerUp; the tool is then ready for the next press.
     */
    public void release(final GestureEndEvent event) {
        buttonHeld = false;
        if (lastDrag != null) {
            onRelease(lastDrag);
        }
        onPointerDown(event, lastDrag != null);
        onPointerUp(event);
        dragState = null;
        pressMode = null;
        pressedEvent = null;
        lastDrag = null;
        gesture = null;
        dragging = false;
    }

    /**
     * Starts a drag of what the gesture picked out of the widget (Component.beginDrag): the display
     * drags the content that applyNoteEdit builds, once a gesture, to the drop location under the
     * pointer. copy tells whether its drop copies it.
     */
    protected void beginNoteDrag(GestureEvent event, boolean copy) {
        if (dragging || gesture == null || !(event instanceof DragEvent)) {
            return;
        }
        final ClipboardBuilder content = new ClipboardBuilder(widget.getDisplayHost().getDisplay());
        applyNoteEdit(content, copy);
        dragging = true;
        widget.beginDrag(gesture, content, (DragEvent) event);
    }

    /** Adds what a drag of this tool carries to content; a tool that drags nothing adds nothing. */
    protected void applyNoteEdit(ClipboardBuilder content, boolean copy) {
    }

    /** The icon of the mode that moves what the tool picked. */
    protected String getMoveIcon(IconStyle style) {
        return "touch/move.svg";
    }
}

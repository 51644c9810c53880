package unnamed;

import com.drarovan.windowing_system.Display;

/**
 * A tool of a timeline widget, such as time selection: it works on the widget it was made for.
 * A press picks the tool's mode (the one resolveMode gives for the press, else the tool's selected
 * mode); a drag that follows is handled in that mode until the pointer is released.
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

    /** Between a press and its release. */
    protected boolean isPressed() {
        return pressedEvent != null;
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

    /** A drag started from the press: it runs in the press's mode. */
    protected void dragStarted(GestureEvent event) {
        dragState = pressMode != null ? pressMode : selectedMode;
        if (dragState != null) {
            ensureSelected();
            handleModeDrag(event, dragState);
        }
    }

    /** Makes sure what the drag works on is selected; nothing needs selecting by default. */
    protected void ensureSelected() {
    }

    /** Starts the drag in the mode. */
    protected void handleModeDrag(GestureEvent event, Enum mode) {
    }

    /** The pointer moved during the drag. */
    protected void onDrag(DragEvent event) {
        if (dragState != null) {
            handleModeUpdate(dragState, event);
        }
    }

    /** The drag of an edit moved; handled as any drag. */
    protected void onEditDrag(DragEvent event) {
        onDrag(event);
    }

    /** Continues the drag in the mode. */
    protected void handleModeUpdate(Enum mode, DragEvent event) {
    }

    /** The drag ended: the gesture is over. */
    protected void onRelease(DragEvent event) {
        dragState = null;
        pressMode = null;
        pressedEvent = null;
    }

    /** Whether the running drag creates nothing. */
    protected boolean isNotCreating() {
        return true;
    }

    /** A pointer went down and up without a drag; b tells that a drag ran before. */
    protected EventResult onPointerDown(ReleaseEvent event, boolean b) {
        return EventResult.HAD_NO_ACTION;
    }

    /** The pointer went up: ends the gesture. */
    protected EventResult onPointerUp(ReleaseEvent event) {
        final boolean pressed = isPressed();
        dragState = null;
        pressMode = null;
        pressedEvent = null;
        return pressed ? EventResult.HAD_ACTION : EventResult.HAD_NO_ACTION;
    }

    /**
     * Starts a drag of what the gesture picked: the content that applyNoteEdit builds is finished
     * and put on the clipboard of the widget's display. copy tells whether its drop copies it.
     */
    protected void beginNoteDrag(GestureEvent event, boolean copy) {
        final Display display = widget.getDisplayHost().getDisplay();
        final ClipboardBuilder content = new ClipboardBuilder(display);
        applyNoteEdit(content, copy);
        content.finish();
        display.getClipboard().setContent(content);
    }

    /** Adds what a drag of this tool carries to content; a tool that drags nothing adds nothing. */
    protected void applyNoteEdit(ClipboardBuilder content, boolean copy) {
    }

    /** The icon of the mode that moves what the tool picked. */
    protected String getMoveIcon(IconStyle style) {
        return "touch/move.svg";
    }
}

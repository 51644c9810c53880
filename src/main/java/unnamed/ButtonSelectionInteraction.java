/*
 * Handles a click on an enabled or activatable button. Every gesture start sets PRESSED, and
 * pointer moves switch between PRESSED inside the widget's bounds and NORMAL outside. Release runs
 * the action only if the widget is still PRESSED and no reset happened. With fireOnPress the
 * action runs on press instead, and release only reports the result.
 */
package unnamed;

class ButtonSelectionInteraction extends ClickInteraction {

    final AbstractButtonWidget widget;
    /**
     * Set by reset and never cleared here, so after a reset this interaction's release neither
     * fires nor reports HAD_ACTION.
     */
    private boolean selectionChanged;
    private boolean selecting;

    public ButtonSelectionInteraction(final AbstractButtonWidget widget, final Component component) {
        super(component);
        this.widget = widget;
    }

    @Override
    public void onGesture(final GestureStartEvent press) {
        widget.setState(ButtonState.PRESSED);
        if(widget.isFireOnPress()) {
            runSelectionAction();
        }
        final ButtonStateListener statelistenerH = widget.getStateListener();
        if (statelistenerH != null) {
            statelistenerH.onPress(MouseButton.SELECTION, press.getModifiers());
        }
    }

    @Override
    public void onMove(final ClickMoveEvent move) {
        final boolean pressed = move.getLocalPosition().isInside(0d, 0d, widget.getWidth(), widget.getHeight());
        widget.setState(pressed ? ButtonState.PRESSED : ButtonState.NORMAL);
    }

    @Override
    public void reset() {
        selectionChanged = true;
        widget.setState(ButtonState.NORMAL);
    }


    @Override
    public ClickResult onDragEnd(final ClickReleaseEvent end) {
        // HAD_ACTION is also returned when fireOnPress already ran the action at press time.
        ClickResult result = ClickResult.HAD_NO_ACTION;
        if (widget.getState() == ButtonState.PRESSED && !selectionChanged) {
            if (!widget.isFireOnPress()) {
                runSelectionAction();
            }
            result = ClickResult.HAD_ACTION;
        }
        final ButtonStateListener statelistenerH = widget.getStateListener();
        if (statelistenerH != null) {
            statelistenerH.onRelease(MouseButton.SELECTION, end.getModifiers());
        }
        widget.setState(ButtonState.NORMAL);
        return result;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean isPressed() {
        return widget.isFireOnPress();
    }

    private void runSelectionAction() {
        // Guards re-entry; acceptsDrop is true only while fireAction runs.
        assert Checks.check(!selecting);
        selecting = true;
        widget.fireAction();
        selecting = false;
    }

    @Override
    public boolean acceptsDrop(final DropPayload payload) {
        return selecting;
    }
}

/*
 * Drives one press-and-release gesture on a button, as made by createPressInteraction. The first
 * gesture start puts the widget in PRESSED and, with fireOnPress, fires the action at once.
 * Otherwise the gesture end fires it, provided the gesture was not cancelled and the widget is
 * still PRESSED, so press and release never both fire. A state listener stored in the widget's
 * payload hears every press and release.
 */
package unnamed;

public class ButtonPressInteraction extends AbstractDragInteraction {

    final AbstractButtonWidget widget;
    /**
     * Cleared on the first onGesture, so later gesture starts in the same interaction only notify
     * the listener.
     */
    private boolean firstPress = true;
    private boolean activating;


    protected ButtonPressInteraction(final AbstractButtonWidget widget) {

        this.widget = widget;
    }



    @Override
    public void onGesture(final GestureStartEvent press) {
        if (firstPress) {
            firstPress = false;
            widget.setState(ButtonState.PRESSED);
            if (widget.fireOnPress) {
                activatePress();
            }
        }

        final ButtonStateListener statelistenerH = widget.getStateListener();
        if (statelistenerH != null) {
            statelistenerH.onPress(press.getButton(), press.getModifiers());
        }

    }

    @Override
    public String getHint(final double x, final double y, final InputModifiers modifiers) {
        // Hint order is the widget tooltip, then the state listener's tooltip, then the item
        // binding's description, then the widget's help text, or null if that is empty.
        if (!widget.getTooltip().isEmpty()) {
            return widget.getTooltip();
        }
        if (widget.getStateListener() != null) {
            return widget.getStateListener().getTooltip(modifiers);
        }
        final ItemBinding binding = widget.getItemBinding();
        if (binding != null) {
            return binding.getDescription();
        }
        return widget.getFallbackText();
    }

    @Override
    public void onGestureEnd(final GestureEndEvent end) {
        if (!end.getOutcome().wasCancelled() && widget.getState() == ButtonState.PRESSED
            && !widget.fireOnPress) {
            activatePress();
        }
        final ButtonStateListener statelistenerH = widget.getStateListener();
        if (statelistenerH != null) {
            statelistenerH.onRelease(end.getButton(), end.getModifiers());
        }
        super.onGestureEnd(end);
    }

    @Override
    public void validateEnd() {
        widget.setState(ButtonState.PRESSED);
    }

    @Override
    public void validateUpdate() {
        widget.setState(ButtonState.NORMAL);
    }

    @Override
    public com.drarovan.windowing_system.NamedDataItem getCursorShape(final double x, final double y, final InputModifiers modifiers) {
        return widget.getCursorShape(modifiers);
    }

    @Override
    public boolean isCancellable() {
        return true;
    }



    @Override
    protected void commitDrag() {
        super.commitDrag();
        widget.setState(ButtonState.NORMAL);

    }

    private void activatePress() {
        // Set only while fireAction runs, so acceptsDrop answers true just during the action; the
        // assertion rejects a nested activation.
        assert Checks.check(!activating);
        activating = true;
        widget.fireAction();
        activating = false;
    }

    @Override
    public boolean acceptsDrop(final DropPayload payload) {
        return activating;
    }
}

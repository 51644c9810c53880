package unnamed;

/**
 * A click of a button that a press of the selection button on it starts: the click runs when the
 * button is released over it.
 */
final class ButtonClick extends AbstractDragInteraction {

    private final Component button;
    private final Runnable click;

    ButtonClick(final Component button, final Runnable click) {
        this.button = button;
        this.click = click;
    }

    @Override
    public void onGestureEnd(final GestureEndEvent end) {
        if (!end.wasCancelled() && end.getX() >= 0 && end.getY() >= 0 && end.getX() < button.getWidth()
                && end.getY() < button.getHeight()) {
            click.run();
        }
        super.onGestureEnd(end);
    }
}

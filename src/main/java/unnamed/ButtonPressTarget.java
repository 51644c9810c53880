/*
 * Drop target for buttons that accept a press drop: it reports the button as host with insertion
 * index -1, and any move fires the button's press hook whatever the coordinates.
 */
package unnamed;

public class ButtonPressTarget implements DragPositionSource {

    final AbstractButtonWidget widget;

    protected ButtonPressTarget(final AbstractButtonWidget abstractButtonWidget) {
        this.widget = abstractButtonWidget;
    }

    @Override
    public Component getHost() {
        return widget;
    }

    @Override
    public int getInsertionIndex() {
        return -1;
    }

    @Override
    public void moveTo(final double x, final double y) {
        widget.onPressFired();
    }

}

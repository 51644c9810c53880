/*
 * Turns a mouse-wheel event into a ScaledEvent for the owning component and hands it to the
 * subclass's onScaledEvent. Time, touch flag, buttons and all positions are copied from the wheel
 * event, while the modifiers are replaced by NONE.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;

public abstract class AbstractScrollHandler {

    private final Component owner;

    public AbstractScrollHandler(final Component owner) {
        this.owner = owner;
    }

    public Component getOwner() {
        return owner;
    }

    public abstract void onScaledEvent(ScaledEvent event); 

    public void onScroll(final MouseWheelEvent scrollEvent) {
        
        // Fine adjust keeps the wheel amount; otherwise the amount is tripled. Both offsets are
        // -500 times that, so an amount of 1 without fine adjust gives -1500 on each axis, and the
        // int copy truncates toward zero.
        final double factor = scrollEvent.getModifiers().isFineAdjust() ? scrollEvent.getAmount() : scrollEvent.getAmount() * 3;
        final double x = -500 * factor;
        final double y = -500 * factor;
        final InputModifiers modifierKeys = InputModifiers.NONE;
        onScaledEvent(new ScaledEvent(getOwner(),
                scrollEvent.getTime(),
                modifierKeys,
                scrollEvent.isTouch(),
                scrollEvent.getButtons(),
                scrollEvent.getX(),
                scrollEvent.getY(),
                scrollEvent.getScreenX(),
                scrollEvent.getScreenY(),
                scrollEvent.getWindowX(),
                scrollEvent.getWindowY(),
                x, y, (int) x,
                ScrollUnit.PIXELS,
                Orientation.HORIZONTAL
        ));
    }


    /** The handler of a view controller: the controller, as the component it is, owns it. */
    public AbstractScrollHandler(final ViewController owner) {
        this(owner.asComponent());
    }
}

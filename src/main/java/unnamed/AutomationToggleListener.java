/*
 * Event handler that updates a PanSliderView's highlighted state from a toggle pair and repaints
 * only when the flag actually changes.
 */
package unnamed;

class AutomationToggleListener implements EventHandler {

    final PanSliderView owner;

    AutomationToggleListener(PanSliderView view) {
        super();

        this.owner = view;
    }

    public void onToggle(ValuePair3 change) {
        // Only the first element of the pair is read, as a Boolean.
        final boolean flag = ((Boolean) change.getFirst()).booleanValue();
        if (flag != this.owner.highlighted) {
            // Turning on passes 0.7 to the view's access$1600; turning off flushes the painter and
            // zeroes the amount.
            if (flag) {
                PanSliderView.access$1600(this.owner, 0.7F);
            } else {
                this.owner.painter.flush();
                this.owner.amount = 0.0F;
            }
            this.owner.highlighted = flag;
            this.owner.refresh();
        }
    }

    @Override
    public void eventOccurred(Object obj) {
        this.onToggle((ValuePair3) obj);
    }
}

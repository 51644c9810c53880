/*
 * When the owner has a previous value, calls rangeBetween from it with the menu context,
 * discarding the list, then calls the owner's selectOnlyCurrent.
 */
package unnamed;

class DeferredSelectionUpdate implements Runnable {
    final MenuContext listener;
    final ChoiceBinding owner;

    DeferredSelectionUpdate(ChoiceBinding choiceBinding, MenuContext menuContext) {
        this.owner = choiceBinding;
        this.listener = menuContext;
    }

    @Override
    public void run() {
        Object object = this.owner.getPreviousValue();
        if (object != null) {
            this.owner.rangeBetween(object, this.listener);
            this.owner.selectOnlyCurrent();
        }
    }
}

/*
 * Wraps a choice binding in a Runnable, so a menu can run its select-all later.
 */
package unnamed;

/**
 * Selects every item of the choice.
 */
class SelectAllAction implements Runnable {
    final ChoiceBinding owner;
    final MenuContext listener;

    SelectAllAction(final ChoiceBinding owner, final MenuContext menuContext) {
        this.owner = owner;
        this.listener = menuContext;
    }

    @Override
    public void run() {
        // Only the owner is used when run.
        this.owner.selectAll();
    }
}

/*
 * Keeps the sequencer's steps linked to their items. When an item is inserted, the step at the
 * item's own index receives it. When an item is about to be removed, that step's item is cleared.
 */
package unnamed;

class StepItemListener extends SelectionChangeListener {
    StepItemListener(final StepSequencer owner) {
        this.owner = owner;
    }

    protected void onStepInserted(final MessageList msgList, final ItemGroup item, final int index) {
        // The item's own index is used, not the index passed in. Indices past the current step
        // list are ignored, so index 9 with 8 steps does nothing.
        final int idx = item.getIndex();
        assert Assertions3.check(idx >= 0);
        if (idx < owner.steps.size()) {
            final Step step = (Step)owner.steps.get(idx);
            step.setItem(item);
        }
    }

    protected void onStepRemoved(final MessageList msgList, final ItemGroup item, final int index) {
        final int idx = item.getIndex();
        assert Assertions3.check(idx >= 0);
        if (idx < owner.steps.size()) {
            final Step step = (Step)owner.steps.get(idx);
            step.setItem((ItemGroup)null);
        }
    }

    @Override
    protected void aboutToRemoveItem(final MessageList target, final Object item, final int index) {
        onStepRemoved(target, (ItemGroup)item, index);
    }

    @Override
    protected void insertedItem(final MessageList target, final Object item, final int index) {
        onStepInserted(target, (ItemGroup)item, index);
    }

    final StepSequencer owner;
}

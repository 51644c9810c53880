package unnamed;

/**
 * Does nothing when there is no property value; otherwise ranges it to the target, then keeps only
 * the current selection.
 */
class PropertyValueFinishTask implements Runnable {
    final MenuContext target;
    final ChoiceBinding owner;

    PropertyValueFinishTask(ChoiceBinding owner, MenuContext target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        Object o = owner.getPropertyValue();
        if (o == null) {
            return;
        }
        owner.rangeBetween(o, target);
        owner.selectOnlyCurrent();
    }
}

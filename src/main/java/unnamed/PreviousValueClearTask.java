package unnamed;

/**
 * Runs once: does nothing when there is no previous value, else ranges it to the target and syncs
 * all with false.
 */
class PreviousValueClearTask implements Runnable {
    final MenuContext target;
    final ChoiceBinding owner;

    PreviousValueClearTask(ChoiceBinding owner, MenuContext target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        Object o = owner.getPreviousValue();
        if (o == null) {
            return;
        }
        owner.rangeBetween(o, target);
        owner.syncAll(false);
    }
}

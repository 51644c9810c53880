package unnamed;

/**
 * Runs once: does nothing when there is no previous value, else ranges it to the target and syncs
 * all with true.
 */
class PreviousValueSetTask implements Runnable {
    final MenuContext target;
    final ChoiceBinding owner;

    PreviousValueSetTask(ChoiceBinding owner, MenuContext target) {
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
        owner.syncAll(true);
    }
}

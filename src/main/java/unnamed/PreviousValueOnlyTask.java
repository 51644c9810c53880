package unnamed;

/**
 * Ranges the previous value to the target with no sync or selection step; a null value skips it.
 */
class PreviousValueOnlyTask implements Runnable {
    final MenuContext target;
    final ChoiceBinding owner;

    PreviousValueOnlyTask(ChoiceBinding owner, MenuContext target) {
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
    }
}

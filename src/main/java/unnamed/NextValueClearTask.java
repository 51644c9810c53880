/*
 * Runnable that reads the owner's next value, returns if it is null, and otherwise calls
 * rangeBetween with that value and the stored target, then syncAll(false).
 */
package unnamed;

class NextValueClearTask implements Runnable {
    final MenuContext target;
    final ChoiceBinding owner;

    NextValueClearTask(ChoiceBinding owner, MenuContext target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        Object o = owner.getNextValue();
        if (o == null) {
            return;
        }
        owner.rangeBetween(o, target);
        owner.syncAll(false);
    }
}

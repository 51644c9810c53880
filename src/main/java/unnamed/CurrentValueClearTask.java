/*
 * Runnable that reads the owner's current value, does nothing if it is null, and otherwise calls
 * rangeBetween with that value and the stored target, then syncAll(false).
 */
package unnamed;

class CurrentValueClearTask implements Runnable {
    final MenuContext target;
    final ChoiceBinding owner;

    CurrentValueClearTask(ChoiceBinding owner, MenuContext target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        Object o = owner.getCurrentValue();
        if (o == null) {
            return;
        }
        owner.rangeBetween(o, target);
        owner.syncAll(false);
    }
}

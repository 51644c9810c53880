/*
 * Runnable that reads the owner's current value, returns if it is null, and otherwise calls
 * rangeBetween with that value and the stored target, then syncAll(true).
 */
package unnamed;

class CurrentValueSetTask implements Runnable {
    final MenuContext target;
    final ChoiceBinding owner;

    CurrentValueSetTask(ChoiceBinding owner, MenuContext target) {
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
        owner.syncAll(true);
    }
}

/*
 * Runnable that reads the owner's default value, does nothing if it is null, and otherwise calls
 * rangeBetween with that value and the stored target, then syncAll(false).
 */
package unnamed;

class DefaultValueClearTask implements Runnable {
    final MenuContext target;
    final ChoiceBinding owner;

    DefaultValueClearTask(ChoiceBinding owner, MenuContext target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        Object o = owner.getDefaultValue();
        if (o == null) {
            return;
        }
        owner.rangeBetween(o, target);
        owner.syncAll(false);
    }
}

/*
 * Runnable that reads the owner's default value, returns if it is null, and otherwise calls
 * rangeBetween with that value and the stored target, then syncAll(true).
 */
package unnamed;

class DefaultValueSetTask implements Runnable {
    final MenuContext target;
    final ChoiceBinding owner;

    DefaultValueSetTask(ChoiceBinding owner, MenuContext target) {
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
        owner.syncAll(true);
    }
}

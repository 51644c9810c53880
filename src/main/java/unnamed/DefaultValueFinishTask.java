/*
 * Runnable that reads the owner's default value, does nothing if it is null, and otherwise calls
 * rangeBetween with that value and the stored target, then selectOnlyCurrent.
 */
package unnamed;

class DefaultValueFinishTask implements Runnable {
    final MenuContext target;
    final ChoiceBinding owner;

    DefaultValueFinishTask(ChoiceBinding owner, MenuContext target) {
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
        owner.selectOnlyCurrent();
    }
}

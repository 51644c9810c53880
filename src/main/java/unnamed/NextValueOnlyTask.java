/*
 * Runnable that reads the owner's next value, returns if it is null, and otherwise makes only the
 * rangeBetween call with that value and the stored target.
 */
package unnamed;

class NextValueOnlyTask implements Runnable {
    final MenuContext target;
    final ChoiceBinding owner;

    NextValueOnlyTask(ChoiceBinding owner, MenuContext target) {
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
    }
}

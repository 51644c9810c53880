/*
 * Holds a target, whether this reference owns it, and a count that starts at zero and only
 * increment raises.
 */
package unnamed;

public class SharedRef {
    private final Target target;
    private final boolean ownsTarget;
    private int count;

    public SharedRef(final Target target, final boolean ownsTarget) {
        this.target = target;
        this.ownsTarget = ownsTarget;
    }

    public Target getTarget() {
        return target;
    }

    public boolean isOwnsTarget() {
        return ownsTarget;
    }

    public int getCount() {
        return count;
    }

    public void increment() {
        count++;
    }

}

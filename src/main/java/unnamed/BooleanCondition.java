package unnamed;

/**
 * A condition that holds while it is enabled.
 */
public abstract class BooleanCondition implements Condition {

    public abstract boolean isEnabled();

    @Override
    public boolean isActive() {
        return isEnabled();
    }
}

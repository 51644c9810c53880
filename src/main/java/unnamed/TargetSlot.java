package unnamed;

/**
 * A slot that refers to a target, or to none.
 */
public interface TargetSlot {
    Object getTarget();

    void setTarget(Object target);
}

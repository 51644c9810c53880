package unnamed;

/**
 * A slot that refers to a target, or to none. The simple renderers take it as the source of the
 * crossing times they draw at.
 */
public interface TargetSlot extends CrossingSource {
    Object getTarget();

    void setTarget(Object target);
}

package unnamed;

/**
 * A reference to a modulation target, such as one hit on screen; getName() names it.
 */
public interface TargetReference extends ResolvedTarget {
    String getName();
}

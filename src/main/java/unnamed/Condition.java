package unnamed;

/**
 * A condition that holds or not at the moment it is asked.
 */
public interface Condition {

    boolean isActive();
}

package unnamed;

/**
 * Acts for a project when slots are built for it.
 */
public interface Delegator {

    Project getProject();
}

package unnamed;

/**
 * What a command holder takes its project from and switches on and off.
 */
public interface OwnerSource {

    Project getCommandTarget();

    void setActive(boolean active);
}

package unnamed;

/**
 * Something an action targets, known by its id.
 */
public interface TargetRef {

    int getId();
}

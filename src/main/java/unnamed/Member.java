package unnamed;

/**
 * A value or relationship that a module class declares, found by its name within the class.
 */
public interface Member {

    String getName();
}

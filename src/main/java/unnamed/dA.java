package unnamed;

/**
 * A control surface, as a crash report names it.
 */
public interface dA {

    /** The name of the control surface. */
    String iS1();
}

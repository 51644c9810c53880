package unnamed;

/**
 * A step of a time scale, as a step list holds it: it tells whether it matches another step.
 */
public interface Target2 {

    boolean matches(Target2 other);
}

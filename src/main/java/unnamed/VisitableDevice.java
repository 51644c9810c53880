package unnamed;

/**
 * A device that an element visitor may visit.
 */
public interface VisitableDevice {
}

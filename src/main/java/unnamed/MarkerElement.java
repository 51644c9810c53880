package unnamed;

/**
 * TODO
 */
public interface MarkerElement {
}

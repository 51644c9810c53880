package unnamed;

/**
 * TODO
 */
public interface BaseElement {
}

package unnamed;

/**
 * TODO
 */
public interface DocumentElement {
}

package unnamed;

/**
 * TODO
 */
public class DocumentBinder {
}

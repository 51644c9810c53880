package unnamed;

/**
 * TODO
 */
public class IndexedBinding {
}

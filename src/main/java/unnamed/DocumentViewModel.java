package unnamed;

/**
 * TODO
 */
public abstract class DocumentViewModel {
}

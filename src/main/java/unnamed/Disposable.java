package unnamed;

/**
 * Something that holds resources until its owner disposes it.
 */
public interface Disposable {

    void dispose();
}

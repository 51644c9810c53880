package unnamed;

/**
 * Something that provides a source that can be listened to.
 */
public interface BaseProvider {

    Listenable getListenable();
}

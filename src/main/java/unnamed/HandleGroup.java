package unnamed;

/**
 * The edit handles a widget shows, in the order they are hit-tested.
 */
public interface HandleGroup extends Iterable<EdgeHandle> {

    int size();

    EdgeHandle get(int index);

    default boolean isEmpty() {
        return size() == 0;
    }
}

package unnamed;

/**
 * Something the library indexes, such as a source, known by its name.
 */
public interface IndexTarget {

    String getName();
}

package unnamed;

/**
 * What a file filter is applied to: a directory of the file system.
 */
public interface FilterTarget {
}

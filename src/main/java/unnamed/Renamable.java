package unnamed;

/**
 * Something the user can rename in place.
 */
public interface Renamable {
}

package unnamed;

/**
 * The table that rows belong to.
 */
public interface RowOwner {
}

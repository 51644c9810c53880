package unnamed;

/**
 * TODO
 */
public abstract class LibraryEntryBase {
}

package unnamed;

/**
 * What a file system paste copies.
 */
public interface PasteElement {
}

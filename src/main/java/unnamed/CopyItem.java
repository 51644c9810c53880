package unnamed;

/**
 * What a device puts on the clipboard when it is copied.
 */
public interface CopyItem {
}

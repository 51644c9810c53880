package unnamed;

/**
 * An item that has a display name.
 */
public interface NamedItem extends DisplayItem {
    String getDisplayName();
}

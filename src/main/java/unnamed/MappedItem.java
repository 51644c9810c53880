package unnamed;

/**
 * An item of an index mapper: its name and the label shown for it.
 */
public interface MappedItem {
    String getName();

    String getLabel();
}

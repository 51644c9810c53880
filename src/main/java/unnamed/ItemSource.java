package unnamed;

/**
 * Exposes an item's value source together with its name.
 */
public interface ItemSource extends Describable3 {

    ValueSource getItemSource();

    String getItemName();
}

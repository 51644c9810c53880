package unnamed;

/**
 * The type of an envelope item.
 */
public interface EnvelopeItemType extends TimedItemType {
}

package unnamed;

/**
 * A type descriptor seen as the description of its instances: their name, id and fields.
 */
public interface DescriptorType {
}

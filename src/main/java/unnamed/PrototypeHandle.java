package unnamed;

/**
 * A prototype descriptor seen as the handle new objects are made from.
 */
public interface PrototypeHandle extends ObjectDescriptor {
}

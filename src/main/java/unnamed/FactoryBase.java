package unnamed;

/**
 * The descriptor that made a model object, as the object hands it out.
 */
public interface FactoryBase {
}

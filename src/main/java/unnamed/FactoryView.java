package unnamed;

/**
 * TODO
 */
public interface FactoryView {
}

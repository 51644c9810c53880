package unnamed;

/**
 * TODO
 */
public interface DescribableBase {
}

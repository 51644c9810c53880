package unnamed;

/**
 * TODO
 */
public interface LinkBase {
}

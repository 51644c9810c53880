package unnamed;

/**
 * TODO
 */
public interface TextSpec {
}

package unnamed;

/**
 * TODO
 */
public interface FileKindResolver {
}

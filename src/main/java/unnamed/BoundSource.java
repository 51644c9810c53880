package unnamed;

/**
 * TODO
 */
public interface BoundSource {
}

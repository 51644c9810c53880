package unnamed;

/**
 * TODO
 */
public interface MessageSource {
}

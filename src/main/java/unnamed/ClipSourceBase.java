package unnamed;

/**
 * TODO
 */
public interface ClipSourceBase {
}

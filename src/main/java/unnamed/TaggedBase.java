package unnamed;

/**
 * TODO
 */
public interface TaggedBase {
}

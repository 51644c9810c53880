package unnamed;

/**
 * How an area is filled: a colour or a pattern.
 */
public interface Paint {
}

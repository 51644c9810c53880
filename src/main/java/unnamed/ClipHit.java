package unnamed;

/**
 * A clip found under the pointer.
 */
public interface ClipHit {
}

package unnamed;

/**
 * How a clip length operation changes the clips.
 */
public interface LengthOptions {
}

package unnamed;

/**
 * The host an editor panel is laid out in: the state that keeps its layout.
 */
public interface LayoutHost {
}

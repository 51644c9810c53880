package unnamed;

/**
 * TODO
 */
public abstract class LayoutNodeBase {
}

package unnamed;

/**
 * TODO
 */
public abstract class LayoutWidget {
}

package unnamed;

/**
 * One pass of laying out a panel.
 */
public interface LayoutPass {
}

package unnamed;

/**
 * A float window layer, as the timeline code reads it.
 */
public interface FloatWindowLayer {
    boolean isGridVisible();

    void setGridVisible(boolean flag);
}

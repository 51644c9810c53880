package unnamed;

/**
 * A new layout of the items of a display host, applied when a relayout is needed.
 */
public interface ItemLayout {

    boolean isRelayoutNeeded();

    void apply();
}

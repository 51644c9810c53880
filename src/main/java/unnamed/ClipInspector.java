package unnamed;

/**
 * The inspector panel of the selected clip.
 */
public interface ClipInspector {

    boolean isVisible();
}

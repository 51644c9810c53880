package unnamed;

/**
 * What copied content can be pasted into.
 */
public interface ClipboardTarget {

    /**
     * The key that names the target; by default the name of its class.
     */
    default String getKey() {
        return getClass().getName();
    }
}

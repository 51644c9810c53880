package unnamed;

/**
 * Sees each event of a display host's display before the host's event dispatcher handles it.
 */
public interface DisplayListener {

    void onDisplayEvent(DisplayEvent event);
}

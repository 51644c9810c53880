package unnamed;

/**
 * Keys under which per-editor state is stored on a clip.
 */
public final class KeyFactory {

    private KeyFactory() {
    }

    /** The key of the editor: its class name. */
    public static String key(final Object editor) {
        return editor.getClass().getName();
    }
}

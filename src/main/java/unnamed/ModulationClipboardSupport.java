package unnamed;

/**
 * A target whose modulation mappings can be copied and pasted.
 */
public interface ModulationClipboardSupport {
    boolean supportsClipboard();

    boolean canPaste();

    void paste();
}

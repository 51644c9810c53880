package unnamed;

/**
 * The commands of a clip launcher: inserting copied content at a slot index.
 */
public interface LauncherCommands {

    void insertAt(int index, ContentCopier content);
}

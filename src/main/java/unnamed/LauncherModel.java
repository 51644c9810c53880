package unnamed;

/**
 * The clip launcher of a document: what copies content into its slots, and its commands.
 */
public interface LauncherModel {

    ContentCopier getContentCopier();

    LauncherCommands getCommands();

    /** A copier of the launcher's selected content (getContentCopier, under the name the paste calls). */
    default ContentCopier createCopier() {
        return getContentCopier();
    }
}

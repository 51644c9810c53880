package unnamed;

/**
 * The clip launcher of a document: what copies content into its slots, and its commands.
 */
public interface LauncherModel {

    ContentCopier getContentCopier();

    LauncherCommands getCommands();
}

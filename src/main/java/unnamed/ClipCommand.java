package unnamed;

/**
 * A command run on a clip editor's items: it hands the value, option and mode back to the
 * editor, and tells the callback when done.
 */
public class ClipCommand extends CommandHolder {

    final ClipEditorBase editor;
    final boolean flag;
    final double value;
    final int option;
    final int mode;
    final Completion callback;

    public ClipCommand(final ClipEditorBase editor, final Project project, final boolean flag, final double value,
        final int option, final int mode, final Completion callback) {
        super(project);
        this.editor = editor;
        this.flag = flag;
        this.value = value;
        this.option = option;
        this.mode = mode;
        this.callback = callback;
    }
}

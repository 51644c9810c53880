package unnamed;

import java.util.List;

/**
 * Hears the clip items that a clipboard paste loaded (or that the clipboard view hands back) and
 * puts them in: into a track group for a clipboard paste action, or through the paste command's
 * target for a paste command held by a project.
 */
public class PasteCallback implements Callback2 {
    private final ClipboardActionBase action;
    private final TypedTreeGroup group;
    private final ClipboardPasteAction2 command;
    private final Project project;
    private final boolean replace;
    private final boolean select;
    private final boolean copy;
    private final boolean release;

    /**
     * @param replace whether the pasted items replace the content they cover
     * @param select whether the group is selected after the paste
     * @param copy whether copies of the items are pasted (ItemLists.copy) rather than the list itself
     */
    public PasteCallback(ClipboardActionBase action, TypedTreeGroup group, boolean replace, boolean select, boolean copy) {
        this.action = action;
        this.group = group;
        this.command = null;
        this.project = null;
        this.replace = replace;
        this.select = select;
        this.copy = copy;
        this.release = false;
    }

    /**
     * @param release whether the project lets go of the command once its target ran the paste
     */
    public PasteCallback(ClipboardPasteAction2 command, Project project, boolean release) {
        this.action = null;
        this.group = null;
        this.command = command;
        this.project = project;
        this.replace = false;
        this.select = false;
        this.copy = false;
        this.release = release;
    }

    @Override
    public void onResult(Object result) {
        if (group != null) {
            List items = (List) result;
            if (copy) {
                items = ItemLists.copy(items, group);
            }
            group.paste(items, group.getOptions(), replace, null, null, action);
            if (select) {
                group.select();
            }
            return;
        }
        // The command's target was told of the locations when the paste began; it now runs.
        command.getTarget().apply((Callback2) null);
        if (release) {
            releaseCommand();
        }
    }

    @Override
    public void onError(Exception error) {
        if (group != null) {
            // The paste did not happen: the action stays not done, and the error is logged.
            Asserts.LOG.error("Paste into " + group.getName() + " failed: " + error);
            return;
        }
        project.showError(error.getMessage() != null ? error.getMessage() : error.toString());
        releaseCommand();
    }

    private void releaseCommand() {
        if (project.getPendingCommand() == command) {
            project.clearPendingCommand();
        } else {
            command.onDetach();
        }
    }
}

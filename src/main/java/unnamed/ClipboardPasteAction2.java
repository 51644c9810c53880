/*
 * A paste command into a target. execute turns the items into locations for beginPaste, then asks
 * the project to load the clips named by the items, with PasteCallback handling the load.
 * Detaching marks the command disposed and deactivates every member of the target's group.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.clip.ClipBase;

import java.util.List;

public class ClipboardPasteAction2 extends CommandHolder {
    final PasteTarget target;
    private final List items;
    boolean disposed;

    public ClipboardPasteAction2(PasteTarget target, List items) {
        // The command's project is the target's nearest Project ancestor, so the target must
        // already sit under one when the command is built.
        super((Project) target.getAncestor(Project.class));
        this.target = target;
        this.items = items;
    }

    public PasteTarget getTarget() {
        return target;
    }

    public List getItems() {
        return items;
    }

    @Override
    public void execute() {
        List clipboardLocations = ClipboardItems.toLocations(items);
        target.beginPaste(clipboardLocations, this);
        String[] clipboardHashes = ClipBase.toNames(items);
        Project project = getProject();
        project.loadClips(clipboardHashes, new PasteCallback(this, project, true));
    }

    @Override
    public void onDetach() {
        disposed = true;
        for (PasteTarget member : (List<PasteTarget>) target.getGroup().getMembers())
            member.setActive(false);
    }
}

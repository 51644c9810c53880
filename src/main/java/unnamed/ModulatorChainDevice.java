/*
 * A container whose children are HostContext entries, each of which may reference a clip editor.
 * Point changes and removals addressed by a Locator are forwarded to whatever item each referenced
 * editor looks up, while insertions are ignored. Removing or clearing children also updates the
 * owning Track2's launcher.
 */
package unnamed;

import java.util.List;

public class ModulatorChainDevice extends ContainerBase implements com.drarovan.ramona.core.CoreNode, OwnedObject {

    /**
     * Construction runs initModulatorChain, then finishCreate, then the validity check, in that
     * order.
     */
    public static ModulatorChainDevice create() {
        ModulatorChainDevice result = new ModulatorChainDevice();
        result.initModulatorChain();
        result.finishCreate();
        assert Asserts.check(result.isValid());
        return result;
    }

    protected ModulatorChainDevice() {
    }

    protected final void initModulatorChain() {
        super.initContainer();
        initialize();
    }

    public Track2 getTrack() {
        return (Track2) findOf(Track2.class);
    }

    @Override
    public void applyPointValue(final Locator locator, final PresetCollection changeContext, final double x, final double y) {
        // Requires an enclosing Project and reads the selection model from its state.
        final Project project = (Project) findOf(Project.class);
        final SelectionModel selectionModel = project.getState().getSelectionModel();
        final List<HostContext> selection = selectionModel.getSelectedItems();
        for (final HostContext context : (List<HostContext>) getChildren()) {
            final ClipEditorBase reference = context.getReference();
            if (reference != null) {
                // Point changes reach only contexts in the selection list or the primary item, so
                // the primary counts even when the list omits it.
                if (selection.contains(context) || selectionModel.getPrimary() == context) {
                    final ReferencedItem lookup = reference.lookup(locator, changeContext, false);
                    if (lookup != null) {
                        lookup.setPoint(x, y, null);
                    }
                }
            }
        }
    }

    @Override
    public void applyInsert(final Locator locator, final PresetCollection changeContext) {
    }

    @Override
    public void applyRemove(final Locator locator, final PresetCollection changeContext) {
        for (final HostContext context : (List<HostContext>) getChildren()) {
            final ClipEditorBase reference = context.getReference();
            if (reference != null) {
                // Removal, unlike point changes, ignores selection: every referenced editor's
                // matching item is marked removed under that editor's owner ID.
                final ReferencedItem lookup = reference.lookup(locator, changeContext, false);
                if (lookup != null) {
                    lookup.markRemoved(reference.getOwnerId(), true);
                }
            }
        }
    }

    @Override
    protected void doRemoveChild(final HostContext child, final int index, final boolean removeClip) {
        final ClipEditorBase reference = child.getReference();
        if (reference != null) {
            final Track2 track = getTrack();
            if (track != null) {
                // The clip leaves the launcher only when asked, but the launcher is refreshed
                // either way, before the base class drops the child; with no reference or no track
                // only the base call runs.
                if (removeClip) {
                    track.removeLauncherClip((PaintTarget) reference, false);
                }
                track.refreshLauncher();
            }
        }
        super.doRemoveChild(child, index, removeClip);
    }

    /**
     * Scans from the end: with references [set, null, set, null] it returns 2, and with no
     * references or no children it returns -1.
     */
    public int lastOccupiedIndex() {
        for (int i = getChildCount() - 1; i >= 0; --i) {
            if (getChild(i).getReference() != null) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void clearChildren() {
        super.clearChildren();
        if (getTrack() != null) {
            getTrack().refreshLauncher();
        }
    }
}

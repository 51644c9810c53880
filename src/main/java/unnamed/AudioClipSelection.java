/*
 * Bounce job over a selection of clips and groups. The constructor turns each selected item into a
 * bounce task. When bouncing completes, the results are applied in one transaction. That
 * transaction also removes from the clip bank the clip that each range task produced, telling the
 * optional listener at each step.
 */
package unnamed;

import com.drarovan.ramona.core.MessageWriter;
import com.drarovan.ramona.core.Transaction;
import java.util.Collection;
import java.util.List;

public class AudioClipSelection extends AudioBounceJob {
    private final Collection clips;
    private final ListenerType listener;

    public AudioClipSelection(final Collection clips, final ListenerType listener) {
        // The owning project is taken from the first item, so an empty collection throws
        // NoSuchElementException here. Items from other projects are only detected later by
        // checkProject.
        super(((TreeItem) clips.iterator().next()).getOwnerProject());
        this.clips = clips;
        this.listener = listener;
        // Clip editors get a clip bounce task. Every other item must be a TreeGroup, bounced as
        // the span between its start and end time on its lane's track.
        for (final TreeItem item : (Collection<TreeItem>) clips) {
            if (item instanceof ClipEditorBase) {
                this.addTask(new ClipBounceTask((ClipEditorBase) item));
            }
            else {
                assert Asserts.verify(item instanceof TreeGroup);
                final TreeGroup group = (TreeGroup) item;
                this.addTask(new RangeBounceTask(group.getLane().getTrack(), group.getStartTime(), group.getEndTime()));
            }
        }
    }

    @Override
    protected BounceKind createRenderSettings() {
        return BounceKind.AUDIO_CLIP;
    }

    @Override
    public String getBounceName() {
        return Naming.getNamer().formatClips(this.clips);
    }

    @Override
    protected void onBounceComplete() {
        final com.drarovan.ramona.core.ProductDefinition trans = new BounceTransaction(this);
        // Nothing further happens, listener callbacks included, unless the transaction is
        // accepted. Commit comes only after every range clip has been removed.
        if (this.applyAction(trans)) {
            if (listener != null) {
                listener.onComplete();
            }
            final List tasks = this.getTasks();
            // Only range tasks are handled here; clip bounce tasks in the list are skipped.
            for (final Object item : tasks) {
                if (!(item instanceof RangeBounceTask)) {
                    continue;
                }
                final RangeBounceTask task = (RangeBounceTask) item;
                final ArrangerClip clip = task.getClip();
                final Track2 devices = clip.getAutomationOwner();
                // The clip's target is cleared before the clip leaves its owner's clip bank.
                clip.setTarget((MidiNoteTarget) null);
                devices.getOwner().getClipBank().remove(clip);
                if (listener != null) {
                    listener.onClipRemoved(clip);
                }
            }
            trans.commit();
        }
    }

    /**
     * Closes the writer as soon as one clip belongs to a project other than the job's, then stops.
     * When every clip is in the job's project, the writer is left open.
     */
    private void checkProject(final MessageWriter msn) {
        final Project project = this.getProject();
        for (final TreeItem clip : (Collection<TreeItem>) this.clips) {
            if (clip.getOwnerProject() != project) {
                msn.close();
                return;
            }
        }
    }

    /**
     * Static bridge that lets other code in the package run the private project check on a given
     * selection.
     */
    static void access$1400(final AudioClipSelection selection, final MessageWriter msn) {
        selection.checkProject(msn);
    }
}

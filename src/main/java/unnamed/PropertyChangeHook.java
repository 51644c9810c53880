/*
 * Hook that refreshes a note track's state just before a property changes, if the track accepts
 * that target and owner.
 */
package unnamed;

import com.drarovan.ramona.core.ChangeHook;
import com.drarovan.ramona.core.Gig;

class PropertyChangeHook extends ChangeHook
{
    final NoteTrackBase track;

    PropertyChangeHook(final NoteTrackBase track) {
        super();
        this.track = track;
    }

    @Override
    protected void aboutToChangeProperty(final PropertyTarget target, final Gig owner) {
        if (this.track.isAcceptedTarget(target, owner)) {
            this.track.refreshState();
        }
    }
}

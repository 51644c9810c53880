/*
 * Solo parameter that reads and writes the solo flag on an audio clip event's track state. Its
 * Group overloads cast to AudioClipEvent, so any other group type throws ClassCastException.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

class TrackSoloParameter extends SoloParameterBase {
    final TrackSoloOwner owner;

    TrackSoloParameter(TrackSoloOwner owner) {
        this.owner = owner;
    }

    public boolean isSoloed(AudioClipEvent selection) {
        return selection.getTrackState().isSoloed();
    }

    protected void setSoloed(AudioClipEvent selection, boolean enabled) {
        selection.getTrackState().setSoloed(enabled);
    }

    @Override
    protected void setSoloed(Group group, boolean enabled) {
        // Calls the typed overload, which writes the track state directly.
        setSoloed((AudioClipEvent) group, enabled);
    }

    @Override
    public boolean isSoloed(Group group) {
        return isSoloed((AudioClipEvent) group);
    }
}

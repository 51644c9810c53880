/*
 * Listens for hybrid-type changes on a note track and updates the track's state, audio and
 * instrument flags to match.
 */
package unnamed;

class HybridStateListener implements EventHandler
{
    final NoteTrackBase track;

    HybridStateListener(final NoteTrackBase track) {
        this.track = track;
    }

    public void onEvent(final ValuePair3 event) {
        // The event's first element must be an EntryKey; anything else fails the cast.
        final EntryKey hybridType = (EntryKey)event.getFirst();
        this.track.stateProperty.setBoolValue(this.track.isHybridType(hybridType));
        final boolean notInstrumentTrack = this.track.isNotInstrumentTrack();
        final boolean notAudioTrack = this.track.isNotAudioTrack();
        // hasAudio takes the not-instrument result and hasInstrument takes the not-audio result.
        this.track.hasAudio.setBoolValue(notInstrumentTrack);
        this.track.hasInstrument.setBoolValue(notAudioTrack);
    }

    @Override
    public void eventOccurred(final Object o) {
        this.onEvent((ValuePair3)o);
    }
}

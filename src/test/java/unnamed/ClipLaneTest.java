package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The clip lane of a track (its timeline's clip track) holds the track's clips and knows the keys
 * their notes are on, also of notes added after the clip was placed, so that a clip leaves the
 * lane again with its lanes released.
 */
class ClipLaneTest {

    @Test
    void aClipWithNotesMovesFromOneTracksLaneToAnothers() {
        final TypedTreeGroup group = GroupTrackNode.create();
        final Track2 lead = group.createTrack(TrackContentType.INSTRUMENT);
        final Track2 bass = group.createTrack(TrackContentType.INSTRUMENT);
        final Track3 leadLane = (Track3) lead.getTimeline().getClipLane();
        final Track3 bassLane = (Track3) bass.getTimeline().getClipLane();
        assertSame(lead, leadLane.getOwnerTrack());

        final NoteClip clip = lead.createNoteClip(4.0, 4.0);
        final Object noSelection = null;
        clip.insertNote(0.0, 1.0, 0, 60, 0.8f, noSelection);
        clip.insertNote(1.0, 1.0, 0, 64, 0.8f, noSelection);
        assertEquals(List.of(clip), lead.getClips());
        assertEquals(2, leadLane.getNoteLanes().size());

        bassLane.attachClip(clip);

        assertTrue(lead.getClips().isEmpty());
        assertEquals(0, leadLane.getNoteLanes().size());
        assertEquals(List.of(clip), bass.getClips());
        assertEquals(2, bassLane.getNoteLanes().size());
        assertTrue(clip.belongsTo(bassLane));
    }
}

package unnamed;

import com.drarovan.flt.app.MidiFileExport;
import com.drarovan.flt.app.StudioApplication;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * What the file browsers do with their items.
 */
final class BrowserItemActions {
    private BrowserItemActions() {
    }

    /**
     * Uses the selected items of a file browser: the files among them are opened in the
     * application, as files given on the command line are; folders and other items are passed by.
     */
    static void useItems(final Object browser, final Set<Object> items) {
        final List<File> files = new ArrayList<File>();
        for (final Object item : items) {
            if (item instanceof File && !((File) item).isDirectory()) {
                files.add((File) item);
            }
        }
        if (!files.isEmpty()) {
            StudioApplication.getInstance().openCollection(files);
        }
    }

    /**
     * Writes the clip pasted into the file browser to the file: its notes as a MIDI file, times
     * from the clip's start.
     */
    static void insertFile(final Object browser, final PaintTarget clip, final File file) {
        write(clip.getClip(), 0.0, 0.0, Double.POSITIVE_INFINITY, file);
    }

    /**
     * Writes the part of the track's clip that lies from time for duration beats to the file as a
     * MIDI file, times from time.
     */
    static void insertFile(final Object browser, final MidiNoteTarget track, final double time, final double duration,
            final File file) {
        final ArrangerClip clip = track instanceof ClipEditTarget ? ((ClipEditTarget) track).getClip() : null;
        if (clip != null) {
            write(clip.getLaneContainer(), clip.getStartTime(), time, time + duration, file);
        }
    }

    /**
     * Loads the file dropped on a device container into it, as the container loads a preset from
     * its path.
     */
    static void insertFile(final Object browser, final TrackContainer container, final File file) {
        container.loadPreset(file.getPath());
    }

    /**
     * Loads the device file dropped on a device chain into the chain's set, after the devices it
     * holds.
     */
    static void insertFile(final Object browser, final DeviceChainTarget chain, final File file) {
        chain.getParams().insert(file.getPath(), true, null);
    }

    /**
     * Writes the notes that the group's tracks (its master track and its main tracks) play from
     * start to end (beats) to the file as a MIDI file, times from start.
     */
    static void insertFile(final Object browser, final com.drarovan.flt.document.core.iface.GroupTrack group,
            final double start, final double end, final File file) {
        final Set<Track2> tracks = new java.util.LinkedHashSet<Track2>();
        if (group.getGroupMasterTrack() != null) {
            tracks.add(group.getGroupMasterTrack());
        }
        if (group instanceof TypedTreeGroup) {
            for (final Object track : ((TypedTreeGroup) group).getMainTracks()) {
                if (track instanceof Track2) {
                    tracks.add((Track2) track);
                }
            }
        }
        final List<Object> clips = new ArrayList<Object>();
        for (final Track2 track : tracks) {
            clips.addAll(track.getClips());
        }
        try {
            MidiFileExport.writeNotes(clips, start, end, file);
        } catch (java.io.IOException e) {
            Assertions3.LOGGER.report(e);
        }
    }

    /**
     * Writes the note clip of the launcher slot pasted into the file browser to the file as a MIDI
     * file, times from the clip's start: the slot's clip when the slot is one, as the clip form does.
     */
    static void insertFile(final Object browser, final ClipSlotTarget slot, final File file) {
        if (slot instanceof PaintTarget) {
            insertFile(browser, (PaintTarget) slot, file);
        } else if (slot instanceof Clip) {
            write(((Clip) slot).getLaneContainer(), 0.0, 0.0, Double.POSITIVE_INFINITY, file);
        }
    }

    private static void write(final AbstractLaneContainer lanes, final double clipStart, final double from,
            final double to, final File file) {
        try {
            MidiFileExport.writeNotes(lanes, clipStart, from, to, file);
        } catch (java.io.IOException e) {
            Assertions3.LOGGER.report(e);
        }
    }
}

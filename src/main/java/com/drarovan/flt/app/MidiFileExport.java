package com.drarovan.flt.app;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.MetaMessage;
import javax.sound.midi.MidiEvent;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.Sequence;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Track;

import unnamed.AbstractDocumentView;
import unnamed.AbstractLaneContainer;
import unnamed.Assertions3;
import unnamed.Clip;
import unnamed.InstrumentNote;
import unnamed.Lane;
import unnamed.Project;
import unnamed.Track2;
import unnamed.UiDispatcher;

/**
 * Exports the notes of a project to a standard MIDI file (type 1): one MIDI track per track of the
 * project, at the project's tempo. The notes are read on the calling thread, the file is written
 * on a thread of its own, and the completion runs on the UI thread once the file is written.
 */
public class MidiFileExport {
    /** Ticks per quarter note (one beat) of the written file. */
    private static final int RESOLUTION = 480;

    private final AbstractDocumentView document;
    private final File file;
    private final Runnable completion;

    public MidiFileExport(final AbstractDocumentView document, final File file, final Runnable completion) {
        this.document = document;
        this.file = file;
        this.completion = completion;
    }

    /** Reads the notes of the document's project and writes the file in the background. */
    public void start() {
        final Project project = document.getProject();
        if (project == null) {
            return;
        }
        final Sequence sequence;
        try {
            sequence = createSequence(project);
        } catch (InvalidMidiDataException e) {
            Assertions3.LOGGER.report(e);
            return;
        }
        final Thread writer = new Thread(() -> {
            try {
                MidiSystem.write(sequence, 1, file);
                if (completion != null) {
                    UiDispatcher.invokeLater(completion);
                }
            } catch (IOException e) {
                Assertions3.LOGGER.report(e);
            }
        }, "MIDI file export");
        writer.setDaemon(true);
        writer.start();
    }

    private static Sequence createSequence(final Project project) throws InvalidMidiDataException {
        final Sequence sequence = new Sequence(Sequence.PPQ, RESOLUTION);
        final Track tempoTrack = sequence.createTrack();
        // Microseconds per quarter note, in three bytes.
        final int tempo = (int) Math.round(60000000.0 / project.getSettings().getTempo());
        tempoTrack.add(new MidiEvent(new MetaMessage(0x51,
                new byte[] { (byte) (tempo >> 16), (byte) (tempo >> 8), (byte) tempo }, 3), 0));
        for (final Object item : project.getTracks(true)) {
            if (!(item instanceof Track2)) {
                continue;
            }
            final Track2 track = (Track2) item;
            final List<MidiEvent> events = new ArrayList<>();
            for (final Object clipObject : track.getClips()) {
                if (clipObject instanceof Clip) {
                    addNotes((Clip) clipObject, events);
                }
            }
            if (events.isEmpty()) {
                continue;
            }
            final Track midiTrack = sequence.createTrack();
            final String name = track.getDisplayName();
            if (name != null) {
                final byte[] text = name.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                midiTrack.add(new MidiEvent(new MetaMessage(0x03, text, text.length), 0));
            }
            for (final MidiEvent event : events) {
                midiTrack.add(event);
            }
        }
        return sequence;
    }

    /**
     * The note on and off events of the notes in the clip's lanes, each at its own key and channel;
     * note times are beats from the start of the clip. A clip plays the notes that start within its
     * length, up to its end.
     */
    private static void addNotes(final Clip clip, final List<MidiEvent> events) throws InvalidMidiDataException {
        final AbstractLaneContainer container = clip.getLaneContainer();
        if (container == null) {
            return;
        }
        final double clipStart = clip.getStartTime();
        final double length = clip.getLength();
        for (final Object laneObject : container.getLanes()) {
            final Lane lane = (Lane) laneObject;
            for (final Object element : lane.getElements()) {
                if (!(element instanceof InstrumentNote)) {
                    continue;
                }
                final InstrumentNote note = (InstrumentNote) element;
                final int key = note.getKey();
                final int channel = note.getChannel() & 0x0f;
                if (key < 0 || key > 127 || note.getStartTime() >= length) {
                    continue;
                }
                final long on = toTicks(clipStart + note.getStartTime());
                final long off = Math.max(on + 1, toTicks(clipStart + Math.min(note.getEndTime(), length)));
                final int velocity = Math.max(1, Math.min(127, (int) Math.round(note.getVelocity() * 127)));
                final int release = Math.max(0, Math.min(127, (int) Math.round(note.getReleaseVelocity() * 127)));
                events.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, channel, key, velocity), on));
                events.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, channel, key, release), off));
            }
        }
    }

    /**
     * Writes the notes of the lanes that start from the time from (beats, inclusive) to the time
     * to (exclusive) to the file as a standard MIDI file; note times are the clip's start plus the
     * note's own time, and the file starts at from.
     */
    public static void writeNotes(final AbstractLaneContainer container, final double clipStart, final double from,
            final double to, final File file) throws IOException {
        final Sequence sequence;
        try {
            sequence = new Sequence(Sequence.PPQ, RESOLUTION);
            addNotesInRange(container, clipStart, from, to, sequence.createTrack());
        } catch (InvalidMidiDataException e) {
            throw new IOException(e);
        }
        MidiSystem.write(sequence, 0, file);
    }

    /**
     * Writes the notes of the clips (those with lanes) that start from the time from (beats,
     * inclusive) to the time to (exclusive) to the file as one track of a standard MIDI file; the
     * file starts at from.
     */
    public static void writeNotes(final List clips, final double from, final double to, final File file)
            throws IOException {
        final Sequence sequence;
        try {
            sequence = new Sequence(Sequence.PPQ, RESOLUTION);
            final Track midiTrack = sequence.createTrack();
            for (final Object clipObject : clips) {
                if (clipObject instanceof Clip) {
                    final Clip clip = (Clip) clipObject;
                    addNotesInRange(clip.getLaneContainer(), clip.getStartTime(), from, to, midiTrack);
                }
            }
        } catch (InvalidMidiDataException e) {
            throw new IOException(e);
        }
        MidiSystem.write(sequence, 0, file);
    }

    /** Adds the note events of the lanes' notes that start in from..to, times from from. */
    private static void addNotesInRange(final AbstractLaneContainer container, final double clipStart,
            final double from, final double to, final Track midiTrack) throws InvalidMidiDataException {
        if (container == null) {
            return;
        }
        for (final Object laneObject : container.getLanes()) {
            for (final Object element : ((Lane) laneObject).getElements()) {
                if (!(element instanceof InstrumentNote)) {
                    continue;
                }
                final InstrumentNote note = (InstrumentNote) element;
                final int key = note.getKey();
                final double start = clipStart + note.getStartTime();
                if (key < 0 || key > 127 || start < from || start >= to) {
                    continue;
                }
                final int channel = note.getChannel() & 0x0f;
                final long on = toTicks(start - from);
                final long off = Math.max(on + 1, toTicks(clipStart + note.getEndTime() - from));
                final int velocity = Math.max(1, Math.min(127, (int) Math.round(note.getVelocity() * 127)));
                final int release = Math.max(0, Math.min(127, (int) Math.round(note.getReleaseVelocity() * 127)));
                midiTrack.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_ON, channel, key, velocity), on));
                midiTrack.add(new MidiEvent(new ShortMessage(ShortMessage.NOTE_OFF, channel, key, release), off));
            }
        }
    }

    private static long toTicks(final double beats) {
        return Math.max(0, Math.round(beats * RESOLUTION));
    }
}

/*
 * Pad mode that turns an 8x8 pad grid into a note player in one of four layouts and lights the
 * pads and buttons to match. Two fields drive it: mode picks the layout, and octaveOffset, kept
 * within 0 to 7 and starting at 3, shifts it by octaves. refreshKeyTable rebuilds the keyboard's
 * table from incoming pad notes to played notes and must run after either field changes.
 * updateDisplay recolors the pads from the same mapping and from the notes now playing.
 */
package unnamed;

import com.drarovan.extension.controller.api.CursorTrack;
import com.drarovan.extension.controller.api.PlayingNoteArrayValue;

public final class PadGridLayout extends PadMode {
    private final RgbColor colorBlue = new RgbColor(0.0f, 0.0f, 1.0f);
    private final RgbColor colorBlueDim = new RgbColor(0.0f, 0.0f, 0.2f);
    private final RgbColor colorGreen = new RgbColor(0.0f, 1.0f, 0.0f);
    private final RgbColor colorGreenDim = new RgbColor(0.0f, 0.2f, 0.0f);

    private static final RgbColor colorAccent = RgbColor.fromRgb(11, 100, 63);
    private static final RgbColor colorAccentDim = RgbColor.scaled(colorAccent, 0.2f);
    private static final RgbColor colorAccentAlt = RgbColor.fromRgb(11, 100, 63);

    private static final RgbColor colorWhite = RgbColor.fromRgb(255, 240, 240);
    private static final RgbColor colorOff = RgbColor.fromRgb(40, 40, 40);
    private static final RgbColor colorPlaying = RgbColor.fromRgb(0, 255, 0);
    private static final RgbColor colorBlank = RgbColor.OFF;

    // @formatter:off
    static final RgbColor[] keyColors = new RgbColor[] {
        colorAccentAlt,
        RgbColor.DARK, colorWhite,
        RgbColor.DARK, colorWhite, colorWhite,
        RgbColor.DARK, colorWhite,
        RgbColor.DARK, colorWhite,
        RgbColor.DARK, colorWhite,
    };

    /**
     * Semitone offsets for a pair of rows. Even rows use the first eight, a major scale plus the
     * octave. Odd rows use the last eight, where -1 marks pads with no note.
     */
    private static final int[] NOTE_OFFSETS = new int[]{
        0, 2, 4, 5, 7, 9, 11, 12,
        -1, 1, 3, -1, 6, 8, 10, -1
    };
    // @formatter:on

    private int octaveOffset = 3;
    /**
     * Layout in use; setModeFromButton maps button indices 7, 6, 5 and 4 to NOVATION, PUSH, LINE
     * and KEYBOARD.
     */
    private NoteLayoutMode mode = NoteLayoutMode.NOVATION;

    public PadGridLayout(PadController surface) {
        super(surface);
    }

    @Override
    public void onActivate() {
        refreshKeyTable();
        // Paired with the unsubscribe in onDeactivate, which also puts back the default key table.
        host.getTrack().playingNotes().subscribe();
    }

    @Override
    public void onDeactivate() {
        super.onDeactivate();
        host.getKeyboard().setKeyTranslationTable(PadController.DEFAULT_KEY_TABLE);
        host.getTrack().playingNotes().unsubscribe();
    }

    @Override
    public void updateShiftIndicator() {
        host.getSideButton(5).setColor(host.isShiftHeld() ? colorAccent : colorAccentDim);
    }

    @Override
    public void updateDisplay() {
        super.updateDisplay();

        final CursorTrack track = host.getTrack();
        // KEYBOARD and any other mode fall to the default branch and use the scale grid. PUSH and
        // LINE use rows whose index starts 3 and 7 apart.
        switch (mode) {
        case NOVATION:
            updateNoteGridLive();
            break;
        case PUSH:
            updateNoteGridStep(3);
            break;
        case LINE:
            updateNoteGridStep(7);
            break;
        default:
            updateNoteGridScale();
            break;
        }

        // Mode buttons 7 to 4 are bright for the active layout and dim otherwise, matching
        // setModeFromButton; buttons 0 to 3 are cleared.
        host.getModeButton(7).setColor(mode == NoteLayoutMode.NOVATION ? colorAccent : colorAccentDim);
        host.getModeButton(6).setColor(mode == NoteLayoutMode.PUSH ? colorAccent : colorAccentDim);
        host.getModeButton(5).setColor(mode == NoteLayoutMode.LINE ? colorAccent : colorAccentDim);
        host.getModeButton(4).setColor(mode == NoteLayoutMode.KEYBOARD ? colorAccent : colorAccentDim);

        for (int i = 0; i < 4; i++) {
            host.getModeButton(i).clear();
        }

        // Side buttons 0 and 1 are bright while the octave offset can still rise or fall, the
        // limits that onStepDown and onStepUp enforce. Buttons 2 and 3 show whether a previous or
        // next track exists.
        host.getSideButton(0).setColor(octaveOffset < 7 ? colorBlue : colorBlueDim);
        host.getSideButton(1).setColor(octaveOffset > 0 ? colorBlue : colorBlueDim);

        host.getSideButton(2).setColor(track.hasPrevious().get() ? colorGreen : colorGreenDim);
        host.getSideButton(3).setColor(track.hasNext().get() ? colorGreen : colorGreenDim);
    }

    private void updateNoteGridLive() {
        final PlayingNoteArrayValue playing = host.getTrack().playingNotes();
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                final PadButton pad = host.getPad(x, y);
                // Rows are five semitones apart: with octaveOffset 3, pad (2, 1) plays 36 + 2 + 5
                // = 43.
                final int note = linearNote(x, y);
                final int noteIndex = note % 12;
                if (note < 0 || note > 127) {
                    pad.setColor(colorBlank);
                } else {
                    if (playing.isNotePlaying(note)) {
                        pad.setColor(colorPlaying);
                    } else {
                        // Multiples of 12 take the host's root color. Other notes take keyColors
                        // by semitone, where the sharps 1, 3, 6, 8 and 10 are dark and the rest
                        // are white.
                        if (note % 12 == 0) {
                            pad.setColor(host.getRootColor());
                        } else {
                            pad.setColor(keyColors[noteIndex]);
                        }
                    }
                }
            }
        }
    }

    private void updateNoteGridScale() {
        final PlayingNoteArrayValue playing = host.getTrack().playingNotes();
        final MusicalScale scale = host.getScale();
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                // Uses the same offset that noteAt reads. A gap is cleared; otherwise a playing
                // note beats the root, the root beats an in-scale white pad, and out-of-scale pads
                // are dimmed.
                final int offset = NOTE_OFFSETS[x + 8 * (y % 2)];
                final int note = noteAt(x, y);
                if (offset == -1) {
                    host.getPad(x, y).clear();
                } else if (playing.isNotePlaying(note)) {
                    host.getPad(x, y).setColor(colorPlaying);
                } else if (offset % 12 == host.getRoot()) {
                    host.getPad(x, y).setColor(host.getRootColor());
                } else if (scale.contains(host.getRoot(), offset)) {
                    host.getPad(x, y).setColor(colorWhite);
                } else {
                    host.getPad(x, y).setColor(colorOff);
                }
            }
        }
    }

    private void updateNoteGridStep(int step) {
        final MusicalScale scale = host.getScale();
        final int size = scale.getSize();
        final PlayingNoteArrayValue playing = host.getTrack().playingNotes();
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                final PadButton pad = host.getPad(x, y);
                // Each row's index starts step past the previous row's; the index goes to the
                // scale together with the root and the octave offset.
                final int index = x + step * y;
                final int note = scale.noteAt(host.getRoot(), octaveOffset, index);
                if (note < 0 || note > 127) {
                    pad.clear();
                } else {
                    if (playing.isNotePlaying(note)) {
                        pad.setColor(colorPlaying);
                    } else {
                        // Indices that are multiples of the scale size take the root color; with
                        // size 7 and step 3, pad (1, 2) has index 7 and is lit as root.
                        if (index % size == 0) {
                            pad.setColor(host.getRootColor());
                        } else {
                            pad.setColor(colorWhite);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onStepUp() {
        if (octaveOffset > 0) {
            // Step up lowers the offset and step down raises it, each bounded to 0..7. Both
            // rebuild only the key table, not the pad colors.
            octaveOffset--;
            refreshKeyTable();
        }
    }

    @Override
    public void onStepDown() {
        if (octaveOffset < 7) {
            octaveOffset++;
            refreshKeyTable();
        }
    }

    private final void refreshKeyTable() {
        switch (mode) {
        case NOVATION:
            buildLinearKeyTable();
            break;
        case PUSH:
            buildPushKeyTable();
            break;
        case LINE:
            buildKeyTable(7);
            break;
        case KEYBOARD:
            buildOctaveKeyTable();
            break;
        }
    }

    /**
     * Rebuilds the table and then recolors the pads, so the key mapping and the lights change
     * together.
     */
    final void refreshAndDisplay() {
        refreshKeyTable();
        updateDisplay();
    }

    /**
     * Returns -1 for gap pads and for notes above 127. Each pair of rows spans one octave: with
     * octaveOffset 3, pad (2, 3) uses offset 3 and gives 3 + 12 + 36 = 51.
     */
    private int noteAt(int x, int y) {
        final int offset = NOTE_OFFSETS[x + 8 * (y % 2)];
        if (offset == -1) {
            return -1;
        }
        int note = offset + 12 * (y / 2) + 12 * octaveOffset;
        if (note > 127) {
            note = -1;
        }
        assert Checks.check(note >= -1);
        assert Checks.check(note < 128);
        return note;
    }

    private void buildOctaveKeyTable() {
        final MusicalScale scale = host.getScale();
        final Integer[] keyTranslationTable = new Integer[128];
        for (int i = 0; i < 128; i++) {
            if (i < 11 || i % 10 == 0 || i % 10 == 9 || i > 89) {
                keyTranslationTable[i] = -1;
                continue;
            }
            // Pad note 11 is pad (0, 0) and 88 is pad (7, 7): the tens digit gives the row and the
            // units digit the column.
            final int x = i % 10 - 1;
            final int y = i / 10 - 1;
            final int offset = NOTE_OFFSETS[x + 8 * (y % 2)];
            final int note = noteAt(x, y);

            if (note == -1) {
                keyTranslationTable[i] = -1;
            } else if (scale.contains(host.getRoot(), offset)) {
                keyTranslationTable[i] = note;
            } else {
                keyTranslationTable[i] = -1;
            }
        }

        host.getKeyboard().setKeyTranslationTable(keyTranslationTable);
    }

    private int stepNote(int step, int x, int y) {
        return host.getScale().noteAt(host.getRoot(), octaveOffset, x + step * y);
    }

    private void buildLinearKeyTable() {
        final Integer[] keyTranslationTable = new Integer[128];
        for (int i = 0; i < 128; i++) {
            if (i < 11 || i % 10 == 0 || i % 10 == 9 || i > 89) {
                // X is 1..8 on a 10-width grid;
                // out of range is anything below MIDI 11 and above MIDI 89
                keyTranslationTable[i] = -1;
                continue;
            }
            final int x = i % 10 - 1;
            final int y = i / 10 - 1;
            final int note = linearNote(x, y);
            keyTranslationTable[i] = (note < 128) ? note : -1;
        }
        host.getKeyboard().setKeyTranslationTable(keyTranslationTable);
    }

    private int linearNote(int x, int y) {
        return octaveOffset * 12 + x + 5 * y;
    }

    private void buildPushKeyTable() {
        buildKeyTable(3);
    }

    private void buildKeyTable(int step) {
        final Integer[] keyTranslationTable = new Integer[128];
        for (int i = 0; i < 128; i++) {
            if (i < 11 || i % 10 == 0 || i % 10 == 9 || i > 89) {
                keyTranslationTable[i] = -1;
                continue;
            }
            // Uses the same index as updateNoteGridStep, so each pad plays the note its light was
            // chosen for.
            final int note = stepNote(step, i % 10 - 1, i / 10 - 1);
            keyTranslationTable[i] = (note < 128) ? note : -1;
        }
        host.getKeyboard().setKeyTranslationTable(keyTranslationTable);
    }

    @Override
    public void onSelectPrevious() {
        // With shift held, the track cursor jumps to the first track instead of stepping back;
        // onSelectNext does the same with the last track.
        if (host.isShiftHeld()) {
            host.getTrack().selectFirst();
        } else {
            host.getTrack().selectPrevious();
        }
    }

    @Override
    public void onSelectNext() {
        if (host.isShiftHeld()) {
            host.getTrack().selectLast();
        } else {
            host.getTrack().selectNext();
        }
    }

    @Override
    public void setModeFromButton(int index) {
        // Indices outside 4..7 keep the current mode, yet the table is still rebuilt; this method
        // does not recolor the pads.
        switch (index) {
        case 7:
            mode = NoteLayoutMode.NOVATION;
            break;
        case 6:
            mode = NoteLayoutMode.PUSH;
            break;
        case 5:
            mode = NoteLayoutMode.LINE;
            break;
        case 4:
            mode = NoteLayoutMode.KEYBOARD;
            break;
        }
        refreshKeyTable();
    }
}

package unnamed;

/**
 * How a keyboard lays out its cells: one row of piano keys, two rows of drum pads, or an
 * isomorphic grid whose rows lie an octave or a fourth apart.
 */
enum KeyboardLayout {
    PIANO,
    DRUM,
    ISO_OCTAVES,
    ISO_FOURTH
}

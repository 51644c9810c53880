package unnamed;

/**
 * Makes the background strip of a track's header, filled with the theme's track colour.
 */
public final class TrackBackgrounds {
    private TrackBackgrounds() {
    }

    public static Component create(final MidiNoteTarget track) {
        final FillPanel background = FillPanel.create();
        background.setStretchX(true);
        background.setStretchY(true);
        return background;
    }
}

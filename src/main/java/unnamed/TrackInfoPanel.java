package unnamed;

/**
 * The panel beside a track's name that shows more about the track, in the section's text colour:
 * the second line of the track's label (its secondary text), as large as that text.
 */
public class TrackInfoPanel extends Component {
    private final MidiNoteTarget track;
    private Object textColor;

    protected TrackInfoPanel(MidiNoteTarget track) {
        this.track = track;
    }

    public static TrackInfoPanel create(MidiNoteTarget track) {
        return new TrackInfoPanel(track);
    }

    public MidiNoteTarget getTrack() {
        return track;
    }

    public void setTextColor(Object textColor) {
        this.textColor = textColor;
        repaint();
    }

    public Object getTextColor() {
        return textColor;
    }

    /** The text shown: the track's secondary text. */
    private String getText() {
        return ((TextValue) track.getSecondaryText()).getText();
    }

    @Override
    protected com.drarovan.base.geom.LongSize measure() {
        return measureText(getText());
    }

    /** Draws the text in the colour given, else in the palette's text colour, as a label does. */
    @Override
    protected void paint(com.drarovan.graphics.GraphicsContext graphics) {
        super.paint(graphics);
        applyFont(graphics, null);
        TextRenderer.drawText(graphics, new com.drarovan.base.geom.DoubleRectangle(0.0, 0.0, getWidth(), getHeight()), getText(),
            textColor != null ? new ColorSource(textColor).colorFor(this) : getPalette().getTextColor().resolve(this), 0.0, 0.5);
    }
}

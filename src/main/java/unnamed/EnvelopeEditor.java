package unnamed;

/**
 * Shows an envelope over a fixed length in grid units and lets the user draw it. A drawn curve is
 * previewed while the pointer moves and committed on release; the listener hears each commit.
 */
public class EnvelopeEditor extends Component {

    protected EnvelopeEditor() {
    }

    public static EnvelopeEditor create() {
        return new EnvelopeEditor();
    }

    public EnvelopeGrid getMode() {
        return mode;
    }

    public void setMode(final EnvelopeGrid mode) {
        this.mode = mode;
    }

    public BeatLength getLength() {
        return length;
    }

    public void setLength(final BeatLength length) {
        this.length = length;
    }

    public void setListener(final EnvelopeChangeListener listener) {
        this.listener = listener;
    }

    /** The envelope shown now, or null. */
    public EnvelopeShape getCurrent() {
        return current;
    }

    /** Shows shape in place of the envelope shown so far (which must be the current one). */
    public void setEnvelope(final EnvelopeShape previous, final EnvelopeShape shape) {
        if (previous == current) {
            current = shape;
            repaint();
        }
    }

    /** Stops showing the envelope, if it is still the one shown. */
    public void clearCurrent(final EnvelopeShape shape) {
        if (shape == current) {
            current = null;
            repaint();
        }
    }

    public CurveShape getCurveShape() {
        return curveShape;
    }

    /** Shows the curve being drawn without keeping it. */
    public void preview(final double[] times, final double[] values, final boolean closed, final boolean up,
                        final double width) {
        previewTimes = times.clone();
        previewValues = values.clone();
        repaint();
    }

    /** Keeps the drawn curve and tells the listener. */
    public void commit(final double[] times, final double[] values, final boolean closed, final boolean up,
                       final double width) {
        curveTimes = times.clone();
        curveValues = values.clone();
        previewTimes = null;
        previewValues = null;
        if (listener != null) {
            listener.envelopeChanged(this);
        }
        repaint();
    }

    public double[] getCurveTimes() {
        return curveTimes;
    }

    public double[] getCurveValues() {
        return curveValues;
    }

    public double[] getPreviewTimes() {
        return previewTimes;
    }

    public double[] getPreviewValues() {
        return previewValues;
    }

    private final CurveShape curveShape = new CurveShape();
    private EnvelopeGrid mode = EnvelopeGrid.BAR;
    private BeatLength length = new BeatLength(1L);
    private EnvelopeChangeListener listener;
    private EnvelopeShape current;
    private double[] curveTimes = new double[0];
    private double[] curveValues = new double[0];
    private double[] previewTimes;
    private double[] previewValues;
}

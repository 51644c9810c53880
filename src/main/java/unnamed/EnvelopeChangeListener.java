package unnamed;

/**
 * Tells an envelope device that the curve in its editor changed, so that the editor repaints.
 */
public class EnvelopeChangeListener {
    public EnvelopeChangeListener(final ChainedEnvelopeDevice device) {
        this.device = device;
    }

    public void envelopeChanged(final EnvelopeEditor editor) {
        editor.repaint();
    }

    private final ChainedEnvelopeDevice device;
}

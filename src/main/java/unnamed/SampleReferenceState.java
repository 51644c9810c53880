package unnamed;

import com.drarovan.ramona.core.DocumentNode;
import com.drarovan.ramona.core.Group;
import java.util.ArrayList;
import java.util.List;

/**
 * The state of a sample reference node: the sample it refers to, the listeners of that
 * reference, and the last waveform update sent for it.
 */
public class SampleReferenceState extends com.drarovan.ramona.core.Gig implements DocumentNode {

    SampleReference sampleReference;
    private PointerListener pointerListener;
    private final List<PointerListener> attached = new ArrayList<>();
    private DocumentObjectWrapper waveform;

    public SampleReferenceState() {
    }

    public SampleReference getSampleReference() {
        return sampleReference;
    }

    /**
     * Refers to the sample and tells the listeners.
     */
    public void setSampleReference(final SampleReference sampleReference) {
        this.sampleReference = sampleReference;
        if (pointerListener != null)
            pointerListener.pointerChanged(sampleReference);
        for (final PointerListener l : new ArrayList<>(attached))
            l.pointerChanged(sampleReference);
    }

    public void setPointerListener(final PointerListener listener) {
        this.pointerListener = listener;
    }

    /**
     * Sets the listener and tells it the sample referred to now.
     */
    public void applyPointerListener(final PointerListener listener) {
        this.pointerListener = listener;
        if (listener != null)
            listener.pointerChanged(sampleReference);
    }

    public void attachPointerListener(final PointerListener listener) {
        attached.add(listener);
    }

    public void detachPointerListener(final PointerListener listener) {
        attached.remove(listener);
    }

    public DocumentObjectWrapper getWaveform() {
        return waveform;
    }

    public void setWaveform(final DocumentObjectWrapper waveform) {
        this.waveform = waveform;
    }
}

package unnamed;

/**
 * How a zone plays its sample: the source, the part of it from start to end, whether that part
 * loops, the fade at its end and the gain. A new reference plays the whole source once.
 */
public class SampleReference extends com.drarovan.ramona.core.Gig {

    private final SampleSource source;
    private boolean loop;
    private double start;
    private double end;
    private double fade;
    private double gain;

    private SampleReference(SampleSource source) {
        this.source = source;
    }

    public static SampleReference of(SampleSource source) {
        assert Assert.check(source != null);
        return new SampleReference(source);
    }

    public SampleSource getSource() {
        return source;
    }

    public boolean isLoop() {
        return loop;
    }

    public double getStart() {
        return start;
    }

    public double getEnd() {
        return end;
    }

    public double getFade() {
        return fade;
    }

    public double getGain() {
        return gain;
    }
}

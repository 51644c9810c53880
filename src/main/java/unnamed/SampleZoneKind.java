package unnamed;

/**
 * The kind of selection that holds the sample zones of a multisample, as its selection actions
 * name it.
 */
public final class SampleZoneKind {

    public static final SampleZoneKind INSTANCE = new SampleZoneKind();

    private SampleZoneKind() {
    }

    @Override
    public String toString() {
        return "sample_zone";
    }
}

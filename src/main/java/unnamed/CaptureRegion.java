package unnamed;

/**
 * A region of the status area that takes the input its source asks for (the dashboard or the
 * keyboard): it is shown while its source holds true.
 */
public class CaptureRegion extends Component {
    private final SimpleValue source = new SimpleValue(Boolean.FALSE);

    protected CaptureRegion() {
        source.addListener(event -> setVisible(Boolean.TRUE.equals(source.getValue())));
        setVisible(false);
    }

    public static CaptureRegion create() {
        return new CaptureRegion();
    }

    /** Whether the region is shown and takes input. */
    public SimpleValue getSource() {
        return source;
    }
}

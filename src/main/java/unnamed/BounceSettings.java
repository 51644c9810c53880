package unnamed;

/**
 * How audio is bounced: the bit depth of the file and where in the channel it is taken from.
 */
public class BounceSettings implements RenderSettings, TaskSettings, BounceOptions {

    private SampleBitDepth bitDepth = SampleBitDepth.INT24;
    private TapPoint tapPoint = TapPoint.POST_FADER;

    public static BounceSettings create() {
        return new BounceSettings();
    }

    public SampleBitDepth getBitDepth() {
        return bitDepth;
    }

    public void setBitDepth(SampleBitDepth bitDepth) {
        this.bitDepth = bitDepth;
    }

    public TapPoint getTapPoint() {
        return tapPoint;
    }

    public void setTapPoint(TapPoint tapPoint) {
        this.tapPoint = tapPoint;
    }

    /** The file each bounced clip content is written to, in the order they were put. */
    private final java.util.Map files = new java.util.LinkedHashMap();
    private Project project;

    public void put(ClipContent content, java.io.File file) {
        files.put(content, file);
    }

    /** The file the content is bounced to, or null when it is not bounced. */
    public java.io.File getFile(ClipContent content) {
        return (java.io.File) files.get(content);
    }

    /** The project the bounce renders for while attached, or null. */
    public Project getProject() {
        return project;
    }

    @Override
    public void attach(Project project) {
        this.project = project;
    }

    @Override
    public void detach(Project project) {
        if (this.project == project) {
            this.project = null;
        }
    }
}

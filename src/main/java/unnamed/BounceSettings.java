package unnamed;

/**
 * How audio is bounced: the bit depth of the file and where in the channel it is taken from.
 */
public class BounceSettings implements RenderSettings, TaskSettings {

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
}

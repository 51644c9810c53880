package unnamed;

/**
 * The frame painted behind a device panel, in its background, border, header and accent styles.
 */
public class DeviceFrame extends EditorStyle {
    private final Object backgroundStyle;
    private final Object borderStyle;
    private final Object headerStyle;
    private final Object accentStyle;
    private Object heightPolicy;

    protected DeviceFrame(final Object backgroundStyle, final Object borderStyle, final Object headerStyle,
            final Object accentStyle) {
        this.backgroundStyle = backgroundStyle;
        this.borderStyle = borderStyle;
        this.headerStyle = headerStyle;
        this.accentStyle = accentStyle;
    }

    public static DeviceFrame create(final Object backgroundStyle, final Object borderStyle, final Object headerStyle,
            final Object accentStyle) {
        return new DeviceFrame(backgroundStyle, borderStyle, headerStyle, accentStyle);
    }

    /** How high the frame is laid out: FILL takes the room its column leaves. */
    public void setHeightPolicy(final Object policy) {
        heightPolicy = policy;
        if (policy instanceof SizePolicy) {
            setHeight((SizePolicy) policy);
        }
        repaint();
    }
}

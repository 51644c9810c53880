package unnamed;

/**
 * Descriptor of the data message carrying a color value, message type 27.
 */
public class ColorDataDescriptor extends RequestDescriptor {
    public static final ColorDataDescriptor INSTANCE = new ColorDataDescriptor();

    private ColorDataDescriptor() {
        super("color_data", 27, "data", null);
    }
}

package unnamed;

/**
 * Descriptor of the data message carrying a time value, message type 28.
 */
public class TimeDataDescriptor extends RequestDescriptor {
    public static final TimeDataDescriptor INSTANCE = new TimeDataDescriptor();

    private TimeDataDescriptor() {
        super("time_data", 28, "data", null);
    }
}

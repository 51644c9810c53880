package unnamed;

import com.drarovan.flt.document.core.iface.DeviceDocument;

import java.util.Collection;

/**
 * The layout of the send rows of a device's output, as a channel inspector lists them: one row of
 * a fixed height per send.
 */
public final class SendLayout {

    /** The height of one send row, in layout units. */
    public static final long ROW_HEIGHT = 17L;

    private SendLayout() {
    }

    /** The height the sends of the device take: one row per send of its output, 0 without any. */
    public static long extentOf(final DeviceDocument device) {
        final DeviceDocument.Output output = device != null ? device.getOutput() : null;
        final Object entry = output != null ? output.getEntry() : null;
        final int rows = entry instanceof Collection ? ((Collection<?>) entry).size() : 0;
        return rows * ROW_HEIGHT;
    }
}

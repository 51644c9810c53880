package unnamed;

import com.drarovan.base.platform.MemoryCategory;

/**
 * Formats the memory a category uses for the usage table: its size and how many blocks hold it.
 */
public class UsageFormatter {
    private static final String[] UNITS = {"B", "KB", "MB", "GB", "TB"};

    private UsageFormatter() {
    }

    /** A label with the category's usage, e.g. "12.5 MB in 40 blocks". */
    public static TextLabel format(MemoryCategory memoryCategory) {
        return TextLabel.of(formatBytes(memoryCategory.getBytes()) + " in " + memoryCategory.getCount() + " blocks");
    }

    /** The byte count in the largest unit that keeps it at 1 or more, with one decimal. */
    public static String formatBytes(long bytes) {
        double value = bytes;
        int unit = 0;
        while (value >= 1024.0 && unit < UNITS.length - 1) {
            value /= 1024.0;
            unit++;
        }
        return unit == 0 ? bytes + " " + UNITS[0] : String.format("%.1f %s", value, UNITS[unit]);
    }
}

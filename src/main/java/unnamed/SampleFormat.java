package unnamed;

/**
 * The format of multisample files: a location names one preset of a multisample folder by the
 * number its path ends with, and a zone's sample is found at the path of its source.
 */
public final class SampleFormat {

    private static final SampleFormat INSTANCE = new SampleFormat();

    private SampleFormat() {
    }

    public static SampleFormat getInstance() {
        return INSTANCE;
    }

    /** The index of the preset the path names: the number it ends with ("Keys#2" gives 2), or -1. */
    public int getPresetIndex(final String path) {
        if (path == null) {
            return -1;
        }
        int start = path.length();
        while (start > 0 && Character.isDigit(path.charAt(start - 1))) {
            start--;
        }
        if (start == path.length()) {
            return -1;
        }
        try {
            return Integer.parseInt(path.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The path of the zone's sample within the multisample file; empty when its source has none. */
    public String getSamplePath(final SampleReference sample) {
        final String path = sample.getSource().getFilePath();
        return path != null ? path : "";
    }
}

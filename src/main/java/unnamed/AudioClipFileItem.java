package unnamed;

/**
 * An audio clip file found in a library location: the size of its preview, its flags, its
 * duration and its metadata. Split by role (D2) from AudioClipItem, the audio clips of the
 * arranger.
 */
public class AudioClipFileItem extends LibraryItem {
    private final LibraryLocation location;
    private final String relativePath;
    private final String displayName;
    private final int width;
    private final int height;
    private final Integer flags;
    private final double duration;
    private final Object metadata;

    protected AudioClipFileItem(final LibraryLocation location, final String relativePath, final String displayName, final int width, final int height, final Integer flags, final double duration, final Object metadata) {
        this.location = location;
        this.relativePath = relativePath;
        this.displayName = displayName;
        this.width = width;
        this.height = height;
        this.flags = flags;
        this.duration = duration;
        this.metadata = metadata;
    }

    public static AudioClipFileItem create(final LibraryLocation location, final String relativePath, final String displayName, final int width, final int height, final Integer flags, final double duration, final Object metadata) {
        return new AudioClipFileItem(location, relativePath, displayName, width, height, flags, duration, metadata);
    }

    public LibraryLocation getSource() {
        return location;
    }

    public String getRelativePath() {
        return relativePath;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Integer getFlags() {
        return flags;
    }

    public double getDuration() {
        return duration;
    }

    public Object getMetadata() {
        return metadata;
    }

    @Override
    public String getIconPath() {
        return "browser/audio.svg";
    }

    /** The item describes a file of a location, the same for every project manager. */
    @Override
    public LibraryItem findCounterpart(final ProjectManager manager) {
        return this;
    }

    @Override
    public String toString() {
        return displayName;
    }
}

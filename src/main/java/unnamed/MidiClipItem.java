/*
 * Holds what a library scan knows about one MIDI file: the location it was found in, its path
 * within that location, a display name, the notes and preview size, flags, metadata and duration.
 * Every value is set once through create and is only read afterwards. The notes list is kept as
 * given, not copied. The item is its own counterpart for any project manager.
 */
package unnamed;

/**
 * A MIDI file found in a library location: its notes and preview size, flags and duration.
 */
public class MidiClipItem extends LibraryItem {
    private final LibraryLocation location;
    private final String relativePath;
    private final String displayName;
    private final java.util.List notes;
    private final int width;
    private final int height;
    /**
     * Flags is a boxed Integer, so it can be null when no flags are given.
     */
    private final Integer flags;
    private final Object metadata;
    private final double duration;

    /**
     * Arguments are stored without checks, so null or negative values are kept as they are.
     */
    protected MidiClipItem(final LibraryLocation location, final String relativePath, final String displayName, final java.util.List notes, final int width, final int height, final Integer flags, final Object metadata, final double duration) {
        this.location = location;
        this.relativePath = relativePath;
        this.displayName = displayName;
        this.notes = notes;
        this.width = width;
        this.height = height;
        this.flags = flags;
        this.metadata = metadata;
        this.duration = duration;
    }

    public static MidiClipItem create(final LibraryLocation location, final String relativePath, final String displayName, final java.util.List notes, final int width, final int height, final Integer flags, final Object metadata, final double duration) {
        return new MidiClipItem(location, relativePath, displayName, notes, width, height, flags, metadata, duration);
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

    public java.util.List getNotes() {
        return notes;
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

    public Object getMetadata() {
        return metadata;
    }

    public double getDuration() {
        return duration;
    }

    @Override
    public String getIconPath() {
        return "browser/midi.svg";
    }

    /** The item describes a file of a location, the same for every project manager. */
    @Override
    public LibraryItem findCounterpart(final ProjectManager manager) {
        // Returning this means every project manager that asks gets the same instance.
        return this;
    }

    @Override
    public String toString() {
        // Lists and labels that print the item show only its display name.
        return displayName;
    }
}

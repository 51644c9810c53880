package unnamed;

import com.drarovan.ramona.core.Group;

/**
 * A project as an item of the library browser: where it is, its path relative to the library
 * folder, the name it is shown under and its metadata.
 */
public class ProjectItem extends LibraryItem implements Item {

    private final Object location;
    private final String relativePath;
    private final String displayName;
    private final Object metadata;

    protected ProjectItem(final Object location, final String relativePath, final String displayName,
            final Object metadata) {
        this.location = location;
        this.relativePath = relativePath;
        this.displayName = displayName;
        this.metadata = metadata;
    }

    public static ProjectItem create(final Object location, final String relativePath, final String displayName,
            final Object metadata) {
        return new ProjectItem(location, relativePath, displayName, metadata);
    }

    @Override
    public void attach(final Object key, final Group parent) {
        super.attach(key, parent);
    }

    @Override
    public LibraryLocation getSource() {
        return location instanceof LibraryLocation ? (LibraryLocation) location : null;
    }

    @Override
    public String getRelativePath() {
        return relativePath;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Object getMetadata() {
        return metadata;
    }

    @Override
    public String getIconPath() {
        return "browser/project.svg";
    }

    /** The project file is in a location, the same for every project manager. */
    @Override
    public LibraryItem findCounterpart(final ProjectManager manager) {
        return this;
    }
}

package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An entry of the library: a named folder kept by a project manager, with the index of each of
 * its locations. Subclasses add their locations in createLocations.
 */
public abstract class LibraryEntryBase extends LibraryItem {

    private String name;
    private File directory;
    private boolean inLibraryDirectory;
    private boolean createDotFile;
    private ProjectManager library;
    private boolean initialized;
    private final List<LibraryLocationIndex> locations = new ArrayList<>();

    protected void initEntry(String name, File parentDirectory, boolean inLibraryDirectory, boolean createDotFile,
        ProjectManager library) {
        this.name = name;
        this.directory = new File(parentDirectory, name);
        this.inLibraryDirectory = inLibraryDirectory;
        this.createDotFile = createDotFile;
        this.library = library;
    }

    protected void initLocations() {
        locations.clear();
        createLocations();
    }

    protected abstract void createLocations();

    protected void finishInit() {
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Adds a folder of the entry; its index file lies in the entry's folder.
     */
    protected LibraryLocationIndex addLocation(LibraryLocation location, LocationType type) {
        return add(new LibraryLocationIndex(location, indexFile(type), null, null));
    }

    /**
     * Adds the folders of a native library kind that the entry shares with others.
     */
    protected LibraryLocationIndex addLocation(NativeSpecBase spec, LocationType type) {
        return add(new LibraryLocationIndex(null, indexFile(type), spec, null));
    }

    private LibraryLocationIndex add(LibraryLocationIndex index) {
        locations.add(index);
        return index;
    }

    private File indexFile(LocationType type) {
        return new File(directory, (createDotFile ? "." : "") + type.name().toLowerCase() + "-" + locations.size() + ".index");
    }

    public List<LibraryLocationIndex> getLocations() {
        return Collections.unmodifiableList(locations);
    }

    public String getName() {
        return name;
    }

    /** The entry's id: its name, unique within its project manager. */
    public String getId() {
        return name;
    }

    public File getDirectory() {
        return directory;
    }

    public ProjectManager getLibrary() {
        return library;
    }

    public abstract EntryType getEntryType();

    /** Reads the entry's locations again. */
    public abstract void refreshEntry();

    /** The view of the entry's folders of the kind. */
    public abstract LocationViewBase viewFor(LocationType locationType);
}

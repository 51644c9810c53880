/*
 * Named phase of a library scan; subclasses decide through matches whether a LibraryLocationIndex
 * belongs to it.
 */
package unnamed;

abstract class LibraryScanPhase
{
    public LibraryScanPhase(final String name) {
        this.name = name;
    }
    
    abstract public boolean matches(final LibraryLocationIndex libraryLocationIndex);
    
    public String getName() {
        return this.name;
    }
    
    @Override
    public String toString() {
        return this.name;
    }
    
    public String getDisplayName() {
        // Looked up once under the key "library_scan_phase." plus the name and cached; a null
        // result is looked up again on the next call.
        if (this.displayName == null) {
            this.displayName = Localization.get("library_scan_phase." + this.name);
        }
        return this.displayName;
    }
    
    private final String name;
    private String displayName;
}

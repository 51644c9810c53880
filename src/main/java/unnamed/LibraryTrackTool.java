/*
 * Track tool that adds the library entry it is applied to into the project's library.
 */
package unnamed;


import com.drarovan.flt.library.metadata.master.LibraryEntry;
public class LibraryTrackTool extends TrackToolBase
{
    /**
     * Binds the track and its defaults through init before setup, then asserts that the tool
     * reports ready.
     */
    public static LibraryTrackTool create(final TrackRef track) {
        final LibraryTrackTool tool = new LibraryTrackTool();
        tool.init(track);
        tool.setup();
        assert Asserts.holds(tool.isReady());
        return tool;
    }

    protected LibraryTrackTool() {
        super();
    }

    protected final void init(final TrackRef track) {
        super.bind(track);
        this.initDefaults();
    }

    @Override
    public void applyTool(final ToolTarget target, final Prj project) {
        // The target must be a LibraryEntry, and the library comes from the project's service
        // context.
        final LibraryEntry entry = (LibraryEntry)target;
        final TrackListContext context = project.getServices();
        final Library library = context.getLibrary();
        library.add(entry);
    }
}

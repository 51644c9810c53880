package unnamed;

/**
 * The context a view is shown in: the project it shows.
 */
public interface ViewContext extends TrackHost, DeviceSource
{
    Project getProject();

    /** The project the view shows, as a document. */
    default com.drarovan.flt.document.core.iface.ProjectDocument getProjectDocument() {
        return getProject();
    }

    /** The source the view is built for; empty when the view has none. */
    @Override
    java.util.Optional<ResourceSource> getSource();
}

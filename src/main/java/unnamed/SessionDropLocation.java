package unnamed;

/**
 * Where dragged content is dropped on a target. Content that can be dragged is a data source, so
 * the drop is handled as a data source drop.
 */
public class SessionDropLocation extends DataSourceDropLocation {

    public SessionDropLocation(Session session, DropTarget target) {
        super((DataSource) session, target);
    }
}

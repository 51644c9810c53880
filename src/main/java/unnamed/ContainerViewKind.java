package unnamed;

/**
 * Type of the container views.
 */
public class ContainerViewKind extends unnamed.PanelViewKind {


    protected ContainerViewKind(String name, int id) {
        super(name, id);
    }
}

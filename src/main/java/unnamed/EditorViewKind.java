package unnamed;

/**
 * Type of the editor views.
 */
public class EditorViewKind extends unnamed.ContainerViewKind {


    protected EditorViewKind(String name, int id) {
        super(name, id);
    }
}

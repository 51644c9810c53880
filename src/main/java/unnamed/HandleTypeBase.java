package unnamed;

/**
 * Type of the handles.
 */
public class HandleTypeBase extends CellWidget {


    protected HandleTypeBase(String name, int id) {
        super(name, id);
    }
}

package unnamed;

/**
 * Type of the list items.
 */
public class ListItemType extends CellWidget {


    protected ListItemType(String name, int id) {
        super(name, id);
    }
}

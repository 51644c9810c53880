package unnamed;

/**
 * Type of the panels that show a report.
 */
public class PanelTypeBase extends CellWidget {


    protected PanelTypeBase(String name, int id) {
        super(name, id);
    }
}

package unnamed;

/**
 * Type of the panels that show a report.
 */
public class PanelTypeBase extends Device2 {


    protected PanelTypeBase(String name, int id) {
        super(name, id);
    }
}

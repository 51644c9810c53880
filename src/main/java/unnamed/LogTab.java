/*
 * Builds the log panel tab: create makes its controls, lays them out, configures it under the key
 * log and then self-checks under assertions, all in a single cell grid of one row and one column.
 */
package unnamed;

public class LogTab extends PanelTab {

    public static LogTab create() {
        final LogTab p = new LogTab();
        p.initialize();
        p.configure();
        assert Asserts.holds(p.selfCheck());
        return p;
    }


    protected void initialize() {
        createControls();
        layoutControls();
    }


    protected LogTab() {
        super();
    }


    @Override
    public void configure() {
        super.configure();
        setKey("log");
    }


    @Override
    protected int getColumnCount() {
        return 1;
    }


    @Override
    protected int getRowCount() {
        return 1;
    }
}

/*
 * Grid cell built by the static create factory in a fixed order. First a bare instance is made.
 * Then init sets the name through the superclass and passes the device, thirteen int values, the
 * mode and three amounts to configure. Finally initDefaults runs and consistency is asserted.
 * groupIndex starts at -1 and is not changed anywhere in this class.
 */
package unnamed;

public class GridCell extends GridCellBase {

    public static GridCell create(
        String name
        , ParameterisedDevice device
        , int value1
        , int value2
        , int value3
        , int value4
        , int value5
        , int value6
        , int value7
        , int value8
        , int value9
        , int value10
        , int value11
        , int value12
        , int value13
        , GridCellMode mode
        , double amount1
        , double amount2
        , double amount3 ) {
        GridCell cell = new GridCell();
        cell.init(name, device, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, mode, amount1, amount2, amount3);
        // Runs after configure, so defaults are applied to a cell that is already named and
        // configured.
        cell.initDefaults();
        assert FloatCore.isCodeGenEnabled(cell.isConsistent());
        return cell;
    }

    protected GridCell() {
        super();
    }

    /**
     * The index of the group the cell's zone was in among its multi-sample's groups, which are read
     * before the zones; -1 for none.
     */
    protected int groupIndex = -1;

    public int getGroupIndex() {
        return groupIndex;
    }

    protected final void init(
            String name
            , ParameterisedDevice device
            , int value1
            , int value2
            , int value3
            , int value4
            , int value5
            , int value6
            , int value7
            , int value8
            , int value9
            , int value10
            , int value11
            , int value12
            , int value13
            , GridCellMode mode
            , double amount1
            , double amount2
            , double amount3 ) {
        // The name is set before configure runs, so configuration sees a named cell.
        super.initWithName(name);
        this.configure(device, value1, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, mode, amount1, amount2, amount3);
    }

}

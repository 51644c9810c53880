package unnamed;

import com.drarovan.base.geom.Side;

/**
 * A bar along one side of a row list, shown only while asked to.
 */
public class EdgeBar extends Component {
    private RowList rows;
    private Side side;

    public static EdgeBar create(RowList rows, Side side) {
        final EdgeBar bar = new EdgeBar();
        bar.rows = rows;
        bar.side = side;
        return bar;
    }

    protected EdgeBar() {
    }

    public RowList getRows() {
        return rows;
    }

    public Side getSide() {
        return side;
    }

    public void setShown(boolean shown) {
        setVisible(shown);
    }
}

/*
 * Menu model tied to a grid cell; by default its context is that cell.
 */
package unnamed;

import com.drarovan.ramona.core.Context2;

public interface GridSink extends MenuModel {
    GridCell getCell();

    void setCell(int row, int column);

    @Override
    default Context2 asContext() {
        return this.getCell();
    }
}

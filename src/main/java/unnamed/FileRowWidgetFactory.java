/*
 * Builds each row of the overview's name column from the list view's standard cell widget. Rows
 * for scanned locations get a grid holding that cell plus a loading indicator whose visibility
 * follows the location's scanning state.
 */
package unnamed;

import com.drarovan.base.geom.Orientation;
import com.drarovan.flt.prefs.ScannedLocation;

class FileRowWidgetFactory implements ComponentModel {

    final FileBrowserOverviewWidget owner;
    final TreeColumn column;

    FileRowWidgetFactory(final FileBrowserOverviewWidget owner, final TreeColumn column) {
        this.owner = owner;
        this.column = column;
    }

    @Override
    public Component createWidget(final Object rowObject) {
        Component widget = BrowserTreeView.createCellWidget(rowObject, column);

        if (rowObject instanceof ScannedLocation) {
            // The cell is centred vertically within the grid that also holds the indicator.
            widget.setAlignment(0.5f, Orientation.VERTICAL);
            final CellGrid grid = CellGrid.create();
            grid.add(widget);

            // shows a loading indicator while the location is being scanned
            final LoadingWidget loadingWidget = LoadingWidget.create();
            // Bound rather than set once, so the indicator shows and hides as scanning starts and
            // stops.
            loadingWidget.bind(loadingWidget.visibleProperty(),
                ((ScannedLocation) rowObject).getScanState().scanningProperty());
            grid.add(loadingWidget);
            widget = grid;
        }

        return widget;
    }
}

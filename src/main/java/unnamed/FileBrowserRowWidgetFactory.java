/*
 * Builds each row widget of FileBrowserWidget's name column: the row's label and icon name are
 * read from the column, and the owning widget creates the label widget from them.
 */
package unnamed;

class FileBrowserRowWidgetFactory implements ComponentModel {

    final FileBrowserWidget owner;
    final TreeColumn column;

    FileBrowserRowWidgetFactory(final FileBrowserWidget owner, final TreeColumn column) {
        this.owner = owner;
        this.column = column;
    }

    @Override
    public Component createWidget(final Object rowObject) {

        final LabelValue label = column.getLabel(rowObject);
        final String headerName = column.getIconName(rowObject);

        return owner.createRowWidget(rowObject, label, headerName);
    }
}

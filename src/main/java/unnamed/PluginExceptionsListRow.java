/*
 * Concrete plugin-exceptions list view: a header with a button and a filter box over a sorted item
 * list, with a borderless table of item names below. Clicking a row flips that item's
 * separate-process flag. create builds the UI, which sets the model, and then attaches, so
 * onDataAttached sees the model.
 */
package unnamed;

public class PluginExceptionsListRow extends AbstractPluginExceptionsView {

    /**
     * Shared by every row; the comparator holds no state.
     */
    private static final PluginExceptionComparator exceptionComparator = new PluginExceptionComparator();

    public static PluginExceptionsListRow create(final PluginExceptionsModel data) {
        PluginExceptionsListRow panel = new PluginExceptionsListRow();
        panel.buildUi(data);
        panel.onAttached();
        assert Verify.check(panel.isInitialized());
        return panel;
    }

    protected PluginExceptionsListRow() {

    }

    protected final void buildUi(final PluginExceptionsModel data) {
        // Base initialization runs before setData and before any widget reads the model.
        super.initialize();
        setData(data);
        final LayoutBox content = LayoutBox.ofSize(3);
        final LayoutBox header = LayoutBox.newInstance();
        header.setSpacing(6l);
        header.add(ButtonWidget.createNamedForDevice("", data.getListenable()));
        // The filter box and the table share this one sorted model, so filtering and ordering stay
        // in step.
        final SortedListModel fillModel = new SortedListModel(data.getItems(), exceptionComparator);

        final ListFilterBuilder listFilterBuilder = ListFilterBuilder.create();
        listFilterBuilder.setModel(fillModel);
        // Each filter text is turned into a new PluginExceptionFilter.
        listFilterBuilder.setFilter(PluginExceptionFilter::new);
        header.add(listFilterBuilder);
        content.add(header);
        final TableBuilder listbuilder = TableBuilder.create();
        listbuilder.setStyle("Transparent");
        listbuilder.setHeaderHidden(true);
        final ColumnBuilder nameColumn = ColumnBuilder.named("Name");
        nameColumn.setValueFunction((ValueFunction) model -> createNameLabel((PluginExceptionItem) model));
        listbuilder.addColumn(nameColumn);
        listbuilder.setModel(fillModel);
        listbuilder.setOnClick(event -> {
            final PluginExceptionItem item = (PluginExceptionItem) ((CellHolder) event.getCell()).getValue();
            // The clicked cell's value is the PluginExceptionItem, and its flag is inverted: true
            // becomes false and false becomes true.
            item.setSeparateProcess(item.isSeparateProcess() ? false : true);
        });
        final PaddedBox tablePadding = PaddedBox.forNodeWithMargins(listbuilder, 6, 10, 3, 3);
        // The inner box sets the table's margins; the outer one carries the theme background and
        // the workspace's default padding.
        final PaddedBox paddedTable = PaddedBox.forNodeUniform(Wrappers.wrap(tablePadding), 0);
        paddedTable.setBackgroundColor((Color2) getTheme().getBackground());
        paddedTable.setPadding(getWorkspace().getDefaults().getPadding());
        content.add(paddedTable);
        setContent((ContentNode) content);
    }

    protected Component createNameLabel(final PluginExceptionItem item) {
        return ButtonWidget.createNamedForDevice(item.getName(), item.getDevice());
    }

}

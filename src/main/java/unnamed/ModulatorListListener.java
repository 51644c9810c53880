package unnamed;

/**
 * Follows the sorted modulator list of a modulator view: any insertion or removal refreshes the
 * view (refreshes asked for before it runs collapse into one).
 */
class ModulatorListListener extends ListListener {
    final ModulatorView owner;

    ModulatorListListener(final ModulatorView owner) {
        this.owner = owner;
    }

    @Override
    protected void insertedItem(ObservableList list, Object item, int index) {
        owner.requestRefresh();
    }

    @Override
    protected void aboutToRemoveItem(ObservableList list, Object item, int index) {
        owner.requestRefresh();
    }
}

package unnamed;

/**
 * A top folder of the location tree: it shows one source item.
 */
public class LocationFolder extends FolderView {

    private final SourceItem sourceItem;

    public LocationFolder(final SourceItem sourceItem) {
        this.sourceItem = sourceItem;
        setName(sourceItem.getName());
        finishSetup();
    }

    @Override
    public SourceItem getSourceItem() {
        return sourceItem;
    }
}

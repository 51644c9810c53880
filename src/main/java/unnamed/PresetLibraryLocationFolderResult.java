/*
 * Eager singleton result descriptor whose items are PresetLibraryFolder objects: populate adds the
 * base's default items, and both item-creation hooks return a new folder on each call. It passes
 * an identifier string and a number to the base and reports itself as not transient.
 */
package unnamed;

import com.drarovan.ramona.core.Group;

import java.util.List;

public class PresetLibraryLocationFolderResult extends FolderResultDescriptor {

    public static final PresetLibraryLocationFolderResult instance = new PresetLibraryLocationFolderResult();

    private PresetLibraryLocationFolderResult() {
        super("APPD_preset_library_location_folder_result", 3414);
    }

    @Override
    public void populate() {
        addItems(FolderResultDescriptor.DEFAULT_ITEMS);
    }

    @Override
    protected void addItems(final List items) {
        super.addItems(items);
    }

    @Override
    public void refresh() {
        super.refresh();
    }

    @Override
    public Class getItemClass() {
        return PresetLibraryFolder.class;
    }

    protected PresetLibraryFolder createItem() {
        return new PresetLibraryFolder();
    }

    @Override
    public boolean isTransient() {
        return false;
    }

    @Override
    protected FolderItem createFolderItem() {
        // Folder items and generic instances come from the same factory method, so both hooks
        // yield PresetLibraryFolder objects.
        return createItem();
    }

    @Override
    protected Group instantiate() {
        return createItem();
    }

}

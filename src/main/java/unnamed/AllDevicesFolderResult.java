/*
 * Single shared result type whose groups are new AllDevicesFolder objects; its defaults come from
 * DEFAULT_ITEMS and it reports false for isAutoSave. The constructor is private, so INSTANCE is
 * the one instance.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class AllDevicesFolderResult extends DynamicSortedFolderResult {
    public static final AllDevicesFolderResult INSTANCE = new AllDevicesFolderResult();

    private AllDevicesFolderResult() {
        super("all_devices_folder_result", 1304);
    }

    @Override
    public void initDefaults() {
        this.setItems(DEFAULT_ITEMS);
    }

    @Override
    protected void setItems(List list) {
        super.setItems(list);
    }

    @Override
    public void reset() {
        super.reset();
    }

    @Override
    public Class getResultClass() {
        return AllDevicesFolder.class;
    }

    protected AllDevicesFolder createFolderResult() {
        return new AllDevicesFolder();
    }

    @Override
    public boolean isAutoSave() {
        return false;
    }

    @Override
    protected Group createGroup() {
        // Each call builds a fresh folder through createFolderResult.
        return this.createFolderResult();
    }
}

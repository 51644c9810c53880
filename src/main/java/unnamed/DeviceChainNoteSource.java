/*
 * Singleton definition of a chain note source in the routing category. Preparing it fills in the
 * default items. Both its item factory and its group factory create a fresh ChainNoteSource, so
 * that class serves as both item and group.
 */
package unnamed;

import com.drarovan.ramona.core.Group;
import java.util.List;

public class DeviceChainNoteSource extends ChainSourceDefinition {
    /**
     * Single shared instance; the constructor is private, so no other can be made.
     */
    public static final DeviceChainNoteSource INSTANCE = new DeviceChainNoteSource();

    private DeviceChainNoteSource() {
        super("device_chain_note_source", 1555);
    }

    @Override
    public void prepare() {
        // Seeds the definition with the shared default items from ChainSourceDefinition.
        this.addItems(ChainSourceDefinition.defaultValue);
    }

    @Override
    protected void addItems(List items) {
        super.addItems(items);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public Class getItemClass() {
        return ChainNoteSource.class;
    }

    /**
     * Each call creates a new instance; nothing is cached.
     */
    protected ChainNoteSource createNoteSource() {
        return new ChainNoteSource();
    }

    @Override
    public boolean supportsRouting() {
        return false;
    }

    @Override
    public String getCategory() {
        return "routing";
    }

    /**
     * Delegates to createNoteSource, so overriding that method changes both this and createGroup.
     */
    @Override
    protected ChainSourceItem createSourceItem() {
        return this.createNoteSource();
    }

    @Override
    protected Group createGroup() {
        return this.createNoteSource();
    }
}

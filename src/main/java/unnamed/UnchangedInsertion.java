package unnamed;

import com.drarovan.flt.document.core.iface.clipboard.module.ModuleGridInsertionPoint;

/**
 * An insertion that changes nothing, such as a move by no offset; it reports the entry it was
 * given.
 */
public class UnchangedInsertion extends BaseTask {
    private final MasterDeviceEntry entry;

    public UnchangedInsertion(final ModuleInsertionSelection selection, final ModuleGridInsertionPoint point,
        final MasterDeviceEntry entry)
    {
        super(selection, point, 0);
        this.entry = entry;
    }

    @Override
    protected void execute(final ResultCallback callback) {
        if (callback != null) {
            callback.onSuccess(entry);
        }
    }
}

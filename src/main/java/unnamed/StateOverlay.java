package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.packaging.core.PackageId;
import com.drarovan.flt.packaging.manager.PackageEntry;
import com.drarovan.flt.packaging.manager.PackageState;

/**
 * Overlay of a package icon: true while the package is in the given state, as the package manager
 * knows it now.
 */
public class StateOverlay implements Listenable {
    private final PackageId packageId;
    private final PackageState state;

    public StateOverlay(PackageId packageId, PackageState state) {
        this.packageId = packageId;
        this.state = state;
    }

    @Override
    public Object getValue() {
        final PackageEntry pack = StudioApplication.getInstance().getPackageManager().getPackage(packageId);
        return Boolean.valueOf(pack != null && pack.getState() == state);
    }

    @Override
    public boolean isObservable() {
        return false;
    }

    @Override
    public void addListener(EventListener listener) {
    }

    @Override
    public void removeListener(EventListener listener) {
    }
}

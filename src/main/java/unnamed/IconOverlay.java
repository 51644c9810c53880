package unnamed;

import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.packaging.core.PackageId;
import com.drarovan.flt.packaging.manager.PackageEntry;
import com.drarovan.flt.packaging.manager.PackageState;

import java.util.function.Function;

/**
 * Overlay image of a package icon: the image path the function gives for the package's state now,
 * or no image for a package the manager does not know.
 */
public class IconOverlay implements Listenable {
    private final PackageId packageId;
    private final Function<PackageState, String> imageForState;

    public IconOverlay(PackageId packageId, Function<PackageState, String> imageForState) {
        this.packageId = packageId;
        this.imageForState = imageForState;
    }

    @Override
    public Object getValue() {
        final PackageEntry pack = StudioApplication.getInstance().getPackageManager().getPackage(packageId);
        return pack == null ? "" : imageForState.apply(pack.getState());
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

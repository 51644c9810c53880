package unnamed;

import com.drarovan.flt.packaging.manager.PackageManager;

/**
 * Packs panel widget, as its callers build and set it up.
 */
public class PacksPanel extends Component {
    private Sizing sizing;
    private PackageManager packageManager;

    public PacksPanel(PackageManager packageManager) {
        this.packageManager = packageManager;
    }

    public void setSizing(Sizing sizing) {
        this.sizing = sizing;
    }

    public static PacksPanel create(PackageManager packageManager) {
        return new PacksPanel(packageManager);
    }
}

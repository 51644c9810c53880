package unnamed;

import com.drarovan.flt.packaging.manager.PackageManager;

/**
 * The source spot of the package manager dialog: the source chooser of the package manager (the
 * node PackageManagerSourceChooserWidget makes), which chooses the repository group the packages
 * are read from.
 */
public class PacksPanel extends Component {
    private Sizing sizing;
    private PackageManager packageManager;
    private final PackageManagerSourceChooser chooser = PackageManagerSourceChooserWidget.INSTANCE.createNode();

    public PacksPanel(PackageManager packageManager) {
        this.packageManager = packageManager;
        chooser.setPackageManager(packageManager);
        setContent(chooser);
    }

    public void setSizing(Sizing sizing) {
        this.sizing = sizing;
    }

    public static PacksPanel create(PackageManager packageManager) {
        return new PacksPanel(packageManager);
    }
}

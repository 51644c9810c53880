package unnamed;

import com.drarovan.flt.packaging.manager.PackageManager;
import com.drarovan.flt.packaging.manager.RepositoryGroup;

/**
 * The package manager's source chooser: it shows the repository group that the package manager
 * reads its packages from, and a click opens the menu of its groups, where the one clicked becomes
 * the active group.
 */
public class PackageManagerSourceChooser extends ChoiceBox {
    PackageManager packageManager;
    private com.drarovan.ramona.core.Group property7598;
    private com.drarovan.ramona.core.Group property7605;
    private com.drarovan.ramona.core.Group property8296;

    public PackageManagerSourceChooser() {
        setLabelProvider(group -> new StringValue(((RepositoryGroup) group).getName()));
        selectionProperty().addListener(event -> {
            final Object group = selectionProperty().getValue();
            if (packageManager != null && group != null && group != packageManager.getActiveRepositoryGroup()) {
                packageManager.switchRepositoryGroup((RepositoryGroup) group, null);
            }
        });
    }

    /** The package manager whose source is chosen: its groups are offered, the active one shown. */
    public void setPackageManager(PackageManager packageManager) {
        this.packageManager = packageManager;
        setOptions(packageManager.getRepositoryGroups());
        selectionProperty().setValue(packageManager.getActiveRepositoryGroup());
    }

    public PackageManager getPackageManager() {
        return packageManager;
    }

    public com.drarovan.ramona.core.Group getProperty7598() {
        return property7598;
    }

    public com.drarovan.ramona.core.Group getProperty7605() {
        return property7605;
    }

    public com.drarovan.ramona.core.Group getProperty8296() {
        return property8296;
    }
}

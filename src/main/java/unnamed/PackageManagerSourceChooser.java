package unnamed;

/**
 * Package manager source chooser, as its callers use it.
 */
public class PackageManagerSourceChooser extends ChoiceBox {
    com.drarovan.flt.packaging.manager.PackageManager packageManager;
    private com.drarovan.ramona.core.Group property7598;
    private com.drarovan.ramona.core.Group property7605;
    private com.drarovan.ramona.core.Group property8296;


    public com.drarovan.flt.packaging.manager.PackageManager getPackageManager() {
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

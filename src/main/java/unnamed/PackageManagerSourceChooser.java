package unnamed;

/**
 * Package manager source chooser, as its callers use it.
 */
public class PackageManagerSourceChooser {
    private Group packageManager;
    private Group property7598;
    private Group property7605;
    private Group property8296;


    public Group getPackageManager() {
        return packageManager;
    }

    public Group getProperty7598() {
        return property7598;
    }

    public Group getProperty7605() {
        return property7605;
    }

    public Group getProperty8296() {
        return property8296;
    }
}

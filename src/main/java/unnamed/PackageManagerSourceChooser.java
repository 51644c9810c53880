package unnamed;

public class PackageManagerSourceChooser {
}

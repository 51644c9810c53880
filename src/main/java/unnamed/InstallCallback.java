package unnamed;

public class InstallCallback {
}

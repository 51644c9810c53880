package unnamed;

public class LicensedPlugin {
}

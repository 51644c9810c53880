package unnamed;

public class LicenseExtension {
}

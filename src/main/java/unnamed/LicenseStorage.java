package unnamed;

public class LicenseStorage {
}

package unnamed;

public class LicenseClient {
}

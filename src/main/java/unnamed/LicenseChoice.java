package unnamed;

public class LicenseChoice {
}

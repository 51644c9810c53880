package unnamed;

public class LicenseLookupResult {
}

package unnamed;

/**
 * The license server holds no license for this product.
 */
public class MissingLicenseException extends LicenseRejectedException {

    public MissingLicenseException() {
    }
}

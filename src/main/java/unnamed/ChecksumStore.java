package unnamed;

/**
 * The database of file checksums that lets analysed and extracted files be recognised again.
 */
public interface ChecksumStore {
}

package unnamed;

/**
 * The database of file checksums that lets analysed and extracted files be recognised again; it is
 * the hasher the analysis cache asks for a file's hash.
 */
public interface ChecksumStore extends PositionBase {
}

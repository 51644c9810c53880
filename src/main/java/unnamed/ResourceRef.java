package unnamed;

/**
 * Names a resource file by the checksum of its content.
 */
public interface ResourceRef {

    byte[] getChecksum();

    String getChecksumKey();
}

package unnamed;

/**
 * TODO
 */
public class DeviceFileType {
}

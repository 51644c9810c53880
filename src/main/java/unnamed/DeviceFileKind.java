package unnamed;

/**
 * TODO
 */
public class DeviceFileKind {
}

package unnamed;

/**
 * TODO
 */
public class DevicePatch {
}

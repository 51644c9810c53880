package unnamed;

/**
 * What a device snaps to, as a template refers to it.
 */
public interface SnapTargetRef {
}

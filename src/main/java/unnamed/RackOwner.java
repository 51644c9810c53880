package unnamed;

/**
 * A parameter owner that is a rack of devices; its component values are shown as racks.
 */
public interface RackOwner extends ParameterOwner {
}

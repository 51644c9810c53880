package unnamed;

public class DeviceHitTarget {
}

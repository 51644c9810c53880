package unnamed;

public interface DeviceAccess {
}

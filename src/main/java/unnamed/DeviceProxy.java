package unnamed;

public interface DeviceProxy {
}

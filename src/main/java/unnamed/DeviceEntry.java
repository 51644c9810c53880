package unnamed;

public class DeviceEntry {
}

package unnamed;

public class DeviceSearch {
}

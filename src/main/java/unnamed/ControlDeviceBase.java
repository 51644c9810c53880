package unnamed;

public abstract class ControlDeviceBase {
}

package unnamed;

public abstract class AbstractDeviceType {
}

package unnamed;

public class MixerDeviceBase {
}

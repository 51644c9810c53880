package unnamed;

/**
 * An audio port of the device graph; it carries the channels of its layout.
 */
public interface AudioCablePort extends CablePort {
    ParameterType getChannelLayout();
}

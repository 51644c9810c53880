package unnamed;

/**
 * A drum machine device that slices are laid out on.
 */
public interface DrumMachineDevice {
}

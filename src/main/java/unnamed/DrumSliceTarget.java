package unnamed;

/**
 * Where slices go: a drum machine and the key of its first chain.
 */
public interface DrumSliceTarget {
    DrumMachineDevice getChain();

    int getStartKey();
}

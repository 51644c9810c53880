package unnamed;

public interface DrumMixer {
}

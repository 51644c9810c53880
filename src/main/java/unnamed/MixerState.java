package unnamed;

public interface MixerState {
}

package unnamed;

public interface MixerCore {
}

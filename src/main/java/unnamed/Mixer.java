package unnamed;

public interface Mixer {
}

package unnamed;

public interface DrumPad {
}

package unnamed;

public class SequencerHost {
}

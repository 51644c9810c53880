package unnamed;

public class SequenceBlock {
}

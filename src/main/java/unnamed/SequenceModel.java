package unnamed;

public class SequenceModel {
}

package unnamed;

public class EnvelopeModel {
}

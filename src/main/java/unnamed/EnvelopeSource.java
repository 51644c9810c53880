package unnamed;

public class EnvelopeSource {
}

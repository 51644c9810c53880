package unnamed;

public class TimeSignatureEvent {
}

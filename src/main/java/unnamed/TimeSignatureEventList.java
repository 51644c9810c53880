package unnamed;

public class TimeSignatureEventList {
}

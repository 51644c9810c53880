package unnamed;

public class TimeSignatureSelection {
}

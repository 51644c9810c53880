package unnamed;

public class TimeSignatureUtil {
}

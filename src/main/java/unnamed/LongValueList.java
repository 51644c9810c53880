package unnamed;

public class LongValueList {
}

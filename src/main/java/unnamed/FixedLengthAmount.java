package unnamed;

public class FixedLengthAmount {
}

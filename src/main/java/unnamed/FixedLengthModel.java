package unnamed;

public class FixedLengthModel {
}

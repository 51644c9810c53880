package unnamed;

public class DoubleEquals {
}

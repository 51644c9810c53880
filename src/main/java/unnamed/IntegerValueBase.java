package unnamed;

public class IntegerValueBase {
}

package unnamed;

public class BooleanValueAdapter {
}

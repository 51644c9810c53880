package unnamed;

public class StateAssertions {
}

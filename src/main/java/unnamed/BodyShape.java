package unnamed;

public class BodyShape {
}

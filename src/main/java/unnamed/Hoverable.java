package unnamed;

public class Hoverable {
}

package unnamed;

public class LineOptions {
}

package unnamed;

public class PathBuilder {
}

package unnamed;

public class PathPart {
}

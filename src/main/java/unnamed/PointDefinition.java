package unnamed;

public class PointDefinition {
}

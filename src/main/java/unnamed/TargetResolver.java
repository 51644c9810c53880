package unnamed;

public class TargetResolver {
}

package unnamed;

public class TargetSource {
}

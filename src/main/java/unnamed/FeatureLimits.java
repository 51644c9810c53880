package unnamed;

public class FeatureLimits {
}

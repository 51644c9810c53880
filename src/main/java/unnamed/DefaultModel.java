package unnamed;

public class DefaultModel {
}

package unnamed;

public class ParameterRange {
}

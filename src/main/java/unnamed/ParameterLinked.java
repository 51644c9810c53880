package unnamed;

public interface ParameterLinked {
}

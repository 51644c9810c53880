package unnamed;

public interface EvaluationContextOwner {
}

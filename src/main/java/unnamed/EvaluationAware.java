package unnamed;

public interface EvaluationAware {
}

package unnamed;

public abstract class QueryFunction {
}

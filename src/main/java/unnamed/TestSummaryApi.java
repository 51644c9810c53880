package unnamed;

public interface TestSummaryApi {
}

package unnamed;

public class ResultItem {
}

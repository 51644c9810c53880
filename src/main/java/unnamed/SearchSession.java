package unnamed;

public class SearchSession {
}

package unnamed;

public class Grouping {
}

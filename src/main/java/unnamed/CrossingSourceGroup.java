package unnamed;

public class CrossingSourceGroup {
}

package unnamed;

public interface StatefulValue {
}

package unnamed;

public interface TextEditTarget {
}

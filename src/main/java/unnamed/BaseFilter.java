package unnamed;

public interface BaseFilter {
}

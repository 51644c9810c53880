package unnamed;

public interface ComponentHost {
}

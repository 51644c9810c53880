package unnamed;

public interface ComponentHelper {
}

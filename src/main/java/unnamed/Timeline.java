package unnamed;

public interface Timeline {
}

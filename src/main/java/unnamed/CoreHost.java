package unnamed;

public interface CoreHost {
}

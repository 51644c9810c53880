package unnamed;

public interface IconNameProvider {
}

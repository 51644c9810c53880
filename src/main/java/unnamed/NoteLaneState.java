package unnamed;

public interface NoteLaneState {
}

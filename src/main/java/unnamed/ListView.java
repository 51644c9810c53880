package unnamed;

public interface ListView {
}

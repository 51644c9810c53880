package unnamed;

public interface ParentApi {
}

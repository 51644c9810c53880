package unnamed;

public interface CopyParams {
}

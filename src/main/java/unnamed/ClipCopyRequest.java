package unnamed;

public interface ClipCopyRequest {
}

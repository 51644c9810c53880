package unnamed;

public interface CallbackHolder {
}

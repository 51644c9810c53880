package unnamed;

public interface WarpSettings {
}

package unnamed;

public interface WarpMode2 {
}

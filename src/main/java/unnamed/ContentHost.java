package unnamed;

public interface ContentHost {
}

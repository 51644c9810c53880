package unnamed;

public interface SourceFormat {
}

package unnamed;

public class IndexSetting {
}

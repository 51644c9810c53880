package unnamed;

public interface TextWidgetApi {
}

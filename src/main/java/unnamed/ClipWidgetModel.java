package unnamed;

public interface ClipWidgetModel {
}

package unnamed;

public interface ReportPanelApi {
}

package unnamed;

public interface ReportPanelApi {

  // The accessors AbstractReportPanel answers: itself, or the object it stands for, at each level of its chain.
  PanelBase asPanelBase();

  Device2 getDeviceContext();

  unnamed.facet.PanelHost getHost();

  PanelHandle getPanel();

  CellWidget getCell();

  ReportPanel getTimeline();

  PeerInput getEventContext();

  Component asUnit();

  PeerTiming getTiming();

  com.drarovan.ramona.core.Group toGig();

  Clip2 getStateContext();
}

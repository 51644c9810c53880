package unnamed;

public interface TestSummaryApi {

  // The accessors AbstractTestSummaryWidget answers: itself, or the object it stands for, at each level of its chain.
  CellWidget getCell();

  AbstractTimelineBase getTimeline();

  Device2 getDeviceContext();

  PeerInput getEventContext();

  Component asUnit();

  PeerTiming getTiming();

  com.drarovan.ramona.core.Group toGig();

  Clip2 getStateContext();
}

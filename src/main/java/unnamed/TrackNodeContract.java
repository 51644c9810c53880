package unnamed;

public interface TrackNodeContract {

  // The accessors AbstractTrackNode answers: itself, or the object it stands for, at each level of its chain.
  Panel getPanel();

  StateAccess getStateAccess();

  com.drarovan.ramona.core.Context2 getContext();
}

package unnamed;

public interface ArrangerLaneItem {

  // The accessors AbstractArrangerWidget answers: itself, or the object it stands for, at each level of its chain.
  ArrangerLaneDefinition getContext();

  com.drarovan.ramona.core.Context2 getHost();

  PanelDefinition getView();

  ArrangerClipLane getPresenter();
}

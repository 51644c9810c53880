package unnamed;

public interface HostListener {

  // The accessors AbstractHostNode answers: itself, or the object it stands for, at each level of its chain.
  unnamed.facet.Presenter asPresenter();

  AbstractSampleDropTarget asDropTarget();

  Device2 asDevice();

  CellWidget asCellWidget();

  AbstractTimelineBase asTimelineBase();

  PeerBounds asPeerBounds();

  EditorBounds asEditorBounds();

  Clip2 asClip();
}

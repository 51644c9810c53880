package unnamed;

public interface SourceAware {

  // The accessors AbstractDevice2 answers: itself, or the object it stands for, at each level of its chain.
  com.drarovan.ramona.core.ReferenceBase getReference ();

  PeerLayout getLayout ();

  PaddedBox getBox ();

  TextContext getText ();

  com.drarovan.ramona.core.Context2 getContext ();

  PeerStyle getStyle ();

  PeerBounds getPeerBounds ();

  PeerInput getInput ();

  PeerTiming getTiming ();

  EditorDelegate getDelegate ();

  com.drarovan.ramona.core.Group getGroup ();

  KindContext getKindContext ();
}

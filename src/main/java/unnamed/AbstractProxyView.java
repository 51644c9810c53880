/*
 * Routes each of its many interface-view accessors to one of three objects: the view
 * ProxyContext.DEFAULT returns for this object, ProxyContext.DEFAULT itself, or the lane container
 * cast to MultiChannelInstrument. Subclasses supply the lane container through
 * createLaneContainer. initializeProxyView must run before initProxyView, so the format is already
 * kept when the container is built. The container-backed accessors return whatever initProxyView
 * installed.
 */
package unnamed;

import unnamed.facet.TopLevelTimeline;

public abstract class AbstractProxyView extends ClipContentGroup implements ProxyView {
   protected AbstractProxyView() {
   }

   protected final void initHook() {
   }

   public ValueSnapshot asView() {
      // This object is cast to ValueSnapshot on the way in, and the result of viewOf is cast back
      // to ValueSnapshot. A subclass that is not a ValueSnapshot fails here with
      // ClassCastException.
      return (ValueSnapshot)ProxyContext.DEFAULT.viewOf((com.drarovan.ramona.core.Context2)(ValueSnapshot)this);
   }

   public ProxyContext getDefaultContext() {
      return ProxyContext.DEFAULT;
   }

   public MultiChannelInstrument getHostDevice() {
      // Requires the container installed by initProxyView to be a MultiChannelInstrument, or the
      // cast throws.
      return (MultiChannelInstrument)super.getLaneContainer();
   }

   @Override
   public com.drarovan.ramona.core.Context2 asContextObject() {
      return this.asView();
   }

   @Override
   public Device2 asDeviceContext() {
      return this.getDefaultContext();
   }

   @Override
   public AbstractLaneContainer getLaneContainer() {
      // Goes through getHostDevice, which reads super.getLaneContainer, so this override never
      // calls itself.
      return this.getHostDevice();
   }

   @Override
   public ObjectContext asObjectContext() {
      return this.getDefaultContext();
   }

   @Override
   public GroupTrack2 asGroupTrack() {
      return this.asView();
   }

   @Override
   public ShapeCanvas asShapeCanvas() {
      // Shape canvas and note store requests are served by the same host device as the lane
      // container.
      return this.getHostDevice();
   }

   @Override
   public ContainerContext asContainerContext() {
      return this.getDefaultContext();
   }

   @Override
   public ViewNode asViewNode() {
      return this.asView();
   }

   @Override
   public TopLevelTimeline asTopLevelTimeline() {
      return this.getDefaultContext();
   }

   @Override
   public ObservableView asObservableView() {
      return this.asView();
   }

   @Override
   public ElementContext asElementContext() {
      return this.getDefaultContext();
   }

   @Override
   public EditableView asEditableView() {
      return this.asView();
   }

   @Override
   public Track4 asTrack() {
      return this.getDefaultContext();
   }

   @Override
   public BaseObject asBaseObject() {
      return this.asView();
   }

   @Override
   public com.drarovan.ramona.core.Group asGroup() {
      return this.asView();
   }

   @Override
   public Clip2 asClip() {
      return this.getDefaultContext();
   }

   @Override
   public Object clone() {
      return this.asView();
   }

   @Override
   public NoteStore asNoteStore() {
      return this.getHostDevice();
   }

  // Hooks its subclass overrides.

  protected abstract AbstractLaneContainer createLaneContainer();

  /** The number format the view was set up with; its lane container is built from it. */
  protected TimeUnitFormat format;

  /** Keeps the number format that createLaneContainer builds the lane container from. */
  protected final void initializeProxyView(final TimeUnitFormat format) {
    this.format = format;
  }

  /** Builds the view's lane container from the kept format; getHostDevice answers with it. */
  protected final void initProxyView() {
    setLaneContainer(createLaneContainer());
  }
}

/*
 * Ruler above the arranger that layers a clip marker and a cue marker and accepts clip drops.
 * create builds it in a fixed order: construct, init, then onCreated. A drop maps the x coordinate
 * to a timeline position and builds an ArrangerClipInsertionPoint with the root track group, snap
 * source and arranger grid. The context menu plays from the clicked position and inserts markers
 * at the snapped position. Zoom changes are forwarded to the document view's zoom model.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.base.geom.Alignment;
import com.drarovan.flt.document.core.iface.Arrangement;
import com.drarovan.flt.document.core.iface.clipboard.clip.ArrangerClipInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.clip.ClipData;

import unnamed.DataSource;
import unnamed.Document;
import unnamed.Element2;
import unnamed.PanelContext;
import unnamed.ViewContext;
import unnamed.ArrangerRulerStyle;
import unnamed.RulerStyle;
import unnamed.Localization;
import unnamed.Widget;
import unnamed.MenuAction;
import unnamed.DropContext;
import unnamed.DropTarget;
import unnamed.ContextMenu;
import unnamed.Checks;
import unnamed.ModifierKeys;
import unnamed.LayerLayout;
import unnamed.AlignedWidget;
import unnamed.LanePad;
import unnamed.TrackHeaderView;
import unnamed.ClipMarkerSource;
import unnamed.Viewport;
import unnamed.RulerAdapter;
import unnamed.ActionProvider;
import unnamed.MarkerLane;
import unnamed.CueMarkerSource;
import unnamed.CueMarker;

public class ArrangerRulerWidget extends AbstractRulerWidget implements DropTarget
{
  /**
   * The constructor is protected, so callers use this factory. It runs init before onCreated and
   * then asserts the widget is initialized.
   */
  public static ArrangerRulerWidget create(Document document, ViewContext context, Viewport rl, RulerAdapter adaptor, boolean inside) {
    ArrangerRulerWidget retval = new ArrangerRulerWidget();
    // The context must be a PanelContext, or this cast throws ClassCastException.
    retval.init(document, (PanelContext) context, rl, adaptor, inside);
    retval.onCreated();
    assert Checks.state(retval.isInitialized());
    return retval;
  }

  protected ArrangerRulerWidget() {}

  protected final void init(Document document, PanelContext context, Viewport viewport, RulerAdapter ruler, boolean inside)
  {
    // The fifth argument is always true for this ruler.
    super.init(document, context, viewport, ruler, true, inside);

    createMarkers();

    // The height is one more than getLength(19L), truncated to an int.
    setHeight((int) getLength(19L) + 1);
  }

  @Override
  protected Widget createContent(LanePad pad, boolean inside)
  {
    // The track header's size model is bound to the wrapped clip marker below, so the marker
    // follows the header's size.
    final TrackHeaderView header = getDocumentView().getHeader().getTrackHeader();

    //create clip marker
    final ClipMarker clipMarker = ClipMarker.create((MarkerLane) pad, inside);
    final CueMarkerWidget cueMarker = CueMarkerWidget.create((MarkerLane) pad, inside);

    // Both markers share single source instances instead of getting their own.
    clipMarker.setSource(ClipMarkerSource.instance());
    cueMarker.setSource(CueMarkerSource.instance());

    // The clip marker is wrapped to sit at the bottom of its area. The cue marker is added
    // unwrapped.
    final AlignedWidget wrappingClipMarker = AlignedWidget.wrap(clipMarker,
      Alignment.BOTTOM);


    //add content
    bindSize(wrappingClipMarker.getSizeModel(), header.getSizeModel());

    final LayerLayout areas = LayerLayout.create();

    // With zero spacing the two layers overlap. The clip marker is added first, then the cue
    // marker.
    areas.setSpacing(0);
    areas.add(wrappingClipMarker);
    areas.add(cueMarker);

    return areas;
  }

  public ArrangerRulerStyle getRuler()
  {
    return ArrangerRulerStyle.get();
  }

  /**
   * Where a clip dropped on the ruler snaps: the crossing source the ruler's services find (the
   * project, its arrangement or transport, else the nearest one above the ruler), or none.
   */
  protected unnamed.CrossingSource getInsertTrack()
  {
    return getServices().lookup(unnamed.CrossingSource.class);
  }

  public Arrangement getDocument()
  {
    return (Arrangement) getServices().lookup(Arrangement.class);
  }

  @Override
  public com.drarovan.ramona.core.ModelObject getTargetObject()
  {
    return getDocument();
  }

  @Override
  public boolean acceptsDataSource(DataSource source)
  {
    // Only clip data is accepted. Any other source, including null, returns false.
    return source instanceof ClipData;

  }

  @Override
  public Element2 getInsertionPoint(DataSource dataSource, DropContext context)
  {
    // Converts the drop's x into a timeline position. The value is passed on unsnapped, together
    // with the arranger grid.
    double pos = toLocalPosition(context.getX());

    final com.drarovan.flt.document.core.iface.GroupTrack arrangement = getDocumentView().getHeader().getRootTrackGroup();
    return new ArrangerClipInsertionPoint(arrangement, pos, getInsertTrack(), getDocumentSettings().getArrangerGrid());
  }

  @Override
  public void populateContextMenu(final ContextMenu menu, final double xv, final double yv, ModifierKeys keys)
  {
    final double timePos = toLocalPosition(xv);
    // timePos stays raw for the play actions. The snapped absoluteTimePos is used by both marker
    // inserts.
    final double absoluteTimePos = snapPosition(timePos, keys);

    menu.addItem("Play From Here (Quantized Jump)", () -> getTransport().playFrom(timePos, true));
    menu.addItem("Play From Here (Instantly)", () -> getTransport().playFrom(timePos, false));

    menu.addSeparator();

    menu.addItem(Localization.get("action.insert_time_signature_marker.name"),
      () -> getTransport().insertTimeSignatureMarker(absoluteTimePos, getTimeSignatures().getCurrent()));

    menu.addItem("Insert Cue Marker", () -> {
      final MarkerLane head = getDocumentView().getArranger().getMarkerLanes().getFirst();
      // A missing first marker lane makes the cue-marker action do nothing.
      if (head != null)
        head.insertCueMarker(absoluteTimePos);
    });

    menu.addSeparator();
    // Throws ClassCastException if the object found is not an ActionProvider.
    menu.addAction((MenuAction) ((ActionProvider) findObjectOfClass(ActionProvider.class)).getMenuAction());

    super.populateContextMenu(menu, xv, yv, keys);
  }

  @Override
  public void setZoom(double zoom)
  {
    super.setZoom(zoom);
    // The view's zoom model is updated after the ruler's own zoom, so the two stay equal.
    getDocumentView().getZoomModel().setZoom(zoom);
  }

  @Override
  public String formatValue(double value)
  {
    // Ignores value and returns the same localized text for every input.
    return Localization.get("mouse.ruler.set_play_start.desc");
  }

  @Override
  public RulerStyle getRulerStyle()
  {
    return getRuler();
  }
}

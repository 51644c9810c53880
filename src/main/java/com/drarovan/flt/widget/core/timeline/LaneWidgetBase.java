package com.drarovan.flt.widget.core.timeline;

import unnamed.CellData;
import unnamed.Component;
import unnamed.LaneConfig;
import unnamed.LaneTarget;
import unnamed.TimelineEditor;

/**
 * A lane that shows one cell per item of its target, laid out by the lane configuration; each
 * cell is a widget the subclass makes.
 */
public abstract class LaneWidgetBase extends Component
{
   private LaneTarget target;
   private TimelineEditor editor;
   private LaneConfig config;
   private boolean owner;
   private boolean editable;
   private boolean initialized;

   protected LaneWidgetBase()
   {
   }

   protected void setup(final LaneTarget target, final TimelineEditor editor, final LaneConfig config,
      final boolean owner, final boolean editable)
   {
      this.target = target;
      this.editor = editor;
      this.config = config;
      this.owner = owner;
      this.editable = editable;
   }

   /** Applies the set-up's defaults: the lane fills its width and takes input only when editable. */
   protected void setupDefaults()
   {
      setFillWidth(true);
      setEnabled(editable);
   }

   protected void initialize()
   {
      initialized = true;
   }

   /** The lane is consistent once it is set up and initialized. */
   public boolean getInvariantState()
   {
      return initialized && target != null && config != null;
   }

   protected abstract Component setupCell(CellData cell);

    /** The lane's vertical scale in dips per pitch (10 as a timeline scale starts); its section binds it to its own. */
    private final unnamed.DoubleProperty dipsPerPitch = new unnamed.DoubleProperty(10.0);

    public unnamed.DoubleProperty getDipsPerPitch() {
        return dipsPerPitch;
    }
}

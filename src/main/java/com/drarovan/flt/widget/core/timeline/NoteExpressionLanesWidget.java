/*
 * Builds the side panel for a note track's expression lanes and keeps its fill in step with hover,
 * selection and focus. create runs initialize, which places a right-aligned label column and a
 * snap toggle in a padded box. It then sets a scroll bar, that box and a shared edge bar side by
 * side as columns. A row list bound to the lane settings' visible lanes gets a
 * TimelineWidgetFactory holding this widget and the edge bar. buildLane and buildLaneRow build the
 * row for one lane kind: a 24 by 25 toggle or a same-size placeholder, beside either a curve
 * editor or a fixed label scale. The selection ramp is kept in a field, so rows built after
 * setSelectionModel get its curve too.
 */
package com.drarovan.flt.widget.core.timeline;

import java.util.List;

import com.drarovan.base.geom.LongSize;
import com.drarovan.flt.widget.theme.ThemePalette;
import com.drarovan.flt.widget.theme.ThemeStyle;
import com.drarovan.flt.widget.theme.WidgetTheme;
import com.drarovan.ramona.core.FlagValue;
import com.drarovan.ramona.core.NumberValue;

import unnamed.ExpressionType;
import unnamed.LaneKind;
import unnamed.LaneSettings;
import unnamed.AllTrueConditionGroup;
import unnamed.AbstractAudioLane;
import unnamed.LaneOwner;
import unnamed.NoteTrackBase;
import unnamed.ConditionAdapter;
import unnamed.LaneEntry;
import unnamed.ExpressionBinding;
import unnamed.FixedSize;
import unnamed.MidiNoteTarget;
import unnamed.DefaultLayoutHint;
import unnamed.PaddedBox;
import unnamed.AppContext;
import unnamed.HorizontalAlignment;
import unnamed.FlatButton;
import unnamed.LabelColumn;
import unnamed.Component;
import unnamed.Paintable;
import unnamed.ControlPainter;
import unnamed.ContentBuilder;
import unnamed.Asserts;
import unnamed.InputModifiers;
import unnamed.ExpressionLaneRow;
import unnamed.PositionRamp;
import unnamed.StackBox;
import unnamed.ScrollBar;
import unnamed.RowList;
import unnamed.EdgeBar;
import unnamed.StyleRegistry;
import unnamed.Color2;
import unnamed.ButtonLook;
import unnamed.StretchSize;
import unnamed.Listenable;
import unnamed.NoteLaneEditor;
import unnamed.FillSize;
import unnamed.ExpressionTypes;
import unnamed.LayoutHint;

public class NoteExpressionLanesWidget extends TimelineLaneWidget
{
   /**
    * initialize binds the models before completeInit runs. The assertion, active only with
    * assertions enabled, then checks the lane owner once both steps are done.
    */
   public static NoteExpressionLanesWidget create(
      final AbstractAudioLane audioLane, final NoteLaneEditor noteEditor)
   {
      final NoteExpressionLanesWidget widget = new NoteExpressionLanesWidget();
      widget.initialize(audioLane, noteEditor);
      widget.completeInit();
      assert Asserts.isValid(widget.getOwner());
      return widget;
   }

   protected NoteExpressionLanesWidget()
   {
   }

   protected final void initialize(
      final AbstractAudioLane audioLane, final NoteLaneEditor noteEditor)
   {
      super.initializeLane(audioLane, noteEditor);
      prepareLayout();
      final WidgetTheme theme = getWidgetTheme();
      final NoteTrackBase track = audioLane.getTrack();
      final LaneSettings rulerSettings = track.getLaneSettings();
      final MidiNoteTarget noteTarget = audioLane.getNoteTarget();
      // This one editable condition drives the visibility of the label sidebar, of the snap toggle
      // (together with the snap condition) and of the scroll bar.
      final Listenable model = noteEditor.getEditor().getEditableCondition();
      container = LabelColumn.of(audioLane.getLaneLabels());
      container.setAlignment(HorizontalAlignment.RIGHT);
      final PaddedBox sidebarPadding = PaddedBox.withPadding(container, 5, 5, 3, 3);
      this.bind(sidebarPadding.visibility(), model);

      final SnapToggle snapToggle = SnapToggle.create(rulerSettings);
      snapToggle.setAlignX(0.5F);
      snapToggle.setAlignY(0.5F);
      // The toggle shows only while both the editable condition and the lane settings' snap
      // condition hold.
      this.bind(snapToggle.visibility(),
         new AllTrueConditionGroup(new ConditionAdapter(model),
            rulerSettings.getSnapCondition()));

      final StackBox snapSettingsLayout = StackBox.withSpacing(5);
      snapSettingsLayout.add(sidebarPadding);
      snapSettingsLayout.add(snapToggle);

      this.layout = PaddedBox.withUniformPadding(snapSettingsLayout, 5);
      layout.setExpandHorizontally(true);
      layout.setExpandVertically(true);
      final ThemeStyle style = theme.getStyle();

      layout.setFill(style.getLaneBackground().forState(getVisualState()));

      layout.setBackgroundColor((Color2)getColorScheme().getPanelColor());

      final RowList rows = RowList.create();
      // This single edge bar goes both to the row factory and into the third column. buildLane
      // later shows or hides this same instance.
      final EdgeBar rightBar =
         EdgeBar.create(rows, com.drarovan.base.geom.Side.LEFT);
      rows.setWidth(StretchSize.instance());
      rows.setRowFactory(
         new TimelineWidgetFactory(this, noteTarget, audioLane, track,
            rightBar));

      this.bind(rows.getRows(), rulerSettings.getVisibleLanes());

      final ScrollBar scrollbar = ScrollBar.create(3, track.getScrollModel());
      this.bind(scrollbar.visibility(), model);

      final StackBox columns = StackBox.createColumns();
      // Index 1 is the padded layout added second, so it takes whatever width the scroll bar and
      // edge bar leave.
      columns.setFillIndex(1);
      columns.add(scrollbar);
      columns.add(PaddedBox.withUniformPadding(layout, -1));
      columns.add(rightBar);
      columns.setBackgroundColor((Color2)theme.getColors().getBorderColor());
      this.setContent((Paintable)columns);

      // Recomputes the state-dependent fill and gives applyTheme its first palette.
      refreshTheme();
   }

   public AbstractAudioLane getContext()
   {
      return (AbstractAudioLane)super.getLaneOwner();
   }

   /**
    * Shows the shared edge bar only when all of these hold: the lane is not NONE, TIMING, ONSETS
    * or CLIP_FADES, a clip is active, and the widget is not collapsed. For example, AMPLITUDE with
    * an active clip shows it, while the same lane when collapsed hides it. Every row shares the
    * bar, so each call overwrites the setting left by the previous one.
    */
   Component buildLane(
      final LaneKind laneId, final MidiNoteTarget noteTarget,
      final AbstractAudioLane audioLane,
      final NoteTrackBase track,
      final EdgeBar rightBar)
   {
      boolean lfoPlacement = false;
      if (!laneId.equals(LaneKind.NONE))
      {
         if (!laneId.equals(LaneKind.TIMING) && !laneId.equals(LaneKind.ONSETS))
         {
            if (!laneId.equals(LaneKind.CLIP_FADES))
            {
               if (noteTarget.getActiveClip() != null)
               {
                  if (!isCollapsed())
                  {
                     lfoPlacement = true;
                  }
               }
            }
         }
      }
      rightBar.setShown(lfoPlacement);
      return buildLaneRow(laneId, noteTarget, audioLane, track);
   }

   private Component buildLaneRow(
      final LaneKind laneId, final MidiNoteTarget noteTarget,
      final AbstractAudioLane audioLane,
      final NoteTrackBase track)
   {
      final LaneSettings rulerSettings = track.getLaneSettings();
      final LaneEntry allLaneSettings = rulerSettings.getLane(laneId);
      final Component lane;
      final Component constraints;
      // Only TRANSPOSE and FORMANT get an editable curve with a semitone snap toggle. Every other
      // kind gets a fixed label scale beside an inert placeholder of the same size.
      if (laneId.equals(LaneKind.TRANSPOSE) || laneId.equals(LaneKind.FORMANT))
      {
         lane = buildExpressionLane(noteTarget, track,
            ExpressionTypes.fromId(laneId.getExpressionId()),
            allLaneSettings);
         constraints =
            buildSnapToggle((Listenable)rulerSettings.getSnapToSemitones());
      }
      else
      {
         final TimelineRulerLabels dummy = TimelineRulerLabels.create();
         dummy.setWidth(FillSize.instance());
         // Labels are set top, bottom, then centre. For panning the centre is a single blank, and
         // any kind not named here gets empty strings.
         if (laneId.equals(LaneKind.AMPLITUDE))
         {
            dummy.setTopLabel("+18");
            dummy.setBottomLabel("-Inf");
            dummy.setCenterLabel("0");
         }
         else if (laneId.equals(LaneKind.PANNING))
         {
            dummy.setTopLabel("R");
            dummy.setBottomLabel("L");
            dummy.setCenterLabel(" ");
         }
         else
         {
            dummy.setTopLabel("");
            dummy.setBottomLabel("");
            dummy.setCenterLabel("");
         }

         lane = dummy;
         constraints =
            buildSnapToggle((Listenable)null);
      }

      assert Asserts.isTrue(lane != null);

      final StackBox row = StackBox.createRow();
      // Index 1 is the lane added second, so it stretches while the toggle keeps its fixed
      // 24-pixel width.
      row.setFillIndex(1);
      row.add(constraints);
      row.add(lane);

      return row;
   }

   private Component buildExpressionLane(
      final MidiNoteTarget noteTarget, final NoteTrackBase track,
      final ExpressionType expressionType,
      final LaneEntry allLaneSettings)
   {
      // The lane entry's number and flag are both bound to the editor. The flag also drives the
      // curve view's snap property further down.
      final NumberValue model = allLaneSettings.getValue();
      final FlagValue file = allLaneSettings.getFlag();
      final ExpressionCurveEditor expression =
         ExpressionCurveEditor.create(track, track.getApplication().getPreferences().getEditorPreferences()
            .getGridMode(),
            new ExpressionBinding(expressionType, model), true);
      expression.setActive(true);
      expression.setWidth(FillSize.instance());
      this.bind(expression.valueProperty(), model);
      this.bind(expression.flagProperty(), file);

      final ExpressionLaneRow row = ExpressionLaneRow.wrap(expression);
      row.setShowHeader(false);
      row.setResizable(true);
      row.setShowRuler(true);
      // Applies a selection stored earlier by setSelectionModel, so lanes built afterwards show
      // the same curve as existing ones.
      if (selection != null)
      {
         row.getCurveView().setSelection(selection.getCurve());
      }

      this.bind(row.getCurveView().snapProperty(), file);

      return row;
   }

   private Component buildSnapToggle(
      final Listenable modelHints)
   {
      final Component widget;
      final WidgetTheme theme = getWidgetTheme();
      // A non-null model yields a borderless 24 by 25 icon toggle whose selected state follows the
      // model.
      if (modelHints != null)
      {
         final ControlPainter toggle = ControlPainter.create();
         final StyleRegistry style = theme.getStyles();
         toggle.setIcon("snap_settings/snap_vertical.svg");
         toggle.setButtonStyle((ButtonLook)style.get("Borderless"));

         final FixedSize a = new FixedSize(24);
         final FixedSize b = new FixedSize(25);
         toggle.setWidth(a);
         toggle.setHeight(b);

         toggle.setTooltip(AppContext.translate("note_expression.snap_to_semitones"));

         this.bind(toggle.selectedProperty(), modelHints);
         widget = toggle;
      }
      else
      {
         // Placeholder button of the same size
         final FlatButton button = FlatButton.create();
         button.setPassive(true);
         button.setFrameless(true);

         // These are the same 24 by 25 sizes as the toggle, so lanes without a toggle keep the
         // same slot and their curves line up with the others.
         final FixedSize a = new FixedSize(24);
         final FixedSize b = new FixedSize(25);
         button.setWidth(a);
         button.setHeight(b);

         button.setBackgroundColor((Color2)theme.getColors().getButtonColor());
         widget = button;
      }

      widget.setBackgroundColor((Color2)theme.getColors().getButtonColor());

      final NoteTrackBase track = getContext().getTrack();
      final LaneSettings rulerSettings = track.getLaneSettings();
      // Both variants appear only while the lane settings' button condition holds. The track comes
      // from getContext, so initialize must already have set the lane owner.
      this.bind(widget.visibility(), rulerSettings.getButtonCondition());

      return widget;
   }

   @Override
   public LongSize getPreferredSize()
   {
      // Keeps the preferred width with a fixed scaled height
      return new LongSize(super.getPreferredSize().getWidth(), scaledPixels(100));
   }

   @Override
   public LayoutHint getLayoutHint()
   {
      return DefaultLayoutHint.instance();
   }

   /**
    * Stores the ramp so that lanes built later pick it up in buildExpressionLane. It also pushes
    * the ramp's curve into every ExpressionLaneRow already among the children.
    */
   public void setSelectionModel(final PositionRamp function)
   {
      selection = function;
      for (final ExpressionLaneRow lane : (List<ExpressionLaneRow>)findChildren(ExpressionLaneRow.class))
      {
         lane.getCurveView().setSelection(function.getCurve());
      }
   }

   @Override
   protected void onPointerPressed(
      final ContentBuilder builder, final double x, final double y,
      final InputModifiers modifiers)
   {
      super.onPointerPressed(builder, x, y, modifiers);
   }


   @Override
   protected void setHovered(final boolean value)
   {
      super.setHovered(value);
      // Runs after the base class has handled the new value, so the fill is recomputed from the
      // current visual state. setSelected and setFocused follow the same order.
      refreshTheme();
   }

   @Override
   protected void setSelected(final boolean value)
   {
      super.setSelected(value);
      refreshTheme();
   }

   @Override
   protected void setFocused(final boolean value)
   {
      super.setFocused(value);
      refreshTheme();
   }

   private void refreshTheme()
   {
      // layout stays null until initialize assigns it, so state changes that arrive earlier reach
      // only applyTheme.
      if (layout != null)
      {
         layout.setFill(getWidgetTheme().getStyle().getLaneBackground().forState(getVisualState()));
      }
      this.applyTheme(getThemePalette());
   }

   /**
    * Hook for subclasses; does nothing here. State changes refresh the lane fill before calling
    * it.
    */
   protected void applyTheme(final ThemePalette theme)
   {
   }

   public ThemePalette getThemePalette()
   {
      return getWidgetTheme().getStyle().getPalette();
   }

   /**
    * Returns the base class's owner narrowed by getContext. An owner that is not an
    * AbstractAudioLane would raise ClassCastException.
    */
   @Override
   public LaneOwner getLaneOwner()
   {
      return getContext();
   }

   /**
    * Padded box around the sidebar whose fill refreshTheme updates for each visual state.
    */
   private PaddedBox layout;
   private LabelColumn container;
   /**
    * Ramp whose curve is given to expression lanes. It is null until setSelectionModel is called.
    */
   private PositionRamp selection;
}

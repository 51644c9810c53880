/*
 * Builds an inspector section for setting a fixed length and applying it. create runs initWith and
 * then completeInit; initWith lays out a padded length section next to an apply button that runs
 * the given command's action. The section holds a two-choice mode toggle and a custom row with an
 * amount chooser and a subdivision chooser, bound to the model's quantize and length values. The
 * custom row's visibility follows the mode through ModeVisibility. Labels and tooltips come from
 * localized keys and from provider classes that are given this panel.
 */
package com.drarovan.flt.widget.core.timeline;

import com.drarovan.ramona.core.BoundValue;

import unnamed.ActionButton;
import unnamed.AppContext;
import unnamed.ApplyCommand;
import unnamed.ArrayValueList;
import unnamed.Assertions3;
import unnamed.ChangeEvent2;
import unnamed.ChoiceSelector;
import unnamed.Color2;
import unnamed.Component;
import unnamed.ControlWidth;
import unnamed.FixedLengthAmount;
import unnamed.FixedLengthModel;
import unnamed.FlowLayout;
import unnamed.MessageList;
import unnamed.MeterSource;
import unnamed.ModeVisibility;
import unnamed.NoBackground;
import unnamed.PaddedBox;
import unnamed.Paintable;
import unnamed.QuantizeSubdivision;
import unnamed.RadioDecoration;
import unnamed.TextLabel;
import unnamed.ToggleSelector;
import unnamed.UnderlayDecoration;

public class FixedLengthInspectorPanel
   extends InspectorSection
{

   public static FixedLengthInspectorPanel create( final FixedLengthModel dataSource, final ApplyCommand applyAction )
   {
      final FixedLengthInspectorPanel widget = new FixedLengthInspectorPanel();
      widget.initWith( dataSource, applyAction );
      widget.completeInit();
      assert Assertions3.expect( widget.isInitComplete() );
      return widget;
   }

   protected FixedLengthInspectorPanel()
   {
      super();
   }

   protected final void initWith( final FixedLengthModel dataSource, final ApplyCommand applyAction )
   {
      assert Assertions3.expect( dataSource != null );
      super.initInspector();
      setUpInspector();

      // Must be set before createLengthRow, because createFixedLengthSection reads dataSource for
      // the mode property.
      this.dataSource = dataSource;
      final Component fixedLengthSection = createLengthRow( dataSource.getQuantizeProperty(),
         dataSource.getLengthProperty() );
      final ActionButton applyButton = ActionButton
         .create( AppContext.localize( "inspector.actions.quantize.apply.label" ) );
      applyButton.setTooltip( AppContext.localize( "inspector.actions.quantize.apply.tooltip" ) );
      // The button runs whatever action the caller's ApplyCommand supplies.
      applyButton.setAction( applyAction.getAction() );
      applyButton.setControlWidth( ControlWidth.WIDE );

      final FlowLayout panelLayout = FlowLayout.withGap( 3 );
      panelLayout.setBackground( NoBackground.get() );
      panelLayout.add( fixedLengthSection );
      panelLayout.add( applyButton );

      setContent( (Paintable)panelLayout );
   }

   private Component createLengthRow( final BoundValue quantize,
      final BoundValue length )
   {
      // Wraps the section in its own flow layout padded by 3.
      final Component lengthRow = createFixedLengthSection( quantize, length );
      final FlowLayout rowLayout = FlowLayout.create();
      rowLayout.setPadding( 3 );
      rowLayout.add( lengthRow );

      return rowLayout;
   }

   private FixedLengthModel dataSource;

   protected Component createFixedLengthSection( final BoundValue quantize, final BoundValue length )
   {
      final ChangeEvent2 color = getInspectorStyle()
         .getLabels()
         .getColor();

      // Keys are built from this prefix; for example, modeKeyPrefix followed by .title.label gives
      // inspector.actions.fixed_length.mode.title.label.
      final String inspectorKeyPrefix = "inspector.actions.fixed_length";
      final String modeKeyPrefix = inspectorKeyPrefix + ".mode";
      final String customKeyPrefix = inspectorKeyPrefix + ".custom";

      final TextLabel lengthLabel = TextLabel.create( AppContext.localize( modeKeyPrefix
         + ".title.label" ) );
      lengthLabel.setTextColor( (Color2)color );

      final TextLabel customLabel = TextLabel.create( AppContext.localize( customKeyPrefix + ".label" ) );
      customLabel.setTextColor( (Color2)color );

      // The mode toggle offers exactly two choices, TRUE and FALSE, and ModeLabelProvider supplies
      // their labels.
      final ArrayValueList<Boolean> options = new ArrayValueList<Boolean>( Boolean.TRUE, Boolean.FALSE );
      final MeterSource lengthSource = (MeterSource)dataSource.getModeProperty();
      final ToggleSelector lengthSelector = ToggleSelector.create( lengthSource, (MessageList)options );

      lengthSelector.setTooltip( AppContext.localize( modeKeyPrefix + ".title.tooltip" ) );
      lengthSelector.setFillWidth( true );
      lengthSelector.setControlWidth( ControlWidth.NARROW );
      lengthSelector.setDecoration( RadioDecoration.get() );

      lengthSelector.setLabelProvider( new ModeLabelProvider( this ) );

      final ChoiceSelector<FixedLengthAmount> quantizeSelector = ChoiceSelector.create();
      quantizeSelector.setTooltip( AppContext.localize( customKeyPrefix + ".tooltip" ) );

      quantizeSelector.setLabelProvider( new QuantizeLabelProvider( this ) );
      quantizeSelector.setTooltipProvider( new QuantizeTooltipProvider( this ) );

      // The amount chooser lists every FixedLengthAmount value and is bound to the quantize value;
      // the subdivision chooser below lists every QuantizeSubdivision and is bound to the length
      // value.
      quantizeSelector.setItems( FixedLengthAmount.values() );
      bind( quantizeSelector.getValueProperty(), quantize );

      final ChoiceSelector<QuantizeSubdivision> quantizeSubdivisionSelector = ChoiceSelector.create();
      quantizeSubdivisionSelector.setTooltip( AppContext.localize( customKeyPrefix + ".tooltip" ) );

      quantizeSubdivisionSelector.setLabelProvider( new SubdivisionLabelProvider( this ) );
      quantizeSubdivisionSelector.setTooltipProvider( new SubdivisionTooltipProvider( this ) );

      quantizeSubdivisionSelector.setItems( QuantizeSubdivision.values() );
      bind( quantizeSubdivisionSelector.getValueProperty(), length );

      // Items in the custom row are customGap3 apart, with an extra 10 units of space between the
      // two choosers.
      final FlowLayout customRowLayout = FlowLayout.withGap( customGap3 );
      customRowLayout.add( customLabel );
      customRowLayout.add( quantizeSelector );
      customRowLayout.addSpace( 10 );
      customRowLayout.add( quantizeSubdivisionSelector );

      // the custom row is only shown for the matching length mode
      bind( customRowLayout.getVisibleProperty(), new ModeVisibility( dataSource.getModeProperty() ) );

      final FlowLayout fixedLengthLayout = FlowLayout.withGap( 3 );
      fixedLengthLayout.add( lengthLabel );
      fixedLengthLayout.add( lengthSelector );
      fixedLengthLayout.add( customRowLayout );

      getInspectorStyle().endSection();

      // Wraps the whole section in uniform padding of 7, fills it with the palette's panel colour
      // and draws it with an underlay decoration.
      final PaddedBox groupLayout = PaddedBox.forNodeUniform( fixedLengthLayout, 7 );

      groupLayout.setFillColor( (Color2)getPalette()
         .getPanelColor() );
      groupLayout.setDecoration( UnderlayDecoration.get() );

      final Component rootComponent = groupLayout;
      return rootComponent;
   }

   private static final int customGap3 = 3;

}

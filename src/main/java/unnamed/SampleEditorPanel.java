/*
 * Builds a sample parameter panel. On setup it creates knobs and toggles, binds each to a value
 * from the zone provider or its ParamBinder, and lays them out in a CellGrid that becomes the
 * panel's content; teardown clears that content. The grid is filled in column groups (Range, Mode
 * / Tweak, Sample Range, Loop and Info), each with a header in row 0. The local i holds each
 * group's first column and moves forward by the group's width.
 */
package unnamed;

import com.drarovan.flt.document.core.iface.FileSource;
import java.util.Locale;

public class SampleEditorPanel extends ParamPanelBase {

	/**
	 * Order matters: initialize runs before onCreated, and the root node check runs only when
	 * assertions are enabled.
	 */
	public static SampleEditorPanel create() {
		SampleEditorPanel panel = new SampleEditorPanel();
		panel.initialize();
		panel.onCreated();
		assert (Assertions3.isValid(panel.getRootNode()));
		return panel;		
	}
	
	protected SampleEditorPanel() {
		super();
	}

	protected final void initialize() {
		super.initPanel();
		setupControls();
	}

	@Override
	protected void setup(ZoneProvider context) {
		// The base setup runs first; each setup builds a new grid that replaces the current
		// content.
		super.setup(context);
		buildSampleParameters(context);
	}

	/**
	 * Shared by all panels; here it sets only the root knob's style.
	 */
	static StyleId defaultValue = new StyleId(0x24);
	
	void buildSampleParameters(ZoneProvider context) {
		// Style used by the fine tune, gain, sample range and loop knobs.
		StyleId filtType = new StyleId(0x42);

		ControlPainter keytrackToggle = ControlPainter.create();
		keytrackToggle.setIcon("keytrack.svg");
		keytrackToggle.setTitle("Keytrack");
		keytrackToggle.setDescription("Should the sample track the keyboard (on) or just be played back at a fixed pitch (off).");
		
		// Most values come from this binder; the root key, key range, velocity and fade values
		// come straight from the zone provider.
		ParamBinder j = context.getBinder();
		bind(keytrackToggle.getControl(), j.getKeyTrack());

		KnobParam rootKnob = KnobParam.create();
		rootKnob.setScale(getContext().getScales().getDefaultScale());

		rootKnob.setContinuous(true);
		rootKnob.setMinimum(0.0);
		rootKnob.setMaximum(127.0);
		rootKnob.setStyle(defaultValue);
		rootKnob.setDecimals(3);
		rootKnob.setFormat(ValueFormats.getInstance());
        rootKnob.setDescription("The key at which the sample will be played back at its original pitch.");

		
		bind(rootKnob.getControl(), j.getRoot());
		// The root knob's second binding goes to keytrack, as the fine tune knob's does below.
		bind(rootKnob.getBinding(), j.getKeyTrack());
		
		    KnobParam rootKeyKnob = KnobParam.create();
			rootKeyKnob.setScale(getContext().getScales().getDefaultScale());
		     rootKeyKnob.setContinuous(true);
		     rootKeyKnob.setMinimum(0.0);
		     rootKeyKnob.setMaximum(127.0);
		      rootKeyKnob.setFormat(ValueFormats.getInstance());
		      
			     bind(rootKeyKnob.getControl(), context.getRootKey());

			
			    KnobParam lowKeyKnob = KnobParam.create();
				lowKeyKnob.setScale(getContext().getScales().getDefaultScale());
			     lowKeyKnob.setContinuous(true);
			     lowKeyKnob.setMinimum(0.0);
			     lowKeyKnob.setMaximum(127.0);
			      lowKeyKnob.setFormat(ValueFormats.getInstance());

				     bind(lowKeyKnob.getControl(), context.getLowKey());

			     	
				    // High key and high velocity start at 1, while the other key knobs start at 0.
				    KnobParam highKeyKnob = KnobParam.create();
					highKeyKnob.setScale(getContext().getScales().getDefaultScale());
				     highKeyKnob.setContinuous(true);
				     highKeyKnob.setMinimum(1.0);
				     highKeyKnob.setMaximum(127.0);

					     bind( highKeyKnob.getControl(),context.getHighKey());

			
					    KnobParam highVelocityKnob = KnobParam.create();
						highVelocityKnob.setScale(getContext().getScales().getDefaultScale());
					     highVelocityKnob.setContinuous(true);
					     highVelocityKnob.setMinimum(1.0);
					     highVelocityKnob.setMaximum(127.0);

						     bind(highVelocityKnob.getControl(), context.getHighVelocity());
						     
		// Each add below places a component by column, then row; the form with four numbers also
		// gives a column span and a row span.
		CellGrid grid = CellGrid.create();

			     grid.getColumns().setCount(3);
			     grid.getRows().setCount(3);

			     // i is the first column of the current group: 0 for Range, then 7, 9, 11 and 13
			     // after each step.
			     int i = 0;
			     
			     // The Range header spans 7 columns, matching the step of 7 below. Row 1 holds the
			     // column labels, row 2 the key knobs and row 3 velocity, with the row names in
			     // column i.
			     grid.add(createHeaderLabel("Range"), i, 0, 7, 1);
			     
			    grid.add(lowKeyKnob, i+2, 2);
			    grid.add(rootKnob, i+3, 2);
			    grid.add(highKeyKnob, i+4, 2);
			    
			    grid.add(highVelocityKnob, i+4, 3);

			     
				grid.add(createLabel("Low"), i+2, 1);
				grid.add(createLabel("Root"), i+3, 1);
				grid.add(createLabel("High"), i+4, 1);
				
				grid.add(createLabel("Key"), i, 2);				
				grid.add(createLabel("Vel"), i, 3);				

				// Fade length and curve controls on both sides of the range
				if (true) {

					// Fade knobs run from 0 to 128. Fade-in sits in column i+1 and fade-out in
					// i+5, on either side of the key knobs, with lengths in row 2 and curves in
					// row 3.
					KnobParam fadeInLengthKnob = KnobParam.create();
					fadeInLengthKnob.setScale(getContext().getScales().getDefaultScale());
			     	fadeInLengthKnob.setContinuous(true);
			     	fadeInLengthKnob.setMinimum(0.0);
			     	fadeInLengthKnob.setMaximum(128.0);

				     bind(fadeInLengthKnob.getControl(), context.getFadeInLength());
				
					KnobParam fadeOutLengthKnob = KnobParam.create();
					fadeOutLengthKnob.setScale(getContext().getScales().getDefaultScale());
			     	fadeOutLengthKnob.setContinuous(true);
			     	fadeOutLengthKnob.setMinimum(0.0);
			     	fadeOutLengthKnob.setMaximum(128.0);

				     bind(fadeOutLengthKnob.getControl(), context.getFadeOutLength());
						
					KnobParam fadeInCurveKnob = KnobParam.create();
					fadeInCurveKnob.setScale(getContext().getScales().getDefaultScale());
			     	fadeInCurveKnob.setContinuous(true);
			     	fadeInCurveKnob.setMinimum(0.0);
			     	fadeInCurveKnob.setMaximum(128.0);

				     bind(fadeInCurveKnob.getControl(), context.getFadeInCurve());
						
					KnobParam fadeOutCurveKnob = KnobParam.create();
					fadeOutCurveKnob.setScale(getContext().getScales().getDefaultScale());
			     	fadeOutCurveKnob.setContinuous(true);
			     	fadeOutCurveKnob.setMinimum(0.0);
			     	fadeOutCurveKnob.setMaximum(128.0);

				     bind(fadeOutCurveKnob.getControl(), context.getFadeOutCurve());
					 
					     grid.add(fadeInLengthKnob, i+1, 2);
					     grid.add(fadeOutLengthKnob, i+5, 2);

					    grid.add(fadeInCurveKnob, i+1, 3);
					    grid.add(fadeOutCurveKnob, i+5, 3);    

					grid.add(createIconLabel("fade_length_left.svg"), i+1, 1);				
						grid.add(createIconLabel("fade_length_right.svg"), i+5, 1);				
						
				}
				// Moves past the 7-column Range group, so i becomes 7.
				i += 7;

			     // A two-column group: fine tune, its label and the keytrack toggle go in column
			     // i; gain, its label and the reverse toggle go in i+1.
			     grid.add(createHeaderLabel("Mode / Tweak"), i, 0, 2, 1);
				
			     
				grid.add(createLabel("Fine"), i, 1);
				grid.add(createLabel("Gain"), i+1, 1);

				
				grid.add(keytrackToggle, i, 3);
				
				ControlPainter reverseToggle = ControlPainter.create();
	            reverseToggle.setTitle("Reverse");
	            reverseToggle.setStyle(ToggleStyles.getInstance());
				bind(reverseToggle.getControl(), j.getReverse());
		grid.add(reverseToggle, i+1, 3);
				
			
			    KnobParam fineTuneKnob = KnobParam.create();
				fineTuneKnob.setScale(getContext().getScales().getDefaultScale());
		     	// Fine tune runs from -1 to 1 and is shown in cents as a relative pitch.
		     	fineTuneKnob.setMinimum(-1.0);
		     	fineTuneKnob.setMaximum(1.0);
		     	fineTuneKnob.setStyle(filtType);

                fineTuneKnob.setFormat(new UnitFormat(CurveType.PITCH_RELATIVE, NumericUnit.CENTS, "Fine tune"));

			     	
		     	bind(fineTuneKnob.getControl(), j.getFineTune());
		     	bind(fineTuneKnob.getBinding(), j.getKeyTrack());
			     	
			    grid.add(fineTuneKnob, i, 2);
				     
					KnobParam gainKnob = KnobParam.create();
					gainKnob.setScale(getContext().getScales().getDefaultScale());
			     	// Gain runs from -12 to 12 and is shown in decibels.
			     	gainKnob.setMinimum(-12.0);
			     	gainKnob.setMaximum(12.0);
			     	gainKnob.setStyle(filtType);
			     	gainKnob.setFormat(new UnitFormat(CurveType.DECIBEL, NumericUnit.DECIBEL, "Gain"));

				     
			     	bind(gainKnob.getControl(), j.getGain());
						
			    grid.add(gainKnob, i+1, 2);
				
			    
			    // i becomes 9 for the Sample Range group.
			    i += 2;
			    
			    grid.add(createHeaderLabel("Sample Range"), i, 0, 2, 1);

				// Labels sit in column i and knobs in i+1, with start in row 1 and stop in row 2.
				grid.add(createLabel("Start"), i, 1);
				grid.add(createLabel("Stop"), i, 2);

				
				// The file is read only once here: its duration sets the maximum of the sample and
				// loop knobs, so those limits stay fixed until the panel is set up again.
				FileSource sampleFile = j.getSample().getFile();
				
			    KnobParam sampleStartKnob = KnobParam.create();
				sampleStartKnob.setScale(getContext().getScales().getDefaultScale());
		     	sampleStartKnob.setMinimum(0.0);
		     	sampleStartKnob.setMaximum(sampleFile.getDuration());
		     	sampleStartKnob.setFormat(new UnitFormat(CurveType.LINEAR, NumericUnit.SECONDS, "Sample Start"));
		     	sampleStartKnob.setStyle(filtType);

		     	bind(sampleStartKnob.getControl(), j.getSampleStart());
				
		    grid.add(sampleStartKnob, i+1, 1);		
				
				
			    KnobParam sampleEndKnob = KnobParam.create();
				sampleEndKnob.setScale(getContext().getScales().getDefaultScale());
		     	sampleEndKnob.setMinimum(0.0);
		     	sampleEndKnob.setMaximum(sampleFile.getDuration());
		     	sampleEndKnob.setFormat(new UnitFormat(CurveType.LINEAR, NumericUnit.SECONDS, "Loop end"));
		     	sampleEndKnob.setStyle(filtType);

		     	bind(sampleEndKnob.getControl(), j.getSampleEnd());
				
		    grid.add(sampleEndKnob, i+1, 2);		
				
			    // i becomes 11 for the Loop group.
			    i += 2;
			    grid.add(createHeaderLabel("Loop"), i, 0, 2, 1);

				grid.add(createLabel("Begin"), i, 2);
				grid.add(createLabel("End"), i, 3);				
			    
				// The loop switch fills row 1 across both columns, so the loop start and end knobs
				// start at row 2.
				LoopSwitch loopSwitch = LoopSwitch.create(j.getLoop());
				loopSwitch.setStyle(ToggleStyles.getInstance());
				loopSwitch.setModes(LoopModes.getInstance());
				grid.add(loopSwitch, i, 1, 2, 1);
				// A single binding to the loop value with SwitchMode.OFF, used as the second
				// binding of both loop knobs.
				SwitchBinding loopBinding = new SwitchBinding(j.getLoop(), SwitchMode.OFF);
				
			    KnobParam loopStartKnob = KnobParam.create();
				loopStartKnob.setScale(getContext().getScales().getDefaultScale());
		     	loopStartKnob.setMinimum(0.0);
		     	loopStartKnob.setMaximum(sampleFile.getDuration());
		     	loopStartKnob.setFormat(new UnitFormat(CurveType.LINEAR, NumericUnit.SECONDS, "Loop Start"));
		     	loopStartKnob.setStyle(filtType);

		     	bind(loopStartKnob.getControl(), j.getLoopStart());
		     	bind(loopStartKnob.getBinding(), loopBinding);
				
		    grid.add(loopStartKnob, i+1, 2);		
				
				
			    KnobParam loopEndKnob = KnobParam.create();
				loopEndKnob.setScale(getContext().getScales().getDefaultScale());
		     	loopEndKnob.setMinimum(0.0);
		     	loopEndKnob.setMaximum(sampleFile.getDuration());
		     	loopEndKnob.setFormat(new UnitFormat(CurveType.LINEAR, NumericUnit.SECONDS, "Loop end"));
		     	loopEndKnob.setStyle(filtType);

		     	bind(loopEndKnob.getControl(), j.getLoopEnd());
		     	bind(loopEndKnob.getBinding(), loopBinding);
				
		    grid.add(loopEndKnob, i+1, 3);		
				
			    // i becomes 13 for the Info group, the last one.
			    i += 2;
			    

			    
					grid.add(createHeaderLabel("Info"), i, 0, 2, 1);
					
					grid.add(createLabel("Filename"), i, 1);
					grid.add(createLabel("Duration"), i, 2);
					grid.add(createLabel("Samplerate"), i, 3);

					RowEditor fileNameField = RowEditor.create(FileNameFormat.format(sampleFile.getPath()), true, false);
					fileNameField.setStyle(new StyleId(0xB5));
					grid.add(fileNameField, i + 1, 1);
					
					// Locale.ENGLISH keeps the dot as the decimal separator, so a duration of 2.5
					// shows as 2.500 s.
					grid.add(TextLabel.create(String.format(Locale.ENGLISH, "%.3f s", sampleFile.getDuration())), i + 1, 2);
					// The sample rate is shown as its plain number followed by Hz, for example
					// 44100 Hz.
					grid.add(TextLabel.create(String.valueOf(sampleFile.getSampleRate()) + " Hz"), i + 1, 3);

				       // The panel style is set before the finished grid becomes the content.
				       setStyle(PanelStyles.getInstance());
				
			     setContent(grid);
	             }
	
	Component createHeaderLabel(String text) {
		// Header text is shown in upper case, in the bold smaller theme font at half opacity,
		// inside a flexible box painted with the palette background.
		TextLabel label = TextLabel.create(text.toUpperCase());
		label.setFont((FontRef) getContext().getThemeSource().getFont("Bold Smaller"));
	    
		label.setOpacity(0.5f);
		NodeEditor box = NodeEditor.forNodeUniform(label, 0);
		box.setBackground((Color2) getPalette().getBackgroundColor());
		box.setFlexible(true);
		return box;
	}
	
	Component createLabel(String text) {
    	// Plain labels get a box with the margins 3, 3, 0, 0; here the box, not the text, is
    	// dimmed to half opacity.
    	NodeEditor box = NodeEditor.forNodeWithMargins(TextLabel.create(text), 3, 3, 0, 0);
    	box.setOpacity(0.5f);
    	return box;
	}

	Component createIconLabel(String path) {
		// The icon path becomes the container's label and is coloured with the palette's label
		// colour, then boxed like the plain labels.
		LabelledContainer icon = LabelledContainer.create();
		icon.setLabel(path);
		icon.setColor((Color2) getPalette().getLabelColor());
		
    	NodeEditor box = NodeEditor.forNodeWithMargins(icon, 3, 3, 0, 0);
    	box.setOpacity(0.5f);
	       return box;
}

	@Override
	protected void teardown(ZoneProvider context) {
		// After the base teardown the grid is dropped, and the next setup builds a new one.
		super.teardown(context);
		setContent(null);
	}

 }

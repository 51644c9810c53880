package unnamed;

import com.drarovan.flt.document.core.iface.FileSource;
import java.util.Locale;

public class SampleEditorPanel extends ParamPanelBase {

	/**
	 * Builds a panel and runs initialize before onCreated, so the controls exist when creation
	 * hooks fire.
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

	/**
	 * Final so subclasses cannot reorder panel setup ahead of control setup.
	 */
	protected final void initialize() {
		super.initPanel();
		setupControls();
	}

	@Override
	protected void setup(ZoneProvider context) {
		super.setup(context);
		buildSampleParameters(context);
	}

	static StyleId defaultValue = new StyleId(0x24);
	
	/**
	 * Lays out a grid of parameter knobs. The Range block spans seven columns, then Mode / Tweak,
	 * Sample Range, Loop and Info take two columns each, with i advancing by 7, 2, 2, 2.
	 */
	void buildSampleParameters(ZoneProvider context) {
		StyleId filtType = new StyleId(0x42);

		ControlPainter pp = ControlPainter.create();
		pp.setIcon("keytrack.svg");
		pp.setTitle("Keytrack");
		pp.setDescription("Should the sample track the keyboard (on) or just be played back at a fixed pitch (off).");
		
		ParamBinder j = context.getBinder();
		bind(pp.getControl(), j.getKeyTrack());

		// Root key knob covering the 0 to 127 key range. Its binding follows keytrack, so it
		// tracks that setting.
		KnobParam ccg1 = KnobParam.create();
		ccg1.setScale(getContext().getScales().getDefaultScale());

		ccg1.setContinuous(true);
		ccg1.setMinimum(0.0);
		ccg1.setMaximum(127.0);
		ccg1.setStyle(defaultValue);
		ccg1.setDecimals(3);
		ccg1.setFormat(ValueFormats.getInstance());
        ccg1.setDescription("The key at which the sample will be played back at its original pitch.");

		
		bind(ccg1.getControl(), j.getRoot());
		bind(ccg1.getBinding(), j.getKeyTrack());
		
		    KnobParam ccg2 = KnobParam.create();
			ccg2.setScale(getContext().getScales().getDefaultScale());
		     ccg2.setContinuous(true);
		     ccg2.setMinimum(0.0);
		     ccg2.setMaximum(127.0);
		      ccg2.setFormat(ValueFormats.getInstance());
		      
			     bind(ccg2.getControl(), context.getRootKey());

			
			    KnobParam ccg3 = KnobParam.create();
				ccg3.setScale(getContext().getScales().getDefaultScale());
			     ccg3.setContinuous(true);
			     ccg3.setMinimum(0.0);
			     ccg3.setMaximum(127.0);
			      ccg3.setFormat(ValueFormats.getInstance());

				     bind(ccg3.getControl(), context.getLowKey());

			     	
				    // High key and high velocity start at 1, not 0, unlike the low and root knobs.
				    KnobParam ccg4 = KnobParam.create();
					ccg4.setScale(getContext().getScales().getDefaultScale());
				     ccg4.setContinuous(true);
				     ccg4.setMinimum(1.0);
				     ccg4.setMaximum(127.0);

					     bind( ccg4.getControl(),context.getHighKey());

			
					    KnobParam ccg5 = KnobParam.create();
						ccg5.setScale(getContext().getScales().getDefaultScale());
					     ccg5.setContinuous(true);
					     ccg5.setMinimum(1.0);
					     ccg5.setMaximum(127.0);

						     bind(ccg5.getControl(), context.getHighVelocity());
						     
		CellGrid clu1 = CellGrid.create();

			     clu1.getColumns().setCount(3);
			     clu1.getRows().setCount(3);

			     // Column offset for the current block; each block places its controls relative to
			     // i.
			     int i = 0;
			     
			     // The header spans seven columns: one fade column, low, root, high, the other
			     // fade column and spare columns.
			     clu1.add(createHeaderLabel("Range"), i, 0, 7, 1);
			     
			    clu1.add(ccg3, i+2, 2);
			    clu1.add(ccg1, i+3, 2);
			    clu1.add(ccg4, i+4, 2);
			    
			    clu1.add(ccg5, i+4, 3);

			     
				clu1.add(createLabel("Low"), i+2, 1);
				clu1.add(createLabel("Root"), i+3, 1);
				clu1.add(createLabel("High"), i+4, 1);
				
				clu1.add(createLabel("Key"), i, 2);				
				clu1.add(createLabel("Vel"), i, 3);				

				// Fade length and curve controls on both sides of the range
				if (true) {

					// Fade knobs sit in columns i+1 and i+5, on both sides of the low/root/high
					// columns, with key fades in row 2 and velocity fades in row 3.
					KnobParam ccg6 = KnobParam.create();
					ccg6.setScale(getContext().getScales().getDefaultScale());
			     	ccg6.setContinuous(true);
			     	ccg6.setMinimum(0.0);
			     	ccg6.setMaximum(128.0);

				     bind(ccg6.getControl(), context.getFadeInLength());
				
					KnobParam ccg7 = KnobParam.create();
					ccg7.setScale(getContext().getScales().getDefaultScale());
			     	ccg7.setContinuous(true);
			     	ccg7.setMinimum(0.0);
			     	ccg7.setMaximum(128.0);

				     bind(ccg7.getControl(), context.getFadeOutLength());
						
					KnobParam ccg8 = KnobParam.create();
					ccg8.setScale(getContext().getScales().getDefaultScale());
			     	ccg8.setContinuous(true);
			     	ccg8.setMinimum(0.0);
			     	ccg8.setMaximum(128.0);

				     bind(ccg8.getControl(), context.getFadeInCurve());
						
					KnobParam ccg9 = KnobParam.create();
					ccg9.setScale(getContext().getScales().getDefaultScale());
			     	ccg9.setContinuous(true);
			     	ccg9.setMinimum(0.0);
			     	ccg9.setMaximum(128.0);

				     bind(ccg9.getControl(), context.getFadeOutCurve());
					 
					     clu1.add(ccg6, i+1, 2);
					     clu1.add(ccg7, i+5, 2);

					    clu1.add(ccg8, i+1, 3);
					    clu1.add(ccg9, i+5, 3);    

					clu1.add(createIconLabel("fade_length_left.svg"), i+1, 1);				
						clu1.add(createIconLabel("fade_length_right.svg"), i+5, 1);				
						
				}
				// Skips past the seven-column Range block. For example, Mode / Tweak then starts
				// at column 7.
				i += 7;

			     clu1.add(createHeaderLabel("Mode / Tweak"), i, 0, 2, 1);
				
			     
				clu1.add(createLabel("Fine"), i, 1);
				clu1.add(createLabel("Gain"), i+1, 1);

				
				clu1.add(pp, i, 3);
				
				ControlPainter pp4 = ControlPainter.create();
	            pp4.setTitle("Reverse");
	            pp4.setStyle(ToggleStyles.getInstance());
				bind(pp4.getControl(), j.getReverse());
		clu1.add(pp4, i+1, 3);
				
			
			    // Fine tune runs from -1 to 1 and, like the root knob, has its binding follow
			    // keytrack.
			    KnobParam ccg6 = KnobParam.create();
				ccg6.setScale(getContext().getScales().getDefaultScale());
		     	ccg6.setMinimum(-1.0);
		     	ccg6.setMaximum(1.0);
		     	ccg6.setStyle(filtType);

                ccg6.setFormat(new UnitFormat(CurveType.PITCH_RELATIVE, NumericUnit.CENTS, "Fine tune"));

			     	
		     	bind(ccg6.getControl(), j.getFineTune());
		     	bind(ccg6.getBinding(), j.getKeyTrack());
			     	
			    clu1.add(ccg6, i, 2);
				     
					KnobParam ccg7 = KnobParam.create();
					ccg7.setScale(getContext().getScales().getDefaultScale());
			     	ccg7.setMinimum(-12.0);
			     	ccg7.setMaximum(12.0);
			     	ccg7.setStyle(filtType);
			     	ccg7.setFormat(new UnitFormat(CurveType.DECIBEL, NumericUnit.DECIBEL, "Gain"));

				     
			     	bind(ccg7.getControl(), j.getGain());
						
			    clu1.add(ccg7, i+1, 2);
				
			    
			    i += 2;
			    
			    clu1.add(createHeaderLabel("Sample Range"), i, 0, 2, 1);

				clu1.add(createLabel("Start"), i, 1);
				clu1.add(createLabel("Stop"), i, 2);

				
				// All sample-range and loop knobs use this file's duration as their maximum, so
				// they are sized to the sample loaded when the panel is built.
				FileSource yax = j.getSample().getFile();
				
			    KnobParam ccg9b = KnobParam.create();
				ccg9b.setScale(getContext().getScales().getDefaultScale());
		     	ccg9b.setMinimum(0.0);
		     	ccg9b.setMaximum(yax.getDuration());
		     	ccg9b.setFormat(new UnitFormat(CurveType.LINEAR, NumericUnit.SECONDS, "Sample Start"));
		     	ccg9b.setStyle(filtType);

		     	bind(ccg9b.getControl(), j.getSampleStart());
				
		    clu1.add(ccg9b, i+1, 1);		
				
				
			    KnobParam ccg9 = KnobParam.create();
				ccg9.setScale(getContext().getScales().getDefaultScale());
		     	ccg9.setMinimum(0.0);
		     	ccg9.setMaximum(yax.getDuration());
		     	ccg9.setFormat(new UnitFormat(CurveType.LINEAR, NumericUnit.SECONDS, "Loop end"));
		     	ccg9.setStyle(filtType);

		     	bind(ccg9.getControl(), j.getSampleEnd());
				
		    clu1.add(ccg9, i+1, 2);		
				
			    i += 2;
			    clu1.add(createHeaderLabel("Loop"), i, 0, 2, 1);

				clu1.add(createLabel("Begin"), i, 2);
				clu1.add(createLabel("End"), i, 3);				
			    
				LoopSwitch ra = LoopSwitch.create(j.getLoop());
				ra.setStyle(ToggleStyles.getInstance());
				ra.setModes(LoopModes.getInstance());
				clu1.add(ra, i, 1, 2, 1);
				// Shared by both loop knobs, so loop start and end follow the loop switch
				// together.
				SwitchBinding tg = new SwitchBinding(j.getLoop(), SwitchMode.OFF);
				
			    KnobParam ccg10 = KnobParam.create();
				ccg10.setScale(getContext().getScales().getDefaultScale());
		     	ccg10.setMinimum(0.0);
		     	ccg10.setMaximum(yax.getDuration());
		     	ccg10.setFormat(new UnitFormat(CurveType.LINEAR, NumericUnit.SECONDS, "Loop Start"));
		     	ccg10.setStyle(filtType);

		     	bind(ccg10.getControl(), j.getLoopStart());
		     	bind(ccg10.getBinding(), tg);
				
		    clu1.add(ccg10, i+1, 2);		
				
				
			    KnobParam ccg11 = KnobParam.create();
				ccg11.setScale(getContext().getScales().getDefaultScale());
		     	ccg11.setMinimum(0.0);
		     	ccg11.setMaximum(yax.getDuration());
		     	ccg11.setFormat(new UnitFormat(CurveType.LINEAR, NumericUnit.SECONDS, "Loop end"));
		     	ccg11.setStyle(filtType);

		     	bind(ccg11.getControl(), j.getLoopEnd());
		     	bind(ccg11.getBinding(), tg);
				
		    clu1.add(ccg11, i+1, 3);		
				
			    i += 2;
			    

			    
					clu1.add(createHeaderLabel("Info"), i, 0, 2, 1);
					
					clu1.add(createLabel("Filename"), i, 1);
					clu1.add(createLabel("Duration"), i, 2);
					clu1.add(createLabel("Samplerate"), i, 3);

					RowEditor fh = RowEditor.create(FileNameFormat.format(yax.getPath()), true, false);
					fh.setStyle(new StyleId(0xB5));
					clu1.add(fh, i + 1, 1);
					
					// Locale.ENGLISH keeps a dot as the decimal separator, e.g. 2.5 shows as
					// "2.500 s".
					clu1.add(TextLabel.create(String.format(Locale.ENGLISH, "%.3f s", yax.getDuration())), i + 1, 2);
					clu1.add(TextLabel.create(String.valueOf(yax.getSampleRate()) + " Hz"), i + 1, 3);

				       setStyle(PanelStyles.getInstance());
				
			     setContent(clu1);
	             }
	
	Component createHeaderLabel(String text) {
		TextLabel jv = TextLabel.create(text.toUpperCase());
		jv.setFont((FontRef) getContext().getThemeSource().getFont("Bold Smaller"));
	    
		jv.setOpacity(0.5f);
		NodeEditor du = NodeEditor.forNodeUniform(jv, 0);
		du.setBackground((Color2) getPalette().getBackgroundColor());
		du.setFlexible(true);
		return du;
	}
	
	Component createLabel(String text) {
    	NodeEditor du = NodeEditor.forNodeWithMargins(TextLabel.create(text), 3, 3, 0, 0);
    	du.setOpacity(0.5f);
    	return du;
	}

	Component createIconLabel(String path) {
		LabelledContainer ge = LabelledContainer.create();
		ge.setLabel(path);
		ge.setColor((Color2) getPalette().getLabelColor());
		
    	NodeEditor du = NodeEditor.forNodeWithMargins(ge, 3, 3, 0, 0);
    	du.setOpacity(0.5f);
	       return du;
}

	/**
	 * Clears the content after the base teardown so the grid built in setup is dropped.
	 */
	@Override
	protected void teardown(ZoneProvider context) {
		super.teardown(context);
		setContent(null);
	}

 }

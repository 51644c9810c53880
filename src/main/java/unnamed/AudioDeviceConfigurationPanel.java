/*
 * Builds the editor for one side, input or output, of a settings object's busses. It shows a
 * header with headings and channel numbers, a scrolling list of rows made by createBusRow, and a
 * bar of add-bus buttons. The side's observable channel count feeds two places: refreshChannelList
 * rebuilds the header numbers when it changes, and each row's channel view is bound to it.
 * updateButtons checks the bus limit after every add or remove. init must run before onActivate,
 * as create does, because onAttach listens to the channel count that init assigns.
 */
package unnamed;

import com.drarovan.flt.app.BusLimitSettings;
import com.drarovan.flt.app.StudioApplication;
import com.drarovan.flt.prefs.AudioBus;
import com.drarovan.flt.prefs.BusRole;
import com.drarovan.flt.prefs.ChannelLayout;
import com.drarovan.flt.prefs.ClipRegion;
import com.drarovan.flt.prefs.DeviceWithoutChannels;
import com.drarovan.flt.prefs.DirectChannelSettings;
import com.drarovan.flt.prefs.InputBus;
import com.drarovan.ramona.core.BooleanValue;
import com.drarovan.ramona.core.ObservableInteger;
import java.util.ArrayList;
import java.util.List;

public class AudioDeviceConfigurationPanel extends AudioDeviceConfigurationBase {
   private static final FixedSize DEFAULT_SIZE = new FixedSize(103L);
   /**
    * Kept in a field so onDetach removes the same listener instance that onAttach added.
    */
   private EventListener changeListener = (event) -> {
      this.onChannelsChanged((ValuePair3) event);
   };
   /**
    * Receives the bus heading and every row's name field; init sizes it to fill at the end.
    */
   HorizontalOrientedView primarySection = new HorizontalOrientedView();
   /**
    * Receives the role heading and every output row's role chooser; init gives it a fixed size of
    * 96.
    */
   HorizontalOrientedView secondarySection = new HorizontalOrientedView();
   /**
    * The input or output channel count of the settings, assigned in init; onAttach listens to it
    * and row channel views are bound to it.
    */
   ObservableInteger channelCount;
   /**
    * One ChannelItem per channel index, shown as numbers in the header; left empty when the count
    * is over 12.
    */
   com.drarovan.ramona.core.ItemList channelList = new com.drarovan.ramona.core.ItemList();
   private PushButton monoButton;
   private PushButton stereoButton;
   /**
    * Chooses which side's limit settings and bus count updateButtons reads.
    */
   private boolean inputMode;
   /**
    * Created only for output panels; on input panels these two stay null, which updateButtons
    * checks for.
    */
   private PushButton speakersButton;
   private PushButton headphonesButton;

   public static AudioDeviceConfigurationPanel create(ClipRegion settings, boolean input) {
      // init runs before onActivate so that settings and channelCount exist when onActivate
      // attaches and registers the channel listener.
      AudioDeviceConfigurationPanel panel = new AudioDeviceConfigurationPanel();
      panel.init(settings, input);
      panel.onActivate();

      assert Checks.verify(panel.isValid());

      return panel;
   }

   protected AudioDeviceConfigurationPanel() {
   }

   protected final void init(ClipRegion settings, final boolean input) {
      // The superclass is initialized before settings are stored and before any child view is
      // built.
      super.initialize();
      this.setSettings(settings);
      BusLimitSettings limits = StudioApplication.getInstance().getBusLimitSettings();
      this.inputMode = input;
      this.channelCount = input ? settings.getInputChannelCount() : settings.getOutputChannelCount();
      ObjectBase busList = ObjectBase.vertical();
      busList.setSpacing(3);
      busList.setItemFactory((item) -> {
         return this.createBusRow((AudioBus) item, input);
      });
      // The Object casts only give the two branches a common type; the list gets the side's bus
      // collection and builds one row per bus through the factory above.
      busList.setItems(input ? (Object) settings.getInputBusses() : (Object) settings.getOutputBusses());
      Box header = Box.row();
      header.setSpacing(0);
      TextLabel busHeading = TextLabel.header(input ? "Input busses" : "Output busses");
      busHeading.setTextStyle((TextStyle) this.getTheme().getTextStyles().heading());
      // The same padded heading goes into primarySection as well as into the header row.
      EditorStyle busHeader = PaddedBox.forNodeWithMargins(busHeading, 2, 2, 0, 0);
      busHeader.setExpand(true);
      this.primarySection.add(busHeader);
      header.add(busHeader);
      // Only output busses have a role, so the role heading and the role chooser column exist only
      // for output.
      if (!input) {
         EditorStyle roleHeader = PaddedBox.forNodeWithMargins(TextLabel.plain("Role"), 2, 2, 0, 0);
         roleHeader.setExpand(true);
         this.secondarySection.add(roleHeader);
         header.add(roleHeader);
      }

      // Devices of type DeviceWithoutChannels get no channel number header.
      if (!(settings.getDevice() instanceof DeviceWithoutChannels)) {
         ObjectBase channelNumbers = ObjectBase.horizontal();
         channelNumbers.setSpacing(0);
         channelNumbers.setItemFactory((item) -> {
            // Indices are zero-based but labels are one-based: index 0 shows as 1, and index 11 as
            // 12.
            TextLabel number = TextLabel.plain(Integer.toString(((ChannelItem) item).getValue() + 1));
            number.setAlignment(0.5F);
            EditorStyle cell = EditorStyle.wrap(number, true, false);
            cell.setWidth(new FixedSize(25L));
            return cell;
         });
         channelNumbers.setItems(this.channelList);
         header.add(channelNumbers);
         // Checked once while building; with more than 12 channels the number list is empty, and
         // this extra spacer is added to the header.
         if (this.channelCount.get() > 12) {
            header.addSpacer(52L);
         }

         // This spacer is added whenever the channel number header is built.
         header.addSpacer(24L);
      }

      header.setStretch(true);
      Box content = Box.column();
      content.setSpacing(3);
      content.add(header);
      content.add(busList);
      ScrollView scroll = ScrollView.wrap(content);
      // Scrolls vertically only; the add-button bar is added below the scroll view rather than
      // inside it.
      scroll.setHorizontalScroll(false);
      scroll.setVerticalScroll(true);
      Box layout = Box.columnWithSpacing(3);
      layout.add(scroll);
      // createChannelControls asserts that its buttons do not exist yet, so init can run only once
      // per panel.
      layout.add(this.createChannelControls(settings, input));
      this.setContent((Paintable) PaddedBox.forNodeWithMargins(layout, 0, 0, 6, 0));
      this.secondarySection.setSize(new FixedSize(96L));
      this.primarySection.setSize(FlexibleSize.fill());
      // Fills the header numbers for the starting count; later changes arrive through the listener
      // added in onAttach.
      this.refreshChannelList();
      // The limit for this panel's side is listened to, so the add buttons follow changes to it.
      (input ? limits.maxInputBuses() : limits.maxOutputBuses()).addListener((event) -> {
         this.updateButtons();
      });
   }

   @Override
   public void onDeactivate() {
      super.onDeactivate();
   }

   /**
    * With the limit disabled, adding is always allowed; with it enabled, the bus count must stay
    * below the maximum. For a maximum of 4, three busses leave the buttons enabled, and a fourth
    * disables them with the limit tooltip. An empty tooltip is set when adding is allowed, which
    * clears an earlier limit message.
    */
   private void updateButtons() {
      ClipRegion settings = this.getSettings();
      BusLimitSettings limits = StudioApplication.getInstance().getBusLimitSettings();
      boolean limitEnabled = (this.inputMode ? limits.inputBusLimitEnabled() : limits.outputBusLimitEnabled()).getBoolValue();
      int maxBuses = (this.inputMode ? limits.maxInputBuses() : limits.maxOutputBuses()).getIntegerValue();

      // An enabled limit must not be negative; a disabled limit may hold any value.
      assert Checks.check(!limitEnabled || maxBuses >= 0);

      int busCount = this.inputMode ? settings.getInputBusCount() : settings.getOutputBusCount();
      boolean canAdd = true;
      if (limitEnabled) {
         canAdd = busCount < maxBuses;
      }

      String tooltip = canAdd ? "" : AppContext.getString("preferences.audio.max_bus_limit_reached");
      this.monoButton.setEnabled(canAdd);
      this.monoButton.setTooltip(tooltip);
      this.stereoButton.setEnabled(canAdd);
      this.stereoButton.setTooltip(tooltip);
      if (this.speakersButton != null) {
         this.speakersButton.setEnabled(canAdd);
         this.speakersButton.setTooltip(tooltip);
      }

      if (this.headphonesButton != null) {
         this.headphonesButton.setEnabled(canAdd);
         this.headphonesButton.setTooltip(tooltip);
      }

   }

   protected Component createChannelControls(final ClipRegion settings, boolean input) {
      // Both buttons must still be null, so this runs once per panel.
      assert Checks.check(this.monoButton == null);

      assert Checks.check(this.stereoButton == null);

      assert Checks.verify(settings != null);

      Box buttons = Box.rowWithSpacing(3);
      buttons.setHeight(StandardSizes.ROW);
      buttons.setWidth(FlexibleSize.fill());
      this.monoButton = PushButton.create();
      this.monoButton.setText(AppContext.getString("preferences.audio.add_mono.title"));
      this.monoButton.setHeight(FlexibleSize.fill());
      // Each add action changes the settings and then rechecks the limit, so the buttons disable
      // as soon as the maximum is reached. Output busses added here get the normal output role.
      this.monoButton.setAction(() -> {
         if (input) {
            settings.addInputBus(ChannelLayout.MONO);
         } else {
            settings.addOutputBus(ChannelLayout.MONO, BusRole.NORMAL_OUTPUT);
         }

         this.updateButtons();
      });
      // Starts disabled; the updateButtons call at the end sets the real state once every button
      // exists.
      this.monoButton.setEnabled(false);
      buttons.add(this.monoButton);
      this.stereoButton = PushButton.create();
      this.stereoButton.setText(AppContext.getString("preferences.audio.add_stereo.title"));
      this.stereoButton.setHeight(FlexibleSize.fill());
      this.stereoButton.setAction(() -> {
         if (input) {
            settings.addInputBus(ChannelLayout.STEREO);
         } else {
            settings.addOutputBus(ChannelLayout.STEREO, BusRole.NORMAL_OUTPUT);
         }

         this.updateButtons();
      });
      buttons.add(this.stereoButton);
      if (!input) {
         this.speakersButton = PushButton.create();
         this.speakersButton.setText(AppContext.getString("preferences.audio.add_speakers.title"));
         this.speakersButton.setHeight(FlexibleSize.fill());
         this.speakersButton.setAction(() -> {
            // Speaker and headphone busses are always stereo and differ only in their role.
            settings.addOutputBus(ChannelLayout.STEREO, BusRole.SPEAKERS);
            this.updateButtons();
         });
         this.headphonesButton = PushButton.create();
         this.headphonesButton.setText(AppContext.getString("preferences.audio.add_headphones.title"));
         this.headphonesButton.setHeight(FlexibleSize.fill());
         this.headphonesButton.setAction(() -> {
            settings.addOutputBus(ChannelLayout.STEREO, BusRole.HEADPHONES);
            this.updateButtons();
         });
         buttons.add(this.speakersButton);
         buttons.add(this.headphonesButton);
      }

      // Must come after all buttons are assigned, since updateButtons uses monoButton and
      // stereoButton without null checks.
      this.updateButtons();
      return buttons;
   }

   // Channel numbers are only listed for devices with up to 12 channels.
   private void refreshChannelList() {
      // Clearing first keeps repeated calls from duplicating items: a count of 2 gives items 0 and
      // 1, and a change to 13 leaves the list empty.
      this.channelList.clear();
      int count = this.channelCount.get();
      if (count <= 12) {
         for(int index = 0; index < count; ++index) {
            this.channelList.add(new ChannelItem(index));
         }
      }

   }

   /**
    * Builds one row per bus: a name field, a role chooser on output panels, the channel controls
    * and a remove button. Every editable control's enabled state is bound to the bus's active
    * value, so an inactive bus greys out those controls.
    */
   protected Component createBusRow(final AudioBus bus, boolean input) {
      BooleanValue active = bus.getActiveValue();
      TextField nameField = TextField.create();
      nameField.setHeight(StandardSizes.ROW);
      nameField.getBackgroundStyle().setColor((Color2) this.getPalette().fieldBackground());
      this.bind(nameField.textProperty(), bus.getName());
      this.bind(nameField.enabledProperty(), active);
      // Added to primarySection together with the bus heading.
      this.primarySection.add(nameField);
      PushButton removeButton = PushButton.create();
      removeButton.setIcon("close.svg");
      removeButton.setWidth(StandardSizes.ROW);
      removeButton.setHeight(StandardSizes.ROW);
      // Removing rechecks the limit, so the add buttons become enabled again once the count drops
      // below the maximum. On input panels the bus must be an InputBus for the cast.
      removeButton.setAction(() -> {
         if (input) {
            this.getSettings().removeInputBus((InputBus) bus);
         } else {
            this.getSettings().removeOutputBus(bus);
         }

         this.updateButtons();
      });
      Box row = RowBox.create();
      row.setSpacing(0);
      row.add(nameField);
      row.addSpacer(3L);
      if (!input) {
         ChoiceBox roleChooser = ChoiceBox.forValue(bus.getRole());
         roleChooser.setHeight(StandardSizes.ROW);
         this.bind(roleChooser.enabledProperty(), active);
         this.secondarySection.add(roleChooser);
         row.add(roleChooser);
         row.addSpacer(3L);
      }

      // For DirectChannelSettings, each byte of the bus's channel array gets its own toggle built
      // from that channel value; the channel count is not consulted here.
      if (this.settings instanceof DirectChannelSettings) {
         byte[] channels = bus.getChannels();

         for(int index = 0; index < channels.length; ++index) {
            byte channel = channels[index];
            ChannelToggle toggle = ChannelToggle.create((DirectChannelSettings) this.settings, channel, input);
            toggle.setHeight(StandardSizes.ROW);
            this.bind(toggle.enabledProperty(), active);
            row.add(toggle);
         }
      } else {
         // The switcher's value is bound to channelCount below, and the factory turns that count
         // into either a dropdown or a ChannelSelector.
         ContentSwitcher channelView = ContentSwitcher.create();
         channelView.setValueContentFactory((value) -> {
            Integer count = (Integer) value;
            // Devices with more than 12 channels pick the bus channels from a dropdown.
            if (count > 12) {
               final ChoiceBox channelChooser = ChoiceBox.create();
               channelChooser.setFillWidth(true);
               channelChooser.setHeight(StandardSizes.ROW);
               channelChooser.setWidth(new FixedSize(48L));
               // Stereo busses take channel pairs; any other layout takes single channels.
               final int step = bus.getLayout() == ChannelLayout.STEREO ? 2 : 1;
               List options = new ArrayList();
               int[] selected = null;

               // Options step through the channels without overlap and stop before running past
               // the count. A stereo bus on 13 channels gets [0,1] up to [10,11], six options, and
               // channel 12 is left out. A mono bus on 13 channels gets 13 single options.
               for(int first = 0; first + step <= count; first += step) {
                  int[] option = step == 2 ? new int[]{first, first + 1} : new int[]{first};
                  options.add(option);
                  // The option equal to the bus's current channels becomes the selection; if none
                  // matches, nothing is selected.
                  if (sameChannels(option, bus.getChannels())) {
                     selected = option;
                  }
               }

               channelChooser.setOptions(options);
               // Labels use one-based numbers joined by a slash, so [2,3] reads 3/4; a null option
               // reads -.
               channelChooser.setLabelProvider((LabelProvider) (optionValue) -> {
                  int[] optionChannels = (int[]) optionValue;
                  if (optionChannels == null) {
                     return new PlainText("-");
                  } else {
                     String text = "";

                     for(int optionIndex = 0; optionIndex < optionChannels.length; ++optionIndex) {
                        int channelIndex = optionChannels[optionIndex];
                        if (!text.isEmpty()) {
                           text = text + "/";
                        }

                        text = text + Integer.toString(channelIndex + 1);
                     }

                     return new PlainText(text);
                  }
               });
               if (selected != null) {
                  channelChooser.select(selected);
               }

               channelChooser.addSelectionListener((event) -> {
                  // The chosen option is written back to the bus as bytes.
                  bus.setChannels(this.toBytes((int[]) ((ValuePair3) event).getFirst()));
               });
               this.bind(channelChooser.enabledProperty(), active);
               RowBox wrapper = RowBox.create();
               wrapper.add(channelChooser);
               wrapper.addSpacer(3L);
               return wrapper;
            } else {
               // With up to 12 channels, the ChannelSelector is given the bus and the count.
               ChannelSelector selector = ChannelSelector.create(bus, count);
               selector.setFillWidth(true);
               this.bind(selector.enabledProperty(), active);
               return selector;
            }
         });
         this.bind(channelView.valueProperty(), this.channelCount);
         row.add(channelView);
      }

      // The remove button is always last in the row and, unlike the other controls, is not bound
      // to the active value.
      row.add(removeButton);
      row.setBackground((Color2) this.getPalette().rowBackground());
      return row;
   }

   /**
    * Keeps the low 8 bits of each index, so 0 to 255 survive unchanged and larger values wrap; for
    * example, 300 becomes 44.
    */
   private byte[] toBytes(int[] channels) {
      byte[] bytes = new byte[channels.length];

      for(int index = 0; index < channels.length; ++index) {
         bytes[index] = (byte)(channels[index] & 255);
      }

      return bytes;
   }

   /**
    * Arrays of different length never match; bytes are read unsigned, so a stored byte of -1
    * equals channel 255.
    */
   private boolean sameChannels(int[] channels, byte[] bytes) {
      if (channels.length == bytes.length) {
         for(int index = 0; index < channels.length; ++index) {
            if (channels[index] != (bytes[index] & 255)) {
               return false;
            }
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   protected void onAttach(ClipRegion settings) {
      super.onAttach(settings);
      // Registered here and removed in onDetach, so the header numbers follow the channel count
      // only while the panel is attached.
      this.channelCount.addListener(this.changeListener);
   }

   @Override
   protected void onDetach(ClipRegion settings) {
      // Removed before the superclass hook runs, the reverse of the order in onAttach.
      this.channelCount.removeListener(this.changeListener);
      super.onDetach(settings);
   }

   private void onChannelsChanged(ValuePair3 event) {
      // The event's values are not used; the whole number list is rebuilt from the current count.
      this.refreshChannelList();
   }
}

/*
 * Panel that shows the selected remote-control page of the host's device, with previous and next
 * buttons, an optional edit toggle and a popup menu listing every page group. create runs
 * initialize and then finishInitialization. initialize builds the widget tree once and binds the
 * selected page to the device settings, and onPageChanged later replaces the shown page widget.
 * Mouse handling picks a handler by pointer position. Every widget build replaces the shared
 * pageHeader field, which hit testing, double-click and rename bounds all read.
 */
package unnamed;

import com.drarovan.base.geom.DoubleRectangle;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class RemoteControlPagesPanel extends RemoteControlsPanelBase implements Renamable {
   /**
    * Clipping container whose single content is replaced each time addPageItem shows a page.
    */
   private EditorStyle pagesRow;
   /**
    * Header of the most recently built page widget. createPageWidget overwrites it on every call.
    */
   private AbstractTimelineBase pageHeader;
   /**
    * Row holding pagesRow and, when editable, the edit toggle. Clicks inside its bounds that miss
    * a preset header open the page menu.
    */
   private RowLayout pageStack;
   /**
    * Supplies the edit-mode flag that colours preset page headers.
    */
   private RemoteControlHost deviceHost;
   /**
    * Set once in initialize from the page store's lock. It gates the edit toggle, rename on
    * double-click, and the add and remove menu entries.
    */
   private boolean editable;

   /**
    * Runs both setup phases in order, then checks consistency when assertions are enabled.
    */
   public static RemoteControlPagesPanel create(RemoteControlHost host) {
      RemoteControlPagesPanel panel = new RemoteControlPagesPanel();
      panel.initialize(host);
      panel.finishInitialization();
      assert Assertions3.check(panel.isConsistent());

      return panel;
   }

   protected RemoteControlPagesPanel() {
   }

   protected final void initialize(RemoteControlHost host) {
      super.initializeBase();
      this.deviceHost = host;
      DeviceModel device = host.getDevice();
      this.setDevice(device);
      final RemoteControlPageBank pageBank = device.getTrackContainer();
      DeviceSettings settings = pageBank.getSettings();
      SizePreset buttonSize = SizePresets.REGULAR;
      this.pagesRow = EditorStyle.create();
      this.pagesRow.setClipping(true);
      com.drarovan.ramona.core.BooleanSource editMode = host.getEditMode();
      IconButton prevButton = IconButton.create();
      prevButton.setIconName("stepper_arrow_up.svg");
      prevButton.setSizing(buttonSize);
      prevButton.setOption(ButtonBehaviors.standard());
      prevButton.setAction(pageBank.previousPageAction());
      prevButton.setTooltip(Scheduler2.translate("mouse.remote_controls.prev_page"));
      // AutoRepeat is installed only while the page bank is unlocked. Otherwise the arrow buttons
      // keep just their click action.
      if (!pageBank.isLocked()) {
         AutoRepeat.install(prevButton, pageBank.previousPageAction());
      }

      IconButton nextButton = IconButton.create();
      nextButton.setIconName("stepper_arrow_down.svg");
      nextButton.setSizing(buttonSize);
      nextButton.setOption(ButtonBehaviors.standard());
      nextButton.setAction(pageBank.nextPageAction());
      nextButton.setTooltip(Scheduler2.translate("mouse.remote_controls.next_page"));
      if (!pageBank.isLocked()) {
         AutoRepeat.install(nextButton, pageBank.nextPageAction());
      }

      // Follows the page store's lock, which is checked separately from the page bank lock used
      // for the arrows.
      this.editable = !device.getPageStore().isLocked();
      ToggleButton editToggle = null;
      if (this.editable) {
         // The toggle's selection is bound to the host's edit mode, and its visibility to the
         // availability reported by the service connection.
         com.drarovan.flt.app.ServiceConnection connection = com.drarovan.flt.app.StudioApplication.getInstance().testServiceConnection();
         editToggle = ToggleButton.create();
         editToggle.setIconName("wrench.svg");
         editToggle.setSizing(buttonSize);
         editToggle.setAccessibleName("Auxiliary Device Toggle");
         editToggle.setTooltip(Scheduler2.translate("mouse.remote_controls.edit"));
         this.bind(editToggle.selectedProperty(), editMode);
         this.bind(editToggle.visibleProperty(), connection.availability());
      }

      this.pageStack = RowLayout.create(0);
      this.pageStack.setStretch(true);
      this.pageStack.setChildAlignment(0.5F);
      this.pageStack.setLeadingGap(4L);
      this.pageStack.add(this.pagesRow);
      this.pageStack.addGap(4L);
      // editToggle stays null when not editable, so the stack then holds only the pages row.
      if (editToggle != null) {
         this.pageStack.add(editToggle);
      }

      PaddedBox box = PaddedBox.forNodeUniform(this.pageStack, 0);
      box.setBackground((ColorValue)this.colors().panelColor());
      box.setBorder(this.styles().panelBorder());
      // Final layout: the bordered page box followed by the previous and next buttons, all at the
      // regular button size.
      HorizontalBox row = HorizontalBox.create();
      row.add(box);
      row.add(prevButton);
      row.add(nextButton);
      row.setChildSizing(buttonSize);
      this.bind(this.selectedPageProperty(), settings.selectedPage().observable());
      // The first page widget is built from whatever getSelectedPage returns after the binding; a
      // null page shows the No page header.
      this.addPageItem(this.getSelectedPage());
      this.setContent((Paintable)row);
   }

   private void addNewPage() {
      this.getDevice().presetPages().addPage();
   }

   @Override
   protected AbstractDragInteraction findHandler(MouseButton button, double rx, double ry, InputModifiers mod, int depth) {
      return this.pageHeader != null && this.isOver(this.pageHeader, rx, ry) && this.getSelectedPage() != null && this.getSelectedPage().isPresetPage()
         ? new PageHeaderHandler(this)
         : (this.pageStack.getBounds().contains(rx, ry) ? new RemoteControlsMenuHandler(this) : super.findHandler(button, rx, ry, mod, depth));
   }

   @Override
   public Interaction startInteraction(double rx, double ry, InputModifiers mod, DoubleRectangle origBounds, int firstItemDepth) {
      // When a selection-button handler is found, a SelectionInteraction wraps it. Otherwise the
      // superclass starts its own interaction.
      AbstractDragInteraction handler = this.resolveHandler(MouseButton.SELECTION, rx, ry, mod, firstItemDepth);
      return (Interaction)(handler != null ? new SelectionInteraction(this, handler, rx, ry, mod) : super.startInteraction(rx, ry, mod, origBounds, firstItemDepth));
   }

   @Override
   protected NamedConsumerWidget getDoubleClickAction(double rx, double ry, InputModifiers mod) {
      // Offers rename only when editable and over the current header, and returns null otherwise.
      // The action runs startDrag.
      return this.editable && this.isOver(this.pageHeader, rx, ry)
         ? new NamedConsumerWidget(Scheduler2.translate("mouse.rename.desc"), (Consumer<ActionEvent>)(event -> this.startDrag()))
         : null;
   }

   final void startDrag() {
      RemoteControlPage page = this.getSelectedPage();
      // Only a selected preset page opens the rename editor. No selection, or any other page, does
      // nothing.
      if (page != null && page.isPresetPage()) {
         RenameEditor.open(this, page.getName(), this)
            .showAt(new AlignedPlacement(this.pageHeader, Alignment.START, Alignment.START, 0L, 0L), true);
      }
   }

   /**
    * The menu is built fresh on each call, so it lists the pages as they are at that moment.
    */
   final void showPresetMenu() {
      ContentBuilder menu = ContentBuilder.forOwner(this);
      this.addPageMenuItems(menu);
      menu.setPopupOptions(new PopupOptions(this.popupContext(), MenuSizing.standard()));
      menu.showAt(new AlignedPlacement(this, Alignment.START, Alignment.END), true);
   }

   /**
    * Preset pages come first, each selectable. When editable, each also gets a small remove button
    * in the same row, and an Add New Page entry ends the group. The other page groups follow as
    * separate sections.
    */
   private void addPageMenuItems(ContentBuilder menu) {
      final DeviceSettings settings = this.getDeviceSettings();
      menu.addHeader("Preset Pages");

      for (RemoteControlPage page : (List<RemoteControlPage>)this.getDevice().presetPages().getPages()) {
         String pageName = (String)page.nameProperty().getValue();
         // Choosing an item selects the page in the device settings, the same source the panel's
         // selected page is bound to in initialize.
         MenuItem item = MenuItem.create(pageName, () -> settings.selectedPage().select(page));
         item.setIcon("remote_control_preset_page.svg");
         if (this.editable) {
            MenuItem removeItem = MenuItem.withMode(ItemMode.ICON_ONLY);
            removeItem.setAction(() -> this.getDevice().presetPages().removePage(page));
            removeItem.setIcon("close.svg");
            removeItem.setSizing(SizePresets.SMALL);
            menu.addComponent(RowLayout.of(0, new Component[]{item, removeItem}));
         } else {
            menu.addComponent(item);
         }
      }

      if (this.editable) {
         menu.addItem("Add New Page", this::addNewPage).setIcon("add.svg");
      }

      this.addPageSection(menu, "Plug-in Pages", this.getDevice()::pluginPages);
      // Method-reference receivers are evaluated here. For device pages the list itself is fixed
      // now; for the other groups only the device is fixed, and their page streams are fetched on
      // each get.
      this.addPageSection(menu, "Device Pages", this.getDevice().devicePages().getPages()::stream);
      this.addPageSection(menu, "Chain Selector Pages", this.getDevice()::chainSelectorPages);
      this.addPageSection(menu, "Module Pages", this.getDevice()::modulePages);
      this.addPageSection(menu, "Modulator Pages", this.getDevice()::modulatorPages);
   }

   private void addPageSection(ContentBuilder menu, String sectionName, Supplier pageTracker) {
      // The supplier is called twice, once to test for any page and once to list them, because a
      // Stream can be consumed only once. An empty group adds no header.
      if (((Stream)pageTracker.get()).findFirst().isPresent()) {
         final DeviceSettings settings = this.getDeviceSettings();
         menu.addHeader(sectionName);
         ((Stream)pageTracker.get())
            .forEachOrdered(
               (Consumer<RemoteControlPage>)(
                  page -> menu.addItem((String)page.nameProperty().getValue(), () -> settings.selectedPage().select(page))
                     .setIcon("remote_control_device_page.svg")
               )
            );
      }
   }

   @Override
   protected boolean isHit(double rx, double ry, InputModifiers mod) {
      return super.isHit(rx, ry, mod);
   }

   @Override
   protected void onPageChanged(RemoteControlPage page) {
      super.onPageChanged(page);
      // Rebuilding the shown widget also replaces pageHeader.
      this.addPageItem(currentPage);
   }

   /**
    * Setting pagesRow's content drops the previous widget. The new one expands and is centred
    * vertically.
    */
   private void addPageItem(RemoteControlPage page) {
      Component widget = this.createPageWidget(page);
      widget.setExpand(true);
      widget.setAlignY(0.5F);
      this.pagesRow.setContent((Paintable)widget);
   }

   /**
    * Classifies by the page's owner collection. Any page owned by neither the modulator nor the
    * device pages is labelled a preset page.
    */
   public String describePageType(RemoteControlPage page) {
      if (page.getOwner() == this.getDevice().modulatorPages()) {
         return "(modulator page)";
      } else {
         return page.getOwner() == this.getDevice().devicePages() ? "(device page)" : "(preset page)";
      }
   }

   /**
    * Always makes a new pageHeader and stores it in the field, even for a null page. A null page
    * yields only an italic No page header. Any other page yields a row of icon, name header bound
    * to the page name, and type label.
    */
   public Component createPageWidget(RemoteControlPage page) {
      TextLabel nameLabel = TextLabel.create();
      nameLabel.setTextAlignment(TextAlignment.RIGHT);
      nameLabel.setAlignY(0.5F);
      nameLabel.setTextColor((ColorValue)this.colors().primaryText());
      this.pageHeader = AbstractTimelineBase.wrap(nameLabel);
      this.pageHeader.setSizing(new FixedSize(17L));
      if (page == null) {
         nameLabel.setText("No page");
         this.pageHeader.setAlignX(0.5F);
         nameLabel.setFont((FontStyle)this.fonts().small().italic());
         return EditorStyle.wrap(this.pageHeader, true, false);
      } else {
         Icon icon = Icon.named(page.isPresetPage() ? "remote_control_preset_page.svg" : "remote_control_device_page.svg");
         this.bind(nameLabel.textProperty(), page.nameProperty());
         if (page.isPresetPage()) {
            icon.setColor((ColorValue)this.colors().secondaryText());
            nameLabel.setTextColor((ColorValue)this.colors().secondaryText());
            com.drarovan.ramona.core.BooleanSource editMode = this.deviceHost.getEditMode();
            // Only preset page headers get a background tied to edit mode: the accent colour while
            // in edit mode, the default colour otherwise.
            this.bind(this.pageHeader.backgroundProperty(), new ConditionalBinding(editMode, this.colors().accentColor(), this.colors().defaultColor()));
         } else {
            icon.setColor((ColorValue)this.colors().secondaryText());
            nameLabel.setTextColor((ColorValue)this.colors().secondaryText());
         }

         TextLabel typeLabel = TextLabel.withText(this.describePageType(page));
         typeLabel.setTextColor((ColorValue)this.colors().primaryText());
         typeLabel.setTextAlignment(TextAlignment.RIGHT);
         RowLayout layout = RowLayout.of(3, new Component[]{icon, this.pageHeader, typeLabel});
         layout.setChildAlignment(0.5F);
         return layout;
      }
   }

   /**
    * Read through the device's page bank on each call, the same path initialize used for the
    * settings.
    */
   protected DeviceSettings getDeviceSettings() {
      return this.getDevice().getTrackContainer().getSettings();
   }

   @Override
   public void rename(String newName) {
      RemoteControlPage page = this.getSelectedPage();
      // A null selection ignores the name. Unlike startDrag, this method does not check the page
      // type.
      if (page != null) {
         page.setName(newName);
      }
   }

   @Override
   public com.drarovan.base.geom.LongRectangle getRenameBounds() {
      // Measured from the latest header built by createPageWidget, relative to this panel.
      return HitTester.boundsOf(this.pageHeader, this);
   }
}

/*
 * Decides, for a set of dropped or pasted files, which insertion targets accept them, and builds
 * the task that performs each accepted insertion. The constructor classifies all items once into
 * boolean flags and a shared grid type. Each visit method then checks those flags, the item count
 * and the held modifiers. It returns null to decline, or a task carrying an int mask of the
 * modifiers it honoured. redirect can swap a target for another insertion point these visitors
 * handle, such as a track header, a clip's contents or an open-document point.
 */
package com.drarovan.flt.document.core.iface.clipboard.clip;

import com.drarovan.flt.document.core.iface.ProjectDocument;
import com.drarovan.flt.document.core.iface.TrackBase;
import com.drarovan.flt.document.core.iface.GroupTrack;
import com.drarovan.flt.document.core.iface.TrackNode;
import com.drarovan.flt.document.core.iface.clipboard.ClipboardFlag;
import com.drarovan.flt.document.core.iface.clipboard.DocumentInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.application.ApplicationInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.application.ApplicationInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.device.ChainListInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceChainInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DeviceInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.device.DrumMixerChannelInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.device.DrumPadInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.document.DocumentInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.document.OpenDocumentInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.modulator.ModulatorGridInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.modulator.ModulatorInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.module.InsertMode;
import com.drarovan.flt.document.core.iface.clipboard.module.ModuleGridInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.module.ModuleInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.note.ArrangerNoteInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.note.ClipContentsNoteInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.note.NoteInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneContentInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneGroupInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.MultisampleZoneInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.sample.SampleInsertionVisitor;
import com.drarovan.flt.document.core.iface.clipboard.sample.SampleSource;
import com.drarovan.flt.document.core.iface.clipboard.sample.SamplerResourceComponentSampleInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.ArrangerTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.ClipLauncherTrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackHeaderInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackInsertionPoint;
import com.drarovan.flt.document.core.iface.clipboard.track.TrackInsertionVisitor;

import java.util.List;

import unnamed.AssertUtil2;
import unnamed.ClipFileType;
import unnamed.ClipItem;
import unnamed.ClipboardTarget;
import unnamed.CodeGenPlugin;
import unnamed.ContentCopier;
import unnamed.CrossingSource;
import unnamed.DeviceFileType;
import unnamed.DrumPad;
import unnamed.Element2;
import unnamed.FileType2;
import unnamed.GridType;
import unnamed.HeaderContext;
import unnamed.InsertModifier;
import unnamed.MathUtils;
import unnamed.MidiNoteTarget;
import unnamed.ModulatorGrid;
import unnamed.MultisampleZoneGroup;
import unnamed.NoteTrack;
import unnamed.PackSourceBase;
import unnamed.ParamSet;
import unnamed.ParameterContainer;
import unnamed.DevicePresetFileType;
import unnamed.RoutingInfo;
import unnamed.SampleFileType;
import unnamed.SampleResource;
import unnamed.SelectionMarker;
import unnamed.Target3;
import unnamed.TrackContainer;
import unnamed.WarpMode2;
import unnamed.WavFileType;
import unnamed.ZoneHolder;

/**
 * Each visitor that builds a task passes this handler as its first two arguments, then the point,
 * then the modifier mask, then the target-specific values.
 */
public class FileInsertionHandler extends PackSourceBase implements ApplicationInsertionVisitor, ClipInsertionVisitor, DeviceInsertionVisitor, DocumentInsertionVisitor, ModulatorInsertionVisitor, ModuleInsertionVisitor, NoteInsertionVisitor, SampleInsertionVisitor, TrackInsertionVisitor, ClipboardTarget, ClipData {
  public static final InsertModifier insertAsSingleTrack = new InsertModifier("insert_as_single_track");
  public static final InsertModifier roundRobin = new InsertModifier("round_robin");
  public static final InsertModifier spreadBySecondaryAxis = new InsertModifier("spread_by_secondary_axis");
  public static final InsertModifier ignoreFileRootKeyMetadata = new InsertModifier("ignore_file_root_key_metadata");
  /**
   * Dropped files; each is cast to ClipBase in this class, and the list must be non-null and
   * non-empty.
   */
  final List items;
  /**
   * Names derived from items by ClipBase.toNames; several targets use only names[0], and
   * names.length sets the key width per file in visitMultisampleZone.
   */
  final String[] names;
  /**
   * True when every item's file type is a WavFileType; sample zones then take the files as they
   * are.
   */
  private final boolean canInsertWhole;
  /**
   * True when each item is a DeviceClip or has a WAV or sample file type, so audio files count
   * here as well as device clips.
   */
  private final boolean allDevices;
  /**
   * True when every item is a ScaledFileClip; the track, clip and note visitors require it, and
   * visitClipContentsNote relies on it for its cast.
   */
  private final boolean allTracks;
  /**
   * Grid type of the first item when every item is a DeviceFileClip, otherwise null, which makes
   * both grid visitors decline.
   */
  private final GridType gridType;
  /**
   * True when each item would pass allDevices or has a ClipFileType, so every set with allDevices
   * also has this flag set.
   */
  private final boolean allTrackHeaders;
  /**
   * True when every item's file type is exactly the ClipFileType or DevicePresetFileType
   * singleton; such sets are redirected to open-document points.
   */
  private final boolean allApplication;
  /**
   * True when every item's file type is a SampleFileType; it chooses between the two sampler
   * content visitors.
   */
  private final boolean allBindable;

  /** Whether the grid is one of the dropped items, so dropping them into it is refused. */
  public boolean contains(unnamed.ModuleGrid grid) {
    return items.contains(grid);
  }

  /**
   * Each classification local starts true and any item that fails its test clears it, so a flag
   * ends true only if all items pass.
   */
  public FileInsertionHandler(List items) {
    assert AssertUtil2.check(items != null);
    assert AssertUtil2.check(!items.isEmpty());
    this.items = items;
    this.names = ClipBase.toNames(this.items);
    boolean wavOnly = true;
    boolean samplesOnly = true;
    boolean devicesOnly = true;
    boolean deviceClipsOnly = true;
    boolean scaledOnly = true;
    boolean clipFilesOnly = true;
    boolean openableOnly = true;

    // Classify the dropped files to decide which insertion targets accept them.
    for(Object item : items) {
      FileType2 fileType = ((ClipBase) item).getClipData();
      if (!(fileType instanceof WavFileType)) {
        wavOnly = false;
      }

      // A DeviceClip, WAV or sample item leaves both flags set; any other item clears devicesOnly,
      // and also clears clipFilesOnly unless its type is a ClipFileType.
      if (!(item instanceof DeviceClip) && !(fileType instanceof WavFileType) && !(fileType instanceof SampleFileType)) {
        devicesOnly = false;
        if (!(fileType instanceof ClipFileType)) {
          clipFilesOnly = false;
        }
      }

      if (!(item instanceof DeviceFileClip)) {
        deviceClipsOnly = false;
      }

      if (!(item instanceof ScaledFileClip)) {
        scaledOnly = false;
      }

      // Compared by identity with the singletons, so only those exact instances count.
      if (fileType != ClipFileType.getInstance() && fileType != DevicePresetFileType.getInstance()) {
        openableOnly = false;
      }

      if (!(fileType instanceof SampleFileType)) {
        samplesOnly = false;
      }

    }

    this.canInsertWhole = wavOnly;
    this.allBindable = samplesOnly;
    this.allDevices = devicesOnly;
    if (deviceClipsOnly) {
      // Only the first item's grid type is read, so this needs at least one item.
      this.gridType = ((DeviceFileClip) this.items.get(0)).gridType();
    } else {
      this.gridType = null;
    }

    this.allTracks = scaledOnly;
    this.allTrackHeaders = clipFilesOnly;
    this.allApplication = openableOnly;
  }

  @Override
  public boolean supportsDrop() {
    return true;
  }

  @Override
  public String getLabel() {
    return this.items.size() > 1 ? "Files" : "File";
  }

  @Override
  public Target3 visitTrackHeader(TrackHeaderInsertionPoint point, HeaderContext context) {
    // More than 128 items are refused here, as in many of the visitors below.
    if (this.items.size() > 128) {
      return null;
    } else {
      String name = this.names[0];
      ClipItem clipItem = point.getClipItem();
      // Onto an existing track only device-or-audio sets are accepted, and ALTERNATE goes into
      // both the mask and the task. Between tracks the whole set must suit a track header and the
      // point must be a MAIN_TRACK, with mask 0. Only names[0] is passed on.
      if (point.isOnTrack()) {
        if (!this.allDevices) {
          return null;
        } else {
          boolean alternate = context.has(ClipboardFlag.ALTERNATE);
          return new TrackHeaderAction(this, this, point, ClipboardFlag.ALTERNATE.getMaskIf(alternate), point, name, alternate);
        }
      } else if (!this.allTrackHeaders) {
        return null;
      } else if (point.getKind() != RoutingInfo.MAIN_TRACK) {
        return null;
      } else {
        return new TrackHeaderFileInsertion(this, this, point, 0, point, clipItem);
      }
    }
  }

  @Override
  public Target3 visitClipLauncherTrack(ClipLauncherTrackInsertionPoint point, HeaderContext context) {
    // Needs a MAIN_TRACK point, at most 128 items and every item a ScaledFileClip.
    if (point.getKind() != RoutingInfo.MAIN_TRACK) {
      return null;
    } else if (this.items.size() > 128) {
      return null;
    } else if (!this.allTracks) {
      return null;
    } else {
      GroupTrack track = point.getGroup();
      int sceneIndex = point.getSceneIndex();
      int trackIndex = point.getIndex();
      // A single item always counts as a single-track insert; with several items the
      // insertAsSingleTrack modifier decides, and the mask records the outcome. The clip and
      // arranger visitors use the same rule.
      boolean singleTrack = context.has(insertAsSingleTrack) || this.items.size() == 1;
      ContentCopier clip = point.getClip();
      return new ClipLaunchPaste(this, this, point, insertAsSingleTrack.getMaskIf(singleTrack), track, trackIndex, sceneIndex, singleTrack, clip);
    }
  }

  @Override
  public Target3 visitArrangerTrack(ArrangerTrackInsertionPoint point, HeaderContext context) {
    CrossingSource lane = point.getLane();
    // Spreading needs both the SPREAD modifier and a lane to scale by; without a lane the modifier
    // is ignored and left out of the mask.
    boolean spread = context.has(ClipboardFlag.SPREAD) && lane != null;
    boolean singleTrack = context.has(insertAsSingleTrack) || this.items.size() == 1;
    if (this.items.size() > 128) {
      return null;
    } else if (!this.allTracks) {
      return null;
    } else if (point.getKind() != RoutingInfo.MAIN_TRACK) {
      return null;
    } else {
      assert AssertUtil2.check(this.allTracks);

      GroupTrack track = point.getGroup();
      double position = point.getPosition();
      int trackIndex = point.getIndex();
      WarpMode2 warpMode = point.getDestination();
      if (spread) {
        position = lane.scale(position);
      }

      // Negative positions are clamped, so a scaled position of -1.5 becomes 0.0.
      position = Math.max(0.0, position);
      return new WarpPaste(this, this, point, insertAsSingleTrack.getMaskIf(singleTrack) | ClipboardFlag.SPREAD.getMaskIf(spread), track, position, singleTrack, warpMode, trackIndex);
    }
  }

  @Override
  public Target3 visitDeviceChain(DeviceChainInsertionPoint point, HeaderContext context) {
    // Needs a device-or-audio set of exactly one item, given a non-empty list.
    if (!this.allDevices) {
      return null;
    } else if (this.items.size() > 1) {
      return null;
    } else {
      ParamSet deviceChain = point.getDeviceChain();
      ClipBase file = (ClipBase) this.items.get(0);
      // On a track, ALTERNATE chooses between an action given the file's name and one given the
      // file itself. Off a track, the device chain receives the file with mask 0.
      if (point.isOnTrack()) {
        TrackContainer container = point.getDeviceAtIndex();
        if (!context.has(ClipboardFlag.ALTERNATE)) {
          String name = this.names[0];
          return new ClipStringAction(this, this, point, 0, container, name);
        } else {
          return new ClipNameAction(this, this, point, ClipboardFlag.ALTERNATE.getBitMask(), container, file);
        }
      } else {
        return new DeviceChainAction(this, this, point, 0, deviceChain, file, point);
      }
    }
  }

  @Override
  public Target3 visitModulatorGrid(ModulatorGridInsertionPoint point, HeaderContext context) {
    // Accepts only when all items are device file clips led by a modulator one, and the target
    // grid reports that same type.
    if (this.gridType != GridType.MODULATOR) {
      return null;
    } else {
      ModulatorGrid grid = point.getGrid();
      if (grid.getGridType() != this.gridType) {
        return null;
      } else {
        return new ModulatorGridAction(this, this, point, 0, grid, point);
      }
    }
  }

  @Override
  public Target3 visitModuleGrid(ModuleGridInsertionPoint point, HeaderContext context) {
    if (this.gridType != GridType.MODULE) {
      return null;
    } else {
      InsertMode mode = point.getInsertMode();
      // REPLACE swaps a single module, so exactly one name is required; the other modes pass the
      // whole context on.
      if (mode == InsertMode.REPLACE) {
        if (this.names.length != 1) {
          return null;
        } else {
          String name = this.names[0];
          return new ModuleGridInsertion(this, this, point, 0, point, name);
        }
      } else {
        assert AssertUtil2.check(mode != InsertMode.REPLACE);

        boolean forPort = mode == InsertMode.INSERT_FOR_PORT;
        int flags = 0;
        // Only INSERT_FOR_PORT on a port that is a ParameterContainer gets flags from
        // modifierFlags; every other case uses mask 0.
        if (forPort && point.getPort() instanceof ParameterContainer) {
          flags = this.modifierFlags((ParameterContainer) point.getPort(), context);
        }

        return new ModuleGridInsertAction(this, this, point, flags, point, mode, context);
      }
    }
  }

  @Override
  public void applyFlags(int first, int second) {
  }

  @Override
  public Target3 visitDrumPad(DrumPadInsertionPoint point, HeaderContext context) {
    // Needs a device-or-audio set of at most 128 items; ALTERNATE selects the alternate paste and
    // is then the only bit in its mask.
    if (!this.allDevices) {
      return null;
    } else if (this.items.size() > 128) {
      return null;
    } else {
      boolean alternate = context.has(ClipboardFlag.ALTERNATE);
      DrumPad drumPad = point.getDrumPad();
      if (alternate) {
        return new DrumPadAlternatePaste(this, this, point, ClipboardFlag.ALTERNATE.getBitMask(), drumPad);
      } else {
        return new DrumPadPaste(this, this, point, 0, drumPad);
      }
    }
  }

  @Override
  public Target3 visitDrumMixerChannel(DrumMixerChannelInsertionPoint point, HeaderContext context) {
    // Declines here; redirect turns drum mixer channel targets into drum pad points.
    return null;
  }

  @Override
  public Target3 visitChainList(ChainListInsertionPoint point, HeaderContext context) {
    if (!this.allDevices) {
      return null;
    } else if (this.items.size() > 128) {
      return null;
    } else {
      CodeGenPlugin chainList = point.getChainList();
      ClipBase file = (ClipBase) this.items.get(0);
      boolean alternate = context.has(ClipboardFlag.ALTERNATE);
      // Only the first item becomes the file. When the point allows a drop onto it, ALTERNATE is
      // passed as the append flag; otherwise the chain list gets a device chain insertion with
      // mask 0.
      if (point.canDropOnto()) {
        return new ChainListFileInsertion(this, this, point, ClipboardFlag.ALTERNATE.getMaskIf(alternate), point, file, alternate);
      } else {
        return new DeviceChainInsertion(this, this, point, 0, chainList, point);
      }
    }
  }

  @Override
  public Target3 visitClipLauncherClip(ClipLauncherClipInsertionPoint point, HeaderContext context) {
    // Same acceptance as visitClipLauncherTrack, without its MAIN_TRACK check.
    if (this.items.size() <= 128 && this.allTracks) {
      TrackBase track = point.getTrack();
      int slotIndex = point.getSlotIndex();
      boolean singleTrack = context.has(insertAsSingleTrack) || this.items.size() == 1;
      ContentCopier clip = point.getClip();
      return new ClipRangeAction(this, this, point, insertAsSingleTrack.getMaskIf(singleTrack), track, slotIndex, singleTrack, clip);
    } else {
      return null;
    }
  }

  @Override
  public Target3 visitArrangerClip(ArrangerClipInsertionPoint point, HeaderContext context) {
    if (this.items.size() <= 128 && this.allTracks) {
      point.getTrack();
      TrackBase track = point.getTrack();
      double time = point.getTime();
      CrossingSource warp = point.getWarp();
      // As in visitArrangerTrack, spreading needs a warp source, but here it quantizes the time
      // instead of scaling it; the result is then clamped at 0.
      boolean spread = context.has(ClipboardFlag.SPREAD) && warp != null;
      boolean singleTrack = context.has(insertAsSingleTrack) || this.items.size() == 1;
      WarpMode2 warpMode = point.getClipTiming();
      if (spread) {
        time = warp.quantize(time);
      }

      time = Math.max(0.0, time);
      // The mask carries the single-track and spread flags passed to the task.
      return new ClipTimeAction(this, this, point, insertAsSingleTrack.getMaskIf(singleTrack) | ClipboardFlag.SPREAD.getMaskIf(spread), track, time, singleTrack, warpMode);
    } else {
      return null;
    }
  }

  @Override
  public Target3 visitClipContentsNote(ClipContentsNoteInsertionPoint point, HeaderContext context) {
    if (this.items.size() > 128) {
      return null;
    } else if (!this.allTracks) {
      return null;
    } else {
      // Note clips accept exactly one ScaledFileClip, and a WAV file is refused when the target
      // clip is a SelectionMarker.
      if (this.items.size() == 1) {
        FileType2 fileType = ((ClipBase) this.items.get(0)).getClipData();
        unnamed.PaintTarget target = point.getClip();
        if (fileType instanceof WavFileType && target instanceof SelectionMarker) {
          return null;
        } else {
          unnamed.PaintTarget clip = point.getClip();
          double time = point.getTime();
          ScaledFileClip file = (ScaledFileClip) this.items.get(0);
          String name = this.names[0];
          ProjectDocument document = point.getDocument();
          ClipItem clipItem = point.getClipItem();
          int key = (int) point.getKey();
          int noteLane = point.getLaneIndex();
          CrossingSource noteRange = point.getNoteRange();
          // Spreading needs a note range, which quantizes the drop time; only SPREAD can appear in
          // the mask.
          boolean spread = context.has(ClipboardFlag.SPREAD) && noteRange != null;
          if (spread) {
            time = noteRange.quantize(time);
          }

          return new ParameterValuePaste(this, this, point, ClipboardFlag.SPREAD.getMaskIf(spread), file, document, clip, name, time, noteLane, key, clipItem);
        }
      } else {
        return null;
      }
    }
  }

  @Override
  public Target3 visitMultisampleZone(MultisampleZoneInsertionPoint point, HeaderContext context) {
    MultisampleZoneGroup group = point.getGroup();
    ZoneHolder zoneHolder = point.getParentGroup();
    int index = point.getIndex();
    int key = point.getKey();
    double velocity = point.getVelocity();
    // The root-key override needs a key other than -1, and secondary-axis spreading and round
    // robin need more than one item. Each honoured modifier is both set in the mask and passed as
    // a flag.
    boolean ignoreRootKey = context.has(ignoreFileRootKeyMetadata) && key != -1;
    boolean spreadSecondary = context.has(spreadBySecondaryAxis) && this.items.size() > 1;
    SampleSource spreadBy = point.getSpreadBy();
    boolean useRoundRobin = context.has(roundRobin) && this.items.size() > 1;
    if (this.items.size() > 128) {
      return null;
    } else {
      // Key width per file: maxWidth is 128 divided by the file count, limited to 1..12, so 4
      // files give 12 and 20 give 6. Velocity squared scales the width from 1 up to maxWidth, so
      // velocity 0.5 with maxWidth 12 gives round(1 + 11 * 0.25) = 4.
      int maxWidth = Math.max(1, Math.min(12, 128 / this.names.length));
      int width = MathUtils.clamp((int) Math.round(1.0 + (double) (maxWidth - 1) * velocity * velocity), 1, 128);
      // Velocity exactly 1.0, or key -1, gives width 128, and velocity exactly -1.0 gives width 0;
      // these checks run first, so the fit check below only applies otherwise.
      if (velocity == 1.0) {
        width = 128;
      } else if (velocity == -1.0) {
        width = 0;
      } else if (key == -1) {
        width = 128;
      } else if (key + width * this.names.length > 128) {
        // A width that would run the files past key 128 is cut to the room left. For example, key
        // 100, width 4 and 10 files give 140 > 128, so the width becomes 28 / 10 = 2. Key 125 with
        // 10 files still gets width 1.
        width = MathUtils.clamp((128 - key) / this.names.length, 1, 127);
      }

      return new SamplePaste(this, this, point, ignoreFileRootKeyMetadata.getMaskIf(ignoreRootKey) | spreadBySecondaryAxis.getMaskIf(spreadSecondary) | roundRobin.getMaskIf(useRoundRobin), group, zoneHolder, index, key, width, ignoreRootKey, spreadSecondary, spreadBy, useRoundRobin);
    }
  }

  @Override
  public Target3 visitMultisampleZoneGroup(MultisampleZoneGroupInsertionPoint point, HeaderContext context) {
    return null;
  }

  @Override
  public Target3 visitMultisampleZoneContent(MultisampleZoneContentInsertionPoint point, HeaderContext context) {
    // Accepts when all items are WAV, or when there is a single item whose type is not a sample
    // file type.
    return !this.canInsertWhole && (this.allBindable || this.items.size() != 1) ? null : new MultisampleZoneClipAction(this, this, point, 0, point);
  }

  @Override
  public Target3 visitSamplerResourceComponentSample(SamplerResourceComponentSampleInsertionPoint point, HeaderContext context) {
    // Accepts when all items are WAV, or when there is a single item with a sample file type; the
    // content visitor above takes the other single items.
    return !this.canInsertWhole && (!this.allBindable || this.items.size() != 1) ? null : new SamplerSampleClipAction(this, this, point, 0, point);
  }

  @Override
  public Element2 redirect(Element2 target) {
    // Checks run in order and the first match wins. A branch that returns null ends the redirect
    // without consulting super.redirect; targets matched by no branch go to the base class.
    if (this.allApplication && target instanceof ApplicationInsertionPoint) {
      return new OpenDocumentInsertionPoint();
    } else if (this.gridType == GridType.MODULATOR && target instanceof DeviceChainInsertionPoint) {
      // Modulator clips dropped on a device chain on a track go to that device's parameter grid at
      // (0, 0); off a track there is no target.
      if (target.isOnTrack()) {
        TrackContainer container = ((DeviceChainInsertionPoint) target).getDeviceAtIndex();
        return new ModulatorGridInsertionPoint(container.getParamGrid(), 0, 0, null);
      } else {
        return null;
      }
    } else {
      if (target instanceof ArrangerNoteInsertionPoint) {
        TrackBase track = ((ArrangerNoteInsertionPoint) target).getTrack();
        // One item that is not a device file, dropped on a note track's arranger note point, is
        // redirected into that clip's contents.
        if (this.items.size() == 1 && ((ClipBase) this.items.get(0)).getClipData() != DeviceFileType.getInstance()
            && target instanceof ArrangerNoteInsertionPoint && track instanceof NoteTrack) {
          return ((ArrangerNoteInsertionPoint) target).toClipContentsPoint();
        }
      } else if (target instanceof ClipInsertionPoint) {
        ClipInsertionPoint clipPoint = (ClipInsertionPoint) target;
        TrackBase track = clipPoint.getTrack();
        // Device-or-audio sets that are not all ScaledFileClips go to the header of the clip's
        // track instead of the clip.
        if (this.allDevices && !this.allTracks) {
          return TrackHeaderInsertionPoint.forItem(track, false, clipPoint.getClipItem());
        }
      } else if (target instanceof TrackInsertionPoint) {
        // A track point that cannot take every item as a clip falls back to a header point, with
        // its kind cleared for clip-header sets; any other set gets null.
        if (!this.allTracks) {
          if (this.allDevices) {
            return ((TrackInsertionPoint) target).toHeaderPoint();
          }

          if (this.allTrackHeaders) {
            return ((TrackInsertionPoint) target).toHeaderPoint().clearKind();
          }

          return null;
        }
      } else {
        if (target instanceof DrumMixerChannelInsertionPoint) {
          return ((DrumMixerChannelInsertionPoint) target).asDrumPadInsertionPoint();
        }

        if (target instanceof ClipContentsNoteInsertionPoint) {
          if (this.allDevices && !this.allTracks) {
            ClipContentsNoteInsertionPoint notePoint = (ClipContentsNoteInsertionPoint) target;
            return TrackHeaderInsertionPoint.forItem(notePoint.getClip().getRoot(), false, notePoint.getClipItem());
          }
        } else {
          if (target instanceof MultisampleZoneInsertionPoint) {
            // Zones take WAV sets as they are; a single sample file is rebound to the group's
            // SampleResource component when the group has one, and otherwise the result is null.
            if (this.canInsertWhole) {
              return target;
            }

            if (this.allBindable && this.items.size() == 1) {
              MultisampleZoneInsertionPoint zonePoint = (MultisampleZoneInsertionPoint) target;
              SampleResource resource = (SampleResource) zonePoint.getGroup().getComponent(SampleResource.class);
              if (resource != null) {
                return new SamplerResourceComponentSampleInsertionPoint(resource, zonePoint.getClipItem());
              }
            }

            return null;
          }

          if (target instanceof ApplicationInsertionPoint && this.allApplication) {
            return new OpenDocumentInsertionPoint();
          }
        }
      }

      return super.redirect(target);
    }
  }

  @Override
  public Target3 visitApplication(ApplicationInsertionPoint point, HeaderContext context) {
    return null;
  }

  @Override
  public Target3 visitOpenDocument(OpenDocumentInsertionPoint point, HeaderContext context) {
    // Opens only a single item, and only when its file type is one of the two openable singletons.
    if (this.items.size() > 1) {
      return null;
    } else {
      return this.allApplication ? new OpenDocumentInsertion(this, this, point, 0, point) : null;
    }
  }

  @Override
  public void applyToDocument(Element2 target) {
    // Inserts all names into the project found from the target; nothing happens when no project is
    // found.
    ProjectDocument document = DocumentInsertionPoint.getProject(target);
    if (document != null) {
      document.insert(this.names);
    }

  }

  // Insert modifiers that StudioApplication maps to keys under these names.
  public static final InsertModifier Vw = new InsertModifier("FileInsertionHandler.Vw");
  public static final InsertModifier LgY = new InsertModifier("FileInsertionHandler.LgY");
}

/*
 * Headless remote session that drives one project over an engine connection. It attaches the
 * project to the application and builds its controller, opens a selected view on start and
 * registers itself with the application together with its engine slots, and closes that view again
 * on stop. It filters which properties travel in each direction, and resynchronizes per-engine
 * settings or engine flags as the project's connection state changes.
 */
package com.drarovan.flt.app;

import com.drarovan.flt.document_view_settings.ViewSettings;
import com.drarovan.ramona.core.Controller;
import com.drarovan.ramona.core.Gig;
import com.drarovan.ramona.protocol.Connection;

import java.util.EnumSet;

import unnamed.AbstractDocumentView;
import unnamed.CompletionListener;
import unnamed.ConnectionState;
import unnamed.Diagnostics;
import unnamed.EngineFlagsFilter;
import unnamed.EngineObject;
import unnamed.EngineSettingsFilter;
import unnamed.EngineSlot;
import unnamed.Prj;
import unnamed.ProjectController;
import unnamed.PropertyDescriptor;
import unnamed.RemoteSession;
import unnamed.SessionContext;
import unnamed.SessionOptions;
import unnamed.StatusHandler;

public class ProjectEngineSession extends RemoteSession {
  private static final EngineSettingsFilter engineSettings = EngineSettingsFilter.getInstance();

  private static final EngineFlagsFilter engineFlags = EngineFlagsFilter.getInstance();

  private final EngineSlot slots;

  private ResultCallback view;

  private ViewSettings settings;

  /**
   * Must be created off the event thread and with non-null slots; both requirements are checked
   * only by assertions.
   */
  public ProjectEngineSession(Connection connection, String name, String description, EngineSlot slots) {
    super(connection, name, description, SessionOptions.defaults());

    assert Diagnostics.check(!FloatMainApplication.getInstance5().isEventThread());

    assert Diagnostics.check(slots != null);

    this.slots = slots;
  }

  /**
   * start opens the view with the settings stored here.
   */
  protected ProjectController createProcessor(Gig document, SessionContext context) {
    Prj project = (Prj)document;
    FloatMainApplication app = FloatMainApplication.getInstance5();

    assert Diagnostics.check(app != null);

    project.attach(app.getApplicationServices(), app);
    this.settings = ViewSettings.forProject(project);
    return new ProjectController(app, project, context);
  }

  protected void start() {
    super.start();
    // The view opens with the SELECT option; its handle is kept so stop can close it, and start
    // asserts that it is open.
    this.view = ResultCallback.openView(this.getSession(), null, this.settings, EnumSet.of(ViewOption.SELECT));
    Prj project = this.getProject();
    project.initialize();

    assert Diagnostics.check(this.view.isOpen());

    project.addConnectionStateListener(new ConnectionStateListener(this));
    FloatMainApplication.getInstance5().registerSession(this, this.slots);
  }

  protected void stop() {
    // The view is closed only if it is still among the application's open documents, so a view
    // already closed elsewhere is not closed a second time.
    if(this.view != null && FloatMainApplication.getInstance5().getOpenDocuments().indexOf(this.view) != -1) {
      FloatMainApplication.getInstance5().closeDocument(this.view, (StatusHandler)null, (CompletionListener)null);
    }

    super.stop();
  }

  public boolean isHeadless() {
    return true;
  }

  public ProjectController getSession() {
    return (ProjectController)super.getController();
  }

  public Prj getProject() {
    return (Prj)super.getDocument();
  }

  public AbstractDocumentView getProjectHandle() {
    return this.view;
  }

  /**
   * While the application is shutting down, the session reports that it can neither start nor
   * stop.
   */
  protected boolean canStart() {
    return super.canStart() && !FloatMainApplication.getInstance5().isShuttingDown();
  }

  protected boolean canStop() {
    return super.canStop() && !FloatMainApplication.getInstance5().isShuttingDown();
  }

  protected void onError(Throwable error) {
    super.onError(error);
    Diagnostics.log.logException(error);
  }

  /**
   * Properties tagged per_machine or dont_send_to_slave are never received or sent; all other
   * properties follow the base class rule.
   */
  protected boolean shouldReceive(PropertyDescriptor property) {
    if(property.hasTag("per_machine")) {
      return false;
    } else if(property.hasTag("dont_send_to_slave")) {
      return false;
    } else {
      return super.shouldReceive(property);
    }
  }

  public boolean shouldSend(PropertyDescriptor property) {
    if(property.hasTag("per_machine")) {
      return false;
    } else if(property.hasTag("dont_send_to_slave")) {
      return false;
    } else {
      return super.shouldSend(property);
    }
  }

  /**
   * Only while the project is CONNECTED are per_engine properties held back from the target, along
   * with the one property id checked in isFilteredMessage when its target is remote or shared.
   */
  public boolean shouldSendTo(PropertyDescriptor property, Gig target) {
    if(this.getProject().getConnectionState() == ConnectionState.CONNECTED && this.isEngineOnly(property, target)) {
      return false;
    } else {
      return super.shouldSendTo(property, target);
    }
  }

  private boolean isEngineOnly(PropertyDescriptor property, Gig target) {
    return property.hasTag("per_engine") || this.isFilteredMessage(property, target);
  }

  private boolean isFilteredMessage(PropertyDescriptor property, Gig target) {
    // The cast assumes that any target of this property id is an EngineObject.
    return property.getId() == '\u03b5'?((EngineObject)target).isRemote() || ((EngineObject)target).isShared():false;
  }

  protected void syncPerEngineSettings() {
    this.synchronize(engineSettings);
  }

  protected void syncEngineFlags() {
    this.synchronize(engineFlags);
  }

  protected Controller createController(Gig document, SessionContext context) {
    return this.createProcessor(document, context);
  }

  public Gig getDocument() {
    return this.getProject();
  }

  public ProjectController getController() {
    return this.getSession();
  }

  /**
   * Created on the first getBuilder call from the project's state at that moment; later calls
   * return the same builder.
   */
  private unnamed.SessionBuilder builder;

  private final EngineInfo engineInfo = new EngineInfo();

  /** Builds the session's project state, starting from the state the project has. */
  public unnamed.SessionBuilder getBuilder() {
    if (this.builder == null) {
      this.builder = new unnamed.SessionBuilder(this.getProject().getState());
    }
    return this.builder;
  }

  /** What the session tells its engine about the application. */
  public EngineInfo getEngineInfo() {
    return this.engineInfo;
  }
}

/*
 * Deferred camera task that applies one use-case transition to a CameraController when it runs.
 * The constructor captures the controller, the use-case id, its event item, config, stream spec
 * and list, plus an action code. Code 0 updates the use case, 1 marks it active, and any other
 * value resets it. Every branch logs the transition, passes the captured values to
 * attachState.updateUseCase and then calls updateSessionConfig.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class UseCaseRunnable implements Runnable {

  /**
   * Selects the branch in run: 0, 1, or any other value.
   */
  public final int action;

  public final CameraController controller;

  public final String useCaseId;

  public final EventItem eventItem;

  public final ConfigPayload configPayload;

  public final StreamSpec streamSpec;

  public final List list;

  public UseCaseRunnable(CameraController cameraController, String str, EventItem eventItem, ConfigPayload configPayload, StreamSpec streamSpec, List list, int i) {
    this.action = i;
    this.controller = cameraController;
    this.useCaseId = str;
    this.eventItem = eventItem;
    this.configPayload = configPayload;
    this.streamSpec = streamSpec;
    this.list = list;
  }

  @Override
  public final void run() {
    switch (this.action) {
      case 0:
        CameraController cameraController = this.controller;
        String str = this.useCaseId;
        EventItem eventItem = this.eventItem;
        ConfigPayload configPayload = this.configPayload;
        StreamSpec streamSpec = this.streamSpec;
        List list = this.list;
        cameraController.debugLog("Use case " + str + " UPDATED", null);
        cameraController.attachState.updateUseCase(str, eventItem, configPayload, streamSpec, list);
        cameraController.updateSessionConfig();
        return;

      case 1:
        CameraController cameraController2 = this.controller;
        String str2 = this.useCaseId;
        EventItem eventItem2 = this.eventItem;
        ConfigPayload configPayload2 = this.configPayload;
        StreamSpec streamSpec2 = this.streamSpec;
        List list2 = this.list;
        cameraController2.debugLog("Use case " + str2 + " ACTIVE", null);

        // attachInfo is read as a LinkedHashMap keyed by use-case id; a value of any other type
        // fails the cast.
        LinkedHashMap attachInfo2 = (LinkedHashMap) cameraController2.attachState.attachInfo;
        UseCaseAttachInfo state2 = (UseCaseAttachInfo) attachInfo2.get(str2);
        // A missing entry is built from the captured values and stored under the id, so the active
        // flag lands on the entry the map keeps.
        if (state2 == null) {
          state2 = new UseCaseAttachInfo(eventItem2, configPayload2, streamSpec2, list2);
          attachInfo2.put(str2, state2);
        }
        // Set before updateUseCase, so the update runs against an entry already marked active.
        state2.active = true;
        cameraController2.attachState.updateUseCase(str2, eventItem2, configPayload2, streamSpec2, list2);
        cameraController2.updateSessionConfig();
        return;

      default:
        CameraController cameraController3 = this.controller;
        String str3 = this.useCaseId;
        EventItem eventItem3 = this.eventItem;
        ConfigPayload configPayload3 = this.configPayload;
        StreamSpec streamSpec3 = this.streamSpec;
        List list3 = this.list;
        cameraController3.debugLog("Use case " + str3 + " RESET", null);

        // The reset stores the new values for the use case, then resets and refreshes the session
        // before rebuilding its config.
        cameraController3.attachState.updateUseCase(str3, eventItem3, configPayload3, streamSpec3, list3);

        cameraController3.resetSession();
        cameraController3.refreshSession();
        cameraController3.updateSessionConfig();
        // The session is reopened only when the controller's state equals 9; in any other state it
        // stays as refreshed.
        if (cameraController3.state == 9) cameraController3.openSession();
        return;
    }
  }

  // Compile-only shapes: CameraX's camera implementation as this task drives it (its debug log,
  // use case attach state and session steps) and one use case's attach entry, internals of
  // camera-camera2 that nothing here constructs.
  public abstract static class CameraController {
    public AttachState attachState;
    public int state;

    public abstract void debugLog(String message, Throwable error);

    public abstract void updateSessionConfig();

    public abstract void resetSession();

    public abstract void refreshSession();

    public abstract void openSession();
  }

  public abstract static class AttachState {
    public Object attachInfo;

    public abstract void updateUseCase(String id, EventItem eventItem, ConfigPayload config, StreamSpec streamSpec, List captureTypes);
  }

  public static final class UseCaseAttachInfo {
    public boolean active;

    public UseCaseAttachInfo(EventItem eventItem, ConfigPayload config, StreamSpec streamSpec, List captureTypes) {
      throw new UnsupportedOperationException();
    }
  }
}

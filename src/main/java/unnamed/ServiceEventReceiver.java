/*
 * One receiver class serves three broadcasts for a ServiceFloatingBall, and the eventType fixed at
 * construction picks the branch. Type 1 passes foreground-app changes to the floating controller,
 * type 0 records orientation on configuration changes, and every other type reacts to
 * premium-state updates. Each branch first checks the intent action, so a null intent or a
 * different action does nothing.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obvania.buttonmaster.service.ServiceFloatingBall;

import java.util.Objects;

public final class ServiceEventReceiver extends BroadcastReceiver
{
	/**
	 * An id indicating type of system event to react and
	 * handle for processing in single receiver.
	 */
	public final int eventType;

	/**
	 * A service object to receive event.
	 */
	public final ServiceFloatingBall service;

	public ServiceEventReceiver(ServiceFloatingBall service, int type)
	{
		eventType = type;

		this.service = service;
	}

	/**
	 * The same instance ignores broadcasts meant for other types, because the branch depends on
	 * eventType and not on the action.
	 */
	@Override public void onReceive(Context context, Intent intent)
	{
		switch (eventType)
		{
			case 1:
			{
				String action = intent != null ? intent.getAction() : null;

				if (Objects.equals(action, "com.obvania.buttonmasterpaid.ServiceAppAccessibility.action.FOREGROUND_AP_CHANGED"))
				{
					String foregroundPackage = intent.getStringExtra("packageName");

					FloatingBallManager floatingManager = service.floatingController;
					// The package is stored only while the controller exists and is enabled, and
					// visibility is refreshed right after it is set.
					if (floatingManager != null && floatingManager.enabled.get())
					{
						floatingManager.foregroundPackage = foregroundPackage;
						floatingManager.updateVisibility();
					}
				}

				break;
			}
			case 0:
			{
				String action = intent != null ? intent.getAction() : null;

				if (!Objects.equals(action, "android.intent.action.CONFIGURATION_CHANGED")) break;

				FloatingBallManager floatingManager = service.floatingController;
				// Orientation is saved even when floatingScope is null, but the main-dispatcher
				// job is launched only when a scope exists.
				if (floatingManager != null)
				{
					// Update last known orientation
					floatingManager.orientationOverride = service.getResources().getConfiguration().orientation;

					if (floatingManager.floatingScope != null)
					{
						CoroutineDispatcher registeredDispatcher = DispatcherRegistry.instance;
						CoroutineLauncher.launch(floatingManager.floatingScope,
						MainDispatcher.dispatcher, null, new ErrorReportJob(floatingManager, null, 3), 2);
					}
				}

				break;
			}
			default:
			{
				String action = intent != null ? intent.getAction() : null;

				if (!Objects.equals(action, "com.obvania.buttonmasterpaid.ActivityBase.action.UPDATE_PREMIUM_STATE")) break;

				// The job is launched on the service's own scope, so it does not depend on the
				// floating controller.
				CoroutineLauncher.launch(service.serviceScope, null, null, new ErrorReportJob(service, null, 2), 3);

				break;
			}
		}
	}
}

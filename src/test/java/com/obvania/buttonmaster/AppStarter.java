/*
 * The outer start method only probes for the app and then runs the nested Run class through
 * JUnitCore, so the Robolectric runner is engaged only when the app's classes exist. Run builds
 * the intent, may start a service first, follows each activity's next started activity, and walks
 * the top window's views for texts.
 */
package com.obvania.buttonmaster;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command, not a test: starts the app under Robolectric from its manifest (the real
 * Application, then the launcher intent, or the screen, service or intent action given as -Dstart=..., with
 * -Dextras=key=value,...) and prints the activity on top and the texts on its screen.
 */
public class AppStarter {
    static final String APPLICATION = "com.obvania.buttonmaster.ui.MainApplication";

    @Test
    public void start() {
        try {
            // The false argument loads the class without running its static initialisers; a
            // missing class makes the test print a note and pass without starting anything.
            Class.forName(APPLICATION, false, AppStarter.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            System.out.println("The app's own files are not in the build yet (they compile only together): "
                    + APPLICATION + " is missing, so there is nothing to start.");
            return;
        }
        // Failures of the inner run are printed as traces and then fail this outer test through
        // the assertion.
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        assertTrue(result.wasSuccessful());
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        @Test
        public void run() throws Exception {
            android.content.Context context = ApplicationProvider.getApplicationContext();
            String start = System.getProperty("start", "");
            Intent intent;
            Class<?> target = null;
            // An empty start means this package's launcher intent; a loadable class name means an
            // explicit intent, and anything else, such as android.intent.action.VIEW, becomes an
            // action restricted to this package.
            if (start.isEmpty()) {
                intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setPackage(context.getPackageName());
            } else {
                try {
                    target = Class.forName(start);
                    intent = new Intent(context, target);
                } catch (ClassNotFoundException e) {
                    intent = new Intent(start).setPackage(context.getPackageName());
                }
            }
            putExtras(intent, System.getProperty("extras", ""));
            System.out.println("Application: " + context.getClass().getName());
            if (target != null && Service.class.isAssignableFrom(target)) {
                // The service is created and given one start command (flags 0, start id 1); only
                // if it starts an activity does the run continue, from that intent.
                Service service = Robolectric.buildService(target.asSubclass(Service.class), intent).create()
                        .startCommand(0, 1).get();
                System.out.println("Service started: " + service.getClass().getName());
                Intent next = shadowOf(service).getNextStartedActivity();
                if (next == null) {
                    return;
                }
                intent = next;
            }
            Activity top = null;
            // At most 10 activities are followed, so a chain of screens that keeps starting new
            // ones still ends; top is the last one started, even when it finished itself.
            for (int i = 0; i < 10 && intent != null; i++) {
                ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
                if (intent.getComponent() == null && info == null) {
                    System.out.println("No screen answers " + intent);
                    break;
                }
                // An explicit component is used as is; for a resolved intent an alias's
                // targetActivity is taken before the declared name.
                String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                        : info.activityInfo.targetActivity != null ? info.activityInfo.targetActivity
                        : info.activityInfo.name;
                Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
                top = controller.get();
                System.out.println("Started: " + name + (top.isFinishing() ? " (finished)" : ""));
                intent = shadowOf(top).getNextStartedActivity();
            }
            if (top != null) {
                System.out.println("On top: " + top.getClass().getName());
                List<String> texts = new ArrayList<>();
                collect(top.getWindow().getDecorView(), texts);
                System.out.println("Texts: " + texts);
            }
        }

        private static void putExtras(Intent intent, String extras) {
            for (String pair : extras.split(",")) {
                // Splitting an empty string yields one empty pair, skipped here like keyless pairs
                // such as =x; only the first '=' splits, so name=a=b gives the string a=b.
                int eq = pair.indexOf('=');
                if (eq <= 0) {
                    continue;
                }
                String key = pair.substring(0, eq), value = pair.substring(eq + 1);
                // Values are typed by shape: count=3 gives an int, on=true a boolean and key= an
                // empty string.
                if (value.matches("-?\\d+")) {
                    intent.putExtra(key, Integer.parseInt(value));
                } else if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(key, Boolean.parseBoolean(value));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }

        private static void collect(View view, List<String> texts) {
            // An invisible or gone view is skipped together with all its children; texts are
            // collected depth first in child order.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    collect(((ViewGroup) view).getChildAt(i), texts);
                }
            }
        }
    }
}

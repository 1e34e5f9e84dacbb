/*
 * Keeps currentLocale in step with the language the app's contexts show, and builds contexts in
 * the stored language. Below API 33, wrap returns a configuration context from createConfiguration
 * whenever a language is stored. From API 33, wrap returns the base unchanged and only records its
 * locale. applyLocale writes the setting that storedLocale reads back through parse.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The app's language. From Android 13 the system keeps a language per app (AppCompat's
 * application locales); before that the language stored as "AppLanguage" (Locale.toString(),
 * e.g. "pt_BR"; empty for the system's) is applied to each context.
 */
public final class ContextWrapperHelper {

    public static final boolean useAppLocales = Build.VERSION.SDK_INT >= 33;
    /**
     * Both are aliases holding the same value as useAppLocales, fixed when the class loads.
     */
    public static final boolean SUPPORTS_APP_LOCALE = useAppLocales;
    public static final boolean useCompat = useAppLocales;

    /** The system's language when the app started. */
    public static final Locale systemLocale = Resources.getSystem().getConfiguration().getLocales().get(0);
    /** The language the app's contexts show. */
    public static Locale currentLocale = systemLocale;

    /** The languages the app is translated to. */
    public static final Locale SUPPORTED_LOCALE_1 = new Locale("en");
    public static final Locale SUPPORTED_LOCALE_2 = new Locale("ar");
    public static final Locale SUPPORTED_LOCALE_3 = new Locale("bg");
    public static final Locale SUPPORTED_LOCALE_4 = new Locale("ca");
    public static final Locale SUPPORTED_LOCALE_5 = new Locale("cs");
    public static final Locale SUPPORTED_LOCALE_6 = new Locale("da");
    public static final Locale SUPPORTED_LOCALE_7 = new Locale("de");
    public static final Locale SUPPORTED_LOCALE_8 = new Locale("el");
    public static final Locale SUPPORTED_LOCALE_9 = new Locale("es");
    public static final Locale SUPPORTED_LOCALE_10 = new Locale("fa");
    public static final Locale SUPPORTED_LOCALE_11 = new Locale("fi");
    public static final Locale SUPPORTED_LOCALE_12 = new Locale("fr");
    public static final Locale SUPPORTED_LOCALE_13 = new Locale("hi");
    public static final Locale SUPPORTED_LOCALE_14 = new Locale("hu");
    /**
     * Java's Locale uses the legacy code "in" for Indonesian.
     */
    public static final Locale SUPPORTED_LOCALE_15 = new Locale("in");
    public static final Locale SUPPORTED_LOCALE_16 = new Locale("it");
    /**
     * Java's Locale uses the legacy code "iw" for Hebrew.
     */
    public static final Locale SUPPORTED_LOCALE_17 = new Locale("iw");
    public static final Locale SUPPORTED_LOCALE_18 = new Locale("ja");
    public static final Locale SUPPORTED_LOCALE_19 = new Locale("ko");
    public static final Locale SUPPORTED_LOCALE_20 = new Locale("ms");
    public static final Locale SUPPORTED_LOCALE_21 = new Locale("nb");
    public static final Locale SUPPORTED_LOCALE_22 = new Locale("nl");
    public static final Locale SUPPORTED_LOCALE_23 = new Locale("pl");
    public static final Locale SUPPORTED_LOCALE_24 = new Locale("pt");
    /**
     * Portuguese is listed both plain and as a Brazilian variant. Chinese appears only as the CN
     * and TW variants.
     */
    public static final Locale SUPPORTED_LOCALE_25 = new Locale("pt", "BR");
    public static final Locale SUPPORTED_LOCALE_26 = new Locale("ro");
    public static final Locale SUPPORTED_LOCALE_27 = new Locale("ru");
    public static final Locale SUPPORTED_LOCALE_28 = new Locale("sk");
    public static final Locale SUPPORTED_LOCALE_29 = new Locale("sr");
    public static final Locale SUPPORTED_LOCALE_30 = new Locale("sv");
    public static final Locale SUPPORTED_LOCALE_31 = new Locale("th");
    public static final Locale SUPPORTED_LOCALE_32 = new Locale("tr");
    public static final Locale SUPPORTED_LOCALE_33 = new Locale("uk");
    public static final Locale SUPPORTED_LOCALE_34 = new Locale("vi");
    public static final Locale SUPPORTED_LOCALE_35 = new Locale("zh", "CN");
    public static final Locale SUPPORTED_LOCALE_36 = new Locale("zh", "TW");
    public static final Locale SUPPORTED_LOCALE_37 = new Locale("bn");

    /**
     * getLanguageOptions lists the languages in this array's order, so "bn" comes last, after
     * zh_TW.
     */
    private static final Locale[] SUPPORTED_LOCALES = {
            SUPPORTED_LOCALE_1,
            SUPPORTED_LOCALE_2,
            SUPPORTED_LOCALE_3,
            SUPPORTED_LOCALE_4,
            SUPPORTED_LOCALE_5,
            SUPPORTED_LOCALE_6,
            SUPPORTED_LOCALE_7,
            SUPPORTED_LOCALE_8,
            SUPPORTED_LOCALE_9,
            SUPPORTED_LOCALE_10,
            SUPPORTED_LOCALE_11,
            SUPPORTED_LOCALE_12,
            SUPPORTED_LOCALE_13,
            SUPPORTED_LOCALE_14,
            SUPPORTED_LOCALE_15,
            SUPPORTED_LOCALE_16,
            SUPPORTED_LOCALE_17,
            SUPPORTED_LOCALE_18,
            SUPPORTED_LOCALE_19,
            SUPPORTED_LOCALE_20,
            SUPPORTED_LOCALE_21,
            SUPPORTED_LOCALE_22,
            SUPPORTED_LOCALE_23,
            SUPPORTED_LOCALE_24,
            SUPPORTED_LOCALE_25,
            SUPPORTED_LOCALE_26,
            SUPPORTED_LOCALE_27,
            SUPPORTED_LOCALE_28,
            SUPPORTED_LOCALE_29,
            SUPPORTED_LOCALE_30,
            SUPPORTED_LOCALE_31,
            SUPPORTED_LOCALE_32,
            SUPPORTED_LOCALE_33,
            SUPPORTED_LOCALE_34,
            SUPPORTED_LOCALE_35,
            SUPPORTED_LOCALE_36,
            SUPPORTED_LOCALE_37
    };

    /**
     * For example, "pt_BR" gives Locale("pt", "BR") and "de" gives Locale("de"). Any parts after
     * the second, such as a variant, are dropped.
     */
    private static Locale parse(String language) {
        String[] parts = language.split("_");
        return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }

    /** The stored language, or null for the system's. */
    private static Locale storedLocale() {
        // Until ButtonMasterUtils.appContext is set, this reports no stored language without
        // touching AppGlobals.settings.
        String language = ButtonMasterUtils.appContext == null ? null : AppGlobals.settings.getAppLanguage();
        // TextUtils.isEmpty treats null and "" alike, and both mean the system's language.
        return TextUtils.isEmpty(language) ? null : parse(language);
    }

    /** The base's configuration, in the stored language. */
    public static Configuration createConfiguration(Context base) {
        // Copying the configuration leaves the base's own Configuration untouched when the locale
        // is set.
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        Locale locale = storedLocale();
        if (locale != null) {
            configuration.setLocale(locale);
        }
        // This records the stored locale, or the base's first locale when none is stored.
        currentLocale = configuration.getLocales().get(0);
        return configuration;
    }

    /** The base in the stored language; with per-app languages the base as it is. */
    public static Context wrap(Context base) {
        // With per-app languages the platform applies the language itself, so only currentLocale
        // is refreshed.
        if (useAppLocales || storedLocale() == null) {
            updateContext(base);
            return base;
        }
        // createConfigurationContext returns a new context and leaves the base as it is.
        return base.createConfigurationContext(createConfiguration(base));
    }

    public static Context wrapContext(Context base) {
        return wrap(base);
    }

    public static void updateContext(Context base) {
        currentLocale = base.getResources().getConfiguration().getLocales().get(0);
    }

    /** Stores the language and shows the screen again in it. */
    public static void applyLocale(Activity activity, Locale locale) {
        // Locale.toString writes the "pt_BR" form that parse reads back. wrap and getAppLocale
        // read this setting only below API 33.
        AppGlobals.settings.putString("AppLanguage", locale.toString());
        currentLocale = locale;
        activity.recreate();
    }

    public static Locale getSystemLocale(Context context) {
        // The context is not consulted. The result is the locale captured at class load, so a
        // later change of the system language during the process's life is not seen.
        return systemLocale;
    }

    /** The language the app shows: the per-app one, else the stored one, else the system's. */
    public static Locale getAppLocale(Context context) {
        if (useAppLocales) {
            // An empty application locale list gives null here, which falls back to systemLocale.
            Locale locale = AppCompatDelegate.getApplicationLocales().get(0);
            return locale != null ? locale : systemLocale;
        }
        Locale locale = storedLocale();
        return locale != null ? locale : systemLocale;
    }

    /** The languages the app is translated to, each named in its own language. */
    public static ArrayList<LocaleOption> getLanguageOptions(Context context) {
        ArrayList<LocaleOption> options = new ArrayList<>();
        for (Locale locale : SUPPORTED_LOCALES) {
            // getDisplayName(locale) names each language in that same language, for example
            // "Deutsch" for Locale("de").
            options.add(new LocaleOption(locale, locale.getDisplayName(locale)));
        }
        return options;
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;

import com.obvania.buttonmasterpaid.R;

import java.io.File;

public final class ThemeSettings {
	// default primary color (blue_primary)
	public static final int defaultPrimaryColor = 0xFF1E88E5;
	public static final int DEFAULT_COLOR = defaultPrimaryColor;
	// primary color
	public int primaryColor;
	// theme to use
	public String themeName;
	// user's image path
	public String imagePath;
	// image signature
	public String imageSignature;
	// the shared preferences
	public final SettingsStore prefs;
	// the app context
	public final Context appContext;
	
	public ThemeSettings(Context context, long widgetId) {
		appContext = context.getApplicationContext();
		prefs = getPrefs(widgetId);
		loadSettings();
	}
	
	public static int adjustLightness(final double percent, final int color) {
		// move towards 0 if percent is negative or towards 255 if it's positive
		final double b = percent < 0 ? 0 : 255;
		
		// hex to long hex
		final long colorTmp = Long.parseLong(String
						.format("", 0xFFFFFF & color)
						// drop the first character
						.substring(1), 16);
		
		// absolute value of percent value
		double absPercent = percent < 0 ? percent * -1 : percent;
		// hex long red
		long temp = colorTmp >> 16;
		// calculate red with the color value
		long red = temp + Math.round((b - temp) * absPercent);
		
		// hex long green
		temp = (colorTmp >> 8) & 0X00FF;
		// calculate green with the color value
		long green = temp + Math.round((b - temp) * absPercent);
		
		// hex long blue
		temp = colorTmp & 0X0000FF;
		// calculate blue with the color value
		long blue = temp + Math.round((b - temp) * absPercent);
		
		// keep the alpha of the given color
		return Color.argb(Color.alpha(color), (int) red, (int) green, (int) blue);
	}
	
	/**
	 * Get a tone that contrasts with the given color, suitable for text.
	 */
	public static int contrastingShade(int color) {
		double lum = Color.luminance(color);
		
		if (lum <= 0.35) {
			double adjusted = 0.9 - ((0.35 - lum) * 0.28571428571428564);
			return adjustLightness(adjusted, color);
		}
		
		double adjusted = -0.6 - ((1 - lum) * 0.1538461538461538);
		return adjustLightness(adjusted, color);
	}
	
	public static int dominantChannelColor(int color) {
		double luminance = ColorMath.calculateLuminance(color);
		int red = Color.red(color);
		int green = Color.green(color);
		int blue = Color.blue(color);
		
		if (luminance <= 0.35) {
			//dark
			if (red > green && red > blue) {
				return Color.parseColor("");
			}
			if (green > red && green > blue) {
				return Color.parseColor("");
			}
			if (blue > green && blue > red) {
				return Color.parseColor("");
			}
			return Color.parseColor("");
		}
		
		//light
		if (red > green && red > blue) {
			return Color.parseColor("");
		}
		if (green > red && green > blue) {
			return Color.parseColor("");
		}
		if (blue > green && blue > red) {
			return Color.parseColor("");
		}
		return Color.parseColor("");
	}
	
	public static void clearThemePrefs(Context context, long widgetId) {
		// name to clear
		String name = "Theme";
		
		if (widgetId > 0) {
			name = "Theme" + widgetId;
		}
		
		context
						// get the preferences
						.getSharedPreferences(name, Context.MODE_PRIVATE)
						// open an editor
						.edit()
						// clear the preferences
						.clear()
						// commit the values synchronously
						.commit();
		
		// if API >= 24 use the available method
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			// delete shared prefs file
			context.deleteSharedPreferences(name);
			return;
		}
		
		// fall back to deleting the prefs files

		try {
			// define the prefs directory
			File dir = new File(context.getApplicationInfo().dataDir, "shared_prefs");
			// define the XML file within the prefs directory
			File xmlFile = new File(dir, name + ".xml");
			File oldxmlFile = new File(dir, name + "");
			
			if (xmlFile.exists()) {
				xmlFile.delete();
			}
			
			if (oldxmlFile.exists()) {
				oldxmlFile.delete();
			}
			
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static int resolveColor(int primaryColor, Context context, String theme) {
		
		if (theme.equalsIgnoreCase("IMAGE")) {
			return primaryColor;
		}
		else if (theme.equalsIgnoreCase("PINK")) {
			return context.getColor(R.color.pink_primary);
		}
		else if (theme.equalsIgnoreCase("YELLOW")) {
			return context.getColor(R.color.yellow_primary);
		}
		else if (theme.equalsIgnoreCase("GREEN")) {
			return context.getColor(R.color.green_primary);
		}
		else if (theme.equalsIgnoreCase("BLUE")) {
			return context.getColor(R.color.blue_primary);
		}
		else if (theme.equalsIgnoreCase("COLOR_USER")) {
			return primaryColor;
		}
		else if (theme.equalsIgnoreCase("GREY")) {
			return context.getColor(R.color.grey_primary);
		}
		else if (theme.equalsIgnoreCase("WHITE")) {
			return context.getColor(R.color.white_primary);
		}
		else {
			return Color.RED;
		}
	}
	
	public static int resolveHighlightColor(int primaryColor, Context context, String theme) {
		
		if (theme.equalsIgnoreCase("PINK")) {
			return context.getColor(R.color.pink_primary_text_highlight);
		}
		else if (theme.equalsIgnoreCase("YELLOW")) {
			return context.getColor(R.color.yellow_primary_text_highlight);
		}
		else if (theme.equalsIgnoreCase("GREEN")) {
			return context.getColor(R.color.green_primary_text_highlight);
		}
		else if (theme.equalsIgnoreCase("BLUE")) {
			return context.getColor(R.color.blue_primary_text_highlight);
		}
		else if (theme.equalsIgnoreCase("COLOR_USER") || theme.equalsIgnoreCase("IMAGE")) {
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				return dominantChannelColor(primaryColor);
			}
			return defaultPrimaryColor;
		}
		else if (theme.equalsIgnoreCase("GREY")) {
			return context.getColor(R.color.grey_primary_text_highlight);
		}
		else if (theme.equalsIgnoreCase("WHITE")) {
			return context.getColor(R.color.white_primary_text_highlight);
		}
		else {
			return Color.YELLOW;
		}
	}
	
	public static SettingsStore getPrefs(long widgetId) {
		// get the shared preferences associated to the theme
		// name to get
		String name = "Theme";
		
		if (widgetId > 0) {
			name = "Theme" + widgetId;
		}
		return new SettingsStore(ButtonMasterUtils.appContext, name);
	}
	
	public final int getCustomTextColor() {
		// return the custom color if exists
		return prefs.preferences.getInt("ThemeCustomTextColor", primaryColor);
	}
	
	public final int getTextColor() {
		
		return resolveTextColor(primaryColor, appContext, themeName);
	}
	
	public final int resolveTextColor(int primaryColor, Context context, String theme) {
		// invoke only if the user wants to use the custom color
		if (isCustomTextColorEnabled()) {
			return getCustomTextColor();
		}
		
		if (theme.equalsIgnoreCase("IMAGE")) {
			
			int adaptedToImage = primaryColor;
			return adaptedToImage;
		}
		else if (theme.equalsIgnoreCase("PINK")) {
			return context.getColor(R.color.pink_primary_text);
		}
		else if (theme.equalsIgnoreCase("YELLOW")) {
			return context.getColor(R.color.yellow_primary_text);
		}
		else if (theme.equalsIgnoreCase("GREEN")) {
			return context.getColor(R.color.green_primary_text);
		}
		else if (theme.equalsIgnoreCase("BLUE")) {
			return context.getColor(R.color.blue_primary_text);
		}
		else if (theme.equalsIgnoreCase("COLOR_USER")) {
			
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				return contrastingShade(primaryColor);
			}
			return defaultPrimaryColor;
		}
		else if (theme.equalsIgnoreCase("GREY")) {
			return context.getColor(R.color.grey_primary_text);
		}
		else if (theme.equalsIgnoreCase("WHITE")) {
			return context.getColor(R.color.white_primary_text);
		}
		else {
			return Color.BLACK;
		}
	}
	
	public final void applyErrorColor(int primaryColor, Context context, String theme) {
		
		int errorResolvedColor;
		
		if (theme.equalsIgnoreCase("IMAGE")) {
			
			return;
		}
		else if (theme.equalsIgnoreCase("PINK")) {
			errorResolvedColor = context.getColor(R.color.pink_primary_text_error);
		}
		else if (theme.equalsIgnoreCase("YELLOW")) {
			errorResolvedColor = context.getColor(R.color.yellow_primary_text_error);
		}
		else if (theme.equalsIgnoreCase("GREEN")) {
			errorResolvedColor = context.getColor(R.color.green_primary_text_error);
		}
		else if (theme.equalsIgnoreCase("BLUE")) {
			errorResolvedColor = context.getColor(R.color.blue_primary_text_error);
		}
		else if (theme.equalsIgnoreCase("COLOR_USER")) {
			errorResolvedColor = ThemeColors.resolveAttrColor(appContext, R.attr.colorError,
							Color.BLUE);
		}
		else if (theme.equalsIgnoreCase("GREY")) {
			errorResolvedColor = context.getColor(R.color.grey_primary_text_error);
		}
		else if (theme.equalsIgnoreCase("WHITE")) {
			errorResolvedColor = context.getColor(R.color.white_primary_text_error);
		}
		
	}
	
	public final boolean isCustomTextColorEnabled() {
		// return the custom color toggle if exists
		return prefs.preferences.getBoolean("ThemeCustomTextColorEnabled", false);
	}
	
	public final void loadSettings() {
		// shared preference handler
		SettingsStore prefHandler = prefs;
		// load theme settings
		// fallback: WHITE
		themeName = prefHandler.preferences.getString("ThemeCurrent", "WHITE");
		// fallback: default primary color
		primaryColor = prefHandler.preferences.getInt("ThemePrimaryColor", defaultPrimaryColor);
		// image path to set
		imagePath = prefHandler.preferences.getString("ThemeImagePath", "");
		imageSignature = prefHandler.preferences.getString("ThemeImageSignature", "");
		
		if (TextUtils.isEmpty(imageSignature)) {
			prefHandler.putString("ThemeImageSignature", imageSignature = String.valueOf(System.currentTimeMillis()));
		}
	}
	
	public final void setTheme(int primaryColor, String theme, String imagePath) {
		this.themeName = theme;
		this.imagePath = imagePath;
		// new image signature from the current time
		this.imageSignature = String.valueOf(System.currentTimeMillis());
		// set the resolved primary color
		this.primaryColor = primaryColor;
		// shared preference handler
		SettingsStore prefHandler = prefs;
		// set preference values
		prefHandler.putString("ThemeCurrent", themeName);
		prefHandler.putString("ThemeImagePath", imagePath);
		prefHandler.putString("ThemeImageSignature", imageSignature);
		
		// store the primary color only for the "COLOR_USER" and "IMAGE" themes
		if (themeName.equalsIgnoreCase("COLOR_USER") || themeName.equalsIgnoreCase("IMAGE")) {
			prefHandler.putInt(primaryColor, "ThemePrimaryColor");
		}
		
	}
}

/*
 * Lets the user design a button icon, either a ring or a thin rounded horizontal or vertical bar,
 * by choosing two colors and a stroke width while a live GradientDrawable preview updates. start
 * launches the screen with a type extra. onCreate checks the inflated layout, then sets up the
 * preview size, the starting colors, the slider and the two swatches for that type. Each swatch
 * gets a click listener field, and a ColorPickerDialog opened through showColorPicker reports back
 * to onColorSelected. That method maps the chosen color to stroke or fill according to iconType
 * and repaints the shared previewDrawable, whose current design lives in strokeColor, fillColor
 * and strokeWidth.
 */
package com.obvania.buttonmaster.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.slider.Slider;
import com.obvania.buttonmasterpaid.R;

import unnamed.ButtonMasterUtils;
import unnamed.CircleIconClickListener;
import unnamed.DialogClickAction;
import unnamed.Errors;
import unnamed.LicensedBaseActivity;
import unnamed.StrokeSliderListener;
import unnamed.SwitchRowBinding;
import unnamed.UiUtils;
import kotlin.ranges.RangesKt;
import androidx.core.view.ViewCompat;
import unnamed.ViewFinder;
import com.google.android.material.color.MaterialColors;
import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

/**
 * Acts as its own ColorPickerDialogListener, so every picker it opens reports to onColorSelected
 * and onDialogDismissed here.
 */
public class ActivityCircleIconGenerator extends LicensedBaseActivity implements ColorPickerDialogListener {
	
	/**
	 * Starting colors: the circle type begins with DEFAULT_STROKE_COLOR around TRANSPARENT_COLOR,
	 * and the bar types begin with SHADOW_COLOR around WHITE_COLOR.
	 */
	public static final int DEFAULT_STROKE_COLOR = Color.parseColor("#00bcd4");
	public static final int TRANSPARENT_COLOR = Color.parseColor("#00000000");
	public static final int SHADOW_COLOR = Color.parseColor("#22000000");
	public static final int WHITE_COLOR = Color.parseColor("#ffffff");
	
	/**
	 * Dialog ids handed to showColorPicker; they come back as dialogId in onColorSelected to tell
	 * which swatch was edited.
	 */
	private static final int REQ_FIRST_COLOR = 0;
	private static final int REQ_SECOND_COLOR = 1;
	
	/**
	 * Opens the screen for a result with request code 2000 and ignores a null activity; type
	 * should be one of the BUTTON_TYPE constants below.
	 */
	public static void start(final Activity activity, final int type) {
		if(activity == null) {
			return;
		}
		
		final Intent intent = new Intent(activity, ActivityCircleIconGenerator.class);
		intent.putExtra("type", type);
		
		activity.startActivityForResult(intent, 2000);
	}
	
	/**
	 * Values of the "type" extra. onCreate falls back to BUTTON_TYPE_CIRCLE when the extra is
	 * absent, and getScreenTag reports every non-circle value as a bar.
	 */
	public static final int BUTTON_TYPE_CIRCLE = 101;
	public static final int BUTTON_TYPE_HORIZONTAL = 103;
	public static final int BUTTON_TYPE_VERTICAL = 104;
	
	/**
	 * Read once in onCreate and checked again by every later color change.
	 */
	public int iconType;
	
	public SwitchRowBinding binding;
	
	/**
	 * The single drawable shown in the preview; onColorSelected changes it in place, so it never
	 * has to be set on the view again.
	 */
	public GradientDrawable previewDrawable;
	
	/**
	 * Icon size in pixels before preview scaling; previewWidth and previewHeight enlarge it by 1.3
	 * for the circle or by 3 for the bars.
	 */
	public int baseWidth;
	public int baseHeight;
	
	public int previewWidth;
	public int previewHeight;
	
	public int fillColor = TRANSPARENT_COLOR;
	
	public int strokeColor = DEFAULT_STROKE_COLOR;
	public float strokeWidth = 4.5F;
	
	/**
	 * Colors currently shown on the two swatches; which one is stroke and which is fill depends on
	 * iconType.
	 */
	public int firstColor;
	public int secondColor;
	
	/**
	 * Border for swatch drawables. It must be loaded before the first createSwatchDrawable call,
	 * so onCreate reads it before calling updateFirstSwatch.
	 */
	public int borderColor;
	
	@Override
	public final String getScreenTag() {
		return this.iconType == BUTTON_TYPE_CIRCLE ? "CreateCircleIcon" : "CreateBarIcon";
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// A missing extra gives the circle type.
		this.iconType = this.getIntent().getIntExtra("type", BUTTON_TYPE_CIRCLE);
		
		final View view = this.getLayoutInflater().inflate(R.layout.act_circle_icon_generator, null, false);
		
		// Each required view is looked up in turn; the id of the first missing one is reported below
		int missingId = R.id.cancel;
		final Button cancelButton = (Button) ViewFinder.findChildViewById(view, R.id.cancel);
		if(cancelButton != null) {
			missingId = R.id.color_1;
			final ImageView firstColorView = (ImageView) ViewFinder.findChildViewById(view, R.id.color_1);
			if(firstColorView != null) {
				missingId = R.id.color_2;
				final ImageView secondColorView = (ImageView) ViewFinder.findChildViewById(view, R.id.color_2);
				if(secondColorView != null) {
					missingId = R.id.color_3;
					// color_3, luna_group, luna_space, main_group, navigation_buttons, root_view
					// and topAppBar are only checked for presence and are not kept in the binding.
					if((ImageView) ViewFinder.findChildViewById(view, R.id.color_3) != null) {
						missingId = R.id.color_pattern;
						final LinearLayout colorPattern = (LinearLayout) ViewFinder.findChildViewById(view, R.id.color_pattern);
						if(colorPattern != null) {
							missingId = R.id.finish;
							final Button finishButton = (Button) ViewFinder.findChildViewById(view, R.id.finish);
							if(finishButton != null) {
								missingId = R.id.icon_preview;
								final ImageView iconPreview = (ImageView) ViewFinder.findChildViewById(view, R.id.icon_preview);
								if(iconPreview != null) {
									missingId = R.id.luna_group;
									if((RelativeLayout) ViewFinder.findChildViewById(view, R.id.luna_group) != null) {
										missingId = R.id.luna_space;
										if((RelativeLayout) ViewFinder.findChildViewById(view, R.id.luna_space) != null) {
											missingId = R.id.main_group;
											if((LinearLayout) ViewFinder.findChildViewById(view, R.id.main_group) != null) {
												missingId = R.id.navigation_buttons;
												if((LinearLayout) ViewFinder.findChildViewById(view, R.id.navigation_buttons) != null) {
													missingId = R.id.preview_group;
													final RelativeLayout previewGroup = (RelativeLayout) ViewFinder.findChildViewById(view, R.id.preview_group);
													if(previewGroup != null) {
														missingId = R.id.root_view;
														if((ScrollView) ViewFinder.findChildViewById(view, R.id.root_view) != null) {
															missingId = R.id.stroke_seek_bar;
															final Slider strokeSlider = (Slider) ViewFinder.findChildViewById(view, R.id.stroke_seek_bar);
															if(strokeSlider != null) {
																missingId = R.id.topAppBar;
																if((MaterialToolbar) ViewFinder.findChildViewById(view, R.id.topAppBar) != null) {
																	// The inflated root itself must be a RelativeLayout,
																	// or this cast fails.
																	final RelativeLayout rootView = (RelativeLayout) view;
																	this.binding = new SwitchRowBinding(rootView, cancelButton, firstColorView, secondColorView, colorPattern, finishButton, iconPreview, previewGroup, strokeSlider);
																	this.setContentView(rootView);
																	
																	final ActionBar actionBar = this.getSupportActionBar();
																	if(actionBar != null) {
																		actionBar.setHomeButtonEnabled(true);
																		
																		actionBar.setDisplayHomeAsUpEnabled(true);
																		
																		// Colors the action bar from the theme's
																		// colorSurface; Color.RED is used only if that
																		// attribute cannot be resolved.
																		actionBar.setBackgroundDrawable(new ColorDrawable(MaterialColors.getColor(this, R.attr.colorSurface, Color.RED)));
																	}
																	
																	((Button) this.binding.cancelButton).setOnClickListener(new CircleIconClickListener(this, 0));
																	
																	((Button) this.binding.finishButton).setOnClickListener(new CircleIconClickListener(this, 1));
																	
																	// Loaded at this point because the updateFirstSwatch
																	// and updateSecondSwatch calls in each branch below
																	// build swatches with it.
																	this.borderColor = this.getColor(R.color.quick_menu_color_pattern_border_normal);
																	
																	if(this.iconType == BUTTON_TYPE_CIRCLE) {
																		// Square launcher-icon size. For example, 48 px
																		// gives a preview of 62 px (62.4 truncated) and a
																		// preview group of 124 × 124.
																		this.baseWidth = this.baseHeight = this.getResources().getDimensionPixelSize(R.dimen.launcher_icon_size);
																		
																		this.previewWidth = (int) (this.baseWidth * 1.3F);
																		this.previewHeight = (int) (this.baseHeight * 1.3F);
																		
																		this.strokeColor = DEFAULT_STROKE_COLOR;
																		this.fillColor = TRANSPARENT_COLOR;
																		this.strokeWidth = 4.5F;
																		
																		this.previewDrawable = new GradientDrawable();
																		this.previewDrawable.setColor(this.fillColor);
																		this.previewDrawable.setShape(GradientDrawable.OVAL);
																		// Stroke is the width times density times the 1.3
																		// preview factor; at density 3, 4.5 × 3 × 1.3 =
																		// 17.55, which becomes 17 px.
																		this.previewDrawable.setStroke((int) (this.strokeWidth * ButtonMasterUtils.getDensity() * 1.3F), this.strokeColor);
																		
																		((ImageView) this.binding.iconPreview).setImageDrawable(this.previewDrawable);
																		
																		((Slider) this.binding.strokeSlider).setVisibility(View.VISIBLE);
																		// The slider runs from 0 to 240 and starts at ten
																		// times strokeWidth, so 45 for the default 4.5.
																		// coerceIn clamps that start into the range, and the
																		// min/max pair simply yields 0 and 240.
																		UiUtils.setupSlider((Slider) this.binding.strokeSlider, 0F, 240F, RangesKt.coerceIn(this.strokeWidth * 10F, Math.min(0F, 240F), Math.max(0F, 240F)));
																		((Slider) this.binding.strokeSlider).addOnChangeListener(this.sliderListener);
																		((LinearLayout) this.binding.colorPattern).setVisibility(View.VISIBLE);
																		// This order has to match onColorSelected, which
																		// writes REQ_FIRST_COLOR to strokeColor for this
																		// type.
																		this.updateFirstSwatch(this.strokeColor);
																		this.updateSecondSwatch(this.fillColor);
																		
																		final ViewGroup.LayoutParams previewLayoutParams = ((RelativeLayout) this.binding.previewGroup).getLayoutParams();
																		// The group is twice the preview in each direction,
																		// which leaves a margin around the ring.
																		previewLayoutParams.width = this.previewWidth * 2;
																		previewLayoutParams.height = this.previewHeight * 2;
																		
																		((RelativeLayout) this.binding.previewGroup).setLayoutParams(previewLayoutParams);
																	} else if(this.iconType == BUTTON_TYPE_HORIZONTAL) {
																		// A 64 × 5 dp bar. At density 2.0 the base is 128 ×
																		// 10, the preview 384 × 30 and the group 576 × 150
																		// (1.5 and 5 times the preview).
																		this.baseWidth = (int) (ButtonMasterUtils.getDensity() * 64F);
																		this.baseHeight = (int) (ButtonMasterUtils.getDensity() * 5F);
																		
																		this.previewWidth = this.baseWidth * 3;
																		this.previewHeight = this.baseHeight * 3;
																		
																		this.strokeColor = SHADOW_COLOR;
																		this.fillColor = WHITE_COLOR;
																		this.strokeWidth = 1F;
																		
																		this.previewDrawable = new GradientDrawable();
																		this.previewDrawable.setColor(this.fillColor);
																		this.previewDrawable.setShape(GradientDrawable.RECTANGLE);
																		// The bar border uses a preview factor of 3: 1.0 ×
																		// 2.0 × 3 = 6 px. setSize gives the drawable the
																		// preview size as its intrinsic size.
																		this.previewDrawable.setStroke((int) (this.strokeWidth * ButtonMasterUtils.getDensity() * 3F), this.strokeColor);
																		this.previewDrawable.setSize(this.previewWidth, this.previewHeight);
																		this.previewDrawable.setCornerRadius(10F * ButtonMasterUtils.getDensity());
																		
																		((ImageView) this.binding.iconPreview).setImageDrawable(this.previewDrawable);
																		
																		((Slider) this.binding.strokeSlider).setVisibility(View.VISIBLE);
																		// Narrower range for bars, 0 to 26.5, starting at 10
																		// for the 1.0 width.
																		UiUtils.setupSlider((Slider) this.binding.strokeSlider, 0F, 26.5F, RangesKt.coerceIn(this.strokeWidth * 10F, Math.min(0F, 26.5F), Math.max(0F, 26.5F)));
																		((Slider) this.binding.strokeSlider).addOnChangeListener(this.sliderListener);
																		((LinearLayout) this.binding.colorPattern).setVisibility(View.VISIBLE);
																		this.updateFirstSwatch(this.fillColor);
																		this.updateSecondSwatch(this.strokeColor);
																		
																		final ViewGroup.LayoutParams previewLayoutParams = ((RelativeLayout) this.binding.previewGroup).getLayoutParams();
																		previewLayoutParams.width = (int) (this.previewWidth * 1.5);
																		previewLayoutParams.height = this.previewHeight * 5;
																		
																		((RelativeLayout) this.binding.previewGroup).setLayoutParams(previewLayoutParams);
																	} else if(this.iconType == BUTTON_TYPE_VERTICAL) {
																		// Mirrors the horizontal bar with width and height
																		// swapped. At density 2.0 the base is 10 × 128, the
																		// preview 30 × 384 and the group 150 × 576.
																		this.baseWidth = (int) (ButtonMasterUtils.getDensity() * 5F);
																		this.baseHeight = (int) (ButtonMasterUtils.getDensity() * 64F);
																		
																		this.previewWidth = this.baseWidth * 3;
																		this.previewHeight = this.baseHeight * 3;
																		
																		this.strokeColor = SHADOW_COLOR;
																		this.fillColor = WHITE_COLOR;
																		this.strokeWidth = 1F;
																		
																		this.previewDrawable = new GradientDrawable();
																		this.previewDrawable.setColor(this.fillColor);
																		this.previewDrawable.setShape(GradientDrawable.RECTANGLE);
																		this.previewDrawable.setStroke((int) (this.strokeWidth * ButtonMasterUtils.getDensity() * 3F), this.strokeColor);
																		this.previewDrawable.setSize(this.previewWidth, this.previewHeight);
																		this.previewDrawable.setCornerRadius(10F * ButtonMasterUtils.getDensity());
																		
																		((ImageView) this.binding.iconPreview).setImageDrawable(this.previewDrawable);
																		
																		((Slider) this.binding.strokeSlider).setVisibility(View.VISIBLE);
																		UiUtils.setupSlider((Slider) this.binding.strokeSlider, 0F, 26.5F, RangesKt.coerceIn(this.strokeWidth * 10F, Math.min(0F, 26.5F), Math.max(0F, 26.5F)));
																		((Slider) this.binding.strokeSlider).addOnChangeListener(this.sliderListener);
																		((LinearLayout) this.binding.colorPattern).setVisibility(View.VISIBLE);
																		this.updateFirstSwatch(this.fillColor);
																		this.updateSecondSwatch(this.strokeColor);
																		
																		final ViewGroup.LayoutParams previewLayoutParams = ((RelativeLayout) this.binding.previewGroup).getLayoutParams();
																		previewLayoutParams.width = this.previewWidth * 5;
																		previewLayoutParams.height = (int) (this.previewHeight * 1.5);
																		
																		((RelativeLayout) this.binding.previewGroup).setLayoutParams(previewLayoutParams);
																	}
																	
																	{
																		// Runs for every type and sizes the ImageView to
																		// exactly the preview size, so the oval, which has
																		// no setSize, still gets a definite size.
																		final ViewGroup.LayoutParams iconParams = ((ImageView) this.binding.iconPreview).getLayoutParams();
																		iconParams.width = this.previewWidth;
																		iconParams.height = this.previewHeight;
																		
																		((ImageView) this.binding.iconPreview).setLayoutParams(iconParams);
																	}
																	
																	// Installed last, once the content view is set; the
																	// return below skips the missing-view report.
																	ViewCompat.setOnApplyWindowInsetsListener((RelativeLayout) this.binding.rootView, new DialogClickAction(6));
																	return;
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		
		// Reached only when a lookup returned null. getResourceName turns missingId into its full
		// resource name for the message.
		Errors.throwNullPointer("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
	}
	
	@Override
	public final void onColorSelected(final int dialogId, final int color) {
		// Ignores a picker callback that arrives after the activity is destroyed, so the binding
		// and drawables are not touched then.
		if(this.isDestroyed()) {
			return;
		}
		
		// Circle: the first swatch is the stroke and the second the fill; bars the other way round
		if(dialogId == REQ_FIRST_COLOR) {
			// Only the image is replaced; the click listener that updateFirstSwatch attached stays
			// in place.
			this.firstColor = color;
			
			((ImageView) this.binding.firstColorView).setImageDrawable(this.createSwatchDrawable(color));
			
			if(this.iconType == BUTTON_TYPE_CIRCLE) {
				this.strokeColor = this.firstColor;
				// Here the stroke keeps the same 1.3 preview factor as at creation. For example,
				// 4.5 × 2.0 × 1.3 = 11.7, which becomes 11 px.
				this.previewDrawable.setStroke((int) (this.strokeWidth * ButtonMasterUtils.getDensity() * 1.3F), this.strokeColor);
			} else if(this.iconType == BUTTON_TYPE_HORIZONTAL || this.iconType == BUTTON_TYPE_VERTICAL) {
				// For bars a fill change needs only setColor and leaves the stroke width alone.
				this.fillColor = this.firstColor;
				this.previewDrawable.setColor(this.fillColor);
			}
		} else if(dialogId == REQ_SECOND_COLOR) {
			this.secondColor = color;
			
			((ImageView) this.binding.secondColorView).setImageDrawable(this.createSwatchDrawable(color));
			
			if(this.iconType == BUTTON_TYPE_CIRCLE) {
				this.fillColor = this.secondColor;
				this.previewDrawable.setColor(this.fillColor);
			} else if(this.iconType == BUTTON_TYPE_HORIZONTAL || this.iconType == BUTTON_TYPE_VERTICAL) {
				this.strokeColor = this.secondColor;
				// Uses the same factor of 3 as at creation, for example 1.0 × 2.0 × 3 = 6 px, so
				// changing the color does not change the border's thickness.
				this.previewDrawable.setStroke((int) (this.strokeWidth * ButtonMasterUtils.getDensity() * 3F), this.strokeColor);
			}
		}
	}

	/**
	 * Nothing to do on dismissal; the previous colors stay as they are.
	 */
	@Override
	public final void onDialogDismissed(final int dialogId) {}
	
	/**
	 * requestId comes back as dialogId in onColorSelected, and baseColor preselects the current
	 * color in the picker.
	 */
	public final void showColorPicker(final int requestId, final int baseColor) {
		final ColorPickerDialog.Builder builder = ColorPickerDialog.newBuilder();
		builder.setDialogType(1);
		builder.setDialogId(requestId);
		builder.setSelectedButtonText(android.R.string.ok);
		builder.setColorShape(1);
		builder.setPresets(ColorPickerDialog.MATERIAL_COLORS);
		// The alpha slider lets a user choose translucent colors, such as the circle's transparent
		// starting fill.
		builder.setShowAlphaSlider(true);
		builder.setAllowPresets(true);
		builder.setAllowCustom(true);
		builder.setPresetsButtonText(R.string.lec_color_palette);
		builder.setCustomButtonText(R.string.lec_custom_colors);
		builder.setShowColorShades(true);
		builder.setColor(baseColor);
		final ColorPickerDialog dialog = builder.create();
		
		// Adds the dialog as a fragment tagged with the request id, so the two pickers get
		// distinct tags. commitAllowingStateLoss commits even after state has been saved instead
		// of throwing, at the cost that the dialog may not be restored.
		this.getSupportFragmentManager().beginTransaction().add(dialog, "ColorPickerDialog " + requestId).commitAllowingStateLoss();
	}
	
	/**
	 * Field initializers run while the activity is constructed, before onCreate, so this listener
	 * and the two swatch listeners already exist when onCreate attaches them.
	 */
	public final StrokeSliderListener sliderListener = new StrokeSliderListener(0, this);
	
	/**
	 * Builds a new drawable on every call, so swatches share no state with each other or with
	 * previewDrawable.
	 */
	public final GradientDrawable createSwatchDrawable(final int color) {
		final GradientDrawable drawable = new GradientDrawable();
		drawable.setShape(GradientDrawable.OVAL);
		drawable.setColor(color);
		// Border width and color come from resources and borderColor, so the swatch outline stays
		// the same whatever color fills it.
		drawable.setStroke(this.getResources().getDimensionPixelSize(R.dimen.menu_color_pattern_border), this.borderColor);
		drawable.setCornerRadius(this.getResources().getDimensionPixelSize(R.dimen.menu_color_pattern_background_radius));
		
		return drawable;
	}
	
	/**
	 * Used by onCreate for the starting colors. Besides drawing the swatch it makes the view
	 * visible and attaches the click listener, which onColorSelected does not redo.
	 */
	public final void updateFirstSwatch(final int color) {
		this.firstColor = color;
		
		((ImageView) this.binding.firstColorView).setVisibility(View.VISIBLE);
		((ImageView) this.binding.firstColorView).setImageDrawable(this.createSwatchDrawable(color));
		((ImageView) this.binding.firstColorView).setOnClickListener(this.firstSwatchClickListener);
	}
	
	/**
	 * Same as updateFirstSwatch for the second swatch and its own listener.
	 */
	public final void updateSecondSwatch(final int color) {
		this.secondColor = color;
		
		((ImageView) this.binding.secondColorView).setVisibility(View.VISIBLE);
		((ImageView) this.binding.secondColorView).setImageDrawable(this.createSwatchDrawable(color));
		((ImageView) this.binding.secondColorView).setOnClickListener(this.secondSwatchClickListener);
	}
	
	/**
	 * Built with 2 and 3, beside the 0 and 1 given to the cancel and finish listeners in onCreate.
	 */
	public final CircleIconClickListener firstSwatchClickListener = new CircleIconClickListener(this, 2);
	
	public final CircleIconClickListener secondSwatchClickListener = new CircleIconClickListener(this, 3);
	
}

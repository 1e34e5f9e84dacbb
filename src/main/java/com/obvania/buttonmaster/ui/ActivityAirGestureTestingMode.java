/*
 * Screen for trying out air gestures, with a tip text and picture for each gesture stage. onCreate
 * inflates the layout, checks that every required view exists and builds an ActivityBinding from
 * them, then sets up the toolbar and the description card. It then shows the idle tip, creates the
 * AirGestureController and attaches an insets listener to the root. The controller is shared by
 * the lifecycle methods: onResume attaches gestureListener and starts it, and onPause stops it.
 * showTip maps a stage number to one tip string and one image.
 */
package com.obvania.buttonmaster.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;

import com.google.android.material.appbar.MaterialToolbar;
import com.obvania.buttonmasterpaid.R;

import java.util.WeakHashMap;

import unnamed.ActivityBinding;
import unnamed.AirGestureController;
import unnamed.Errors;
import unnamed.FeatureDescriptionBinding;
import unnamed.GestureCallback;
import unnamed.InsetsListener;
import unnamed.LicensedBaseActivity;
import unnamed.ThemeColors;
import unnamed.ViewCompatHelper;
import unnamed.ViewFinder;
import unnamed.ViewCompatStore;

public class ActivityAirGestureTestingMode extends LicensedBaseActivity {
	/**
	 * Holds 0, the same stage onCreate passes to showTip for the idle tip.
	 */
	public static final int INITIAL_TIP;

	static {
		INITIAL_TIP = 0;
	}

	public ActivityBinding binding;
	public AirGestureController       gestureHandler;
	/**
	 * Created once with the activity and handed to the controller again on every resume.
	 */
	public final GestureCallback gestureListener = new GestureCallback(4, this);

	//region "Implicit"
//////////////////////////////////////////////////////////////////////////////////////////////////
	public final void showTip(int stage) {
		int imageRes;

        // Stages 1 to 5 each pick their own tip, with stages 1 and 3 sharing one image; any other
        // value, 0 included, shows the idle tip and image.
        @StringRes int tipMsgRes = switch (stage) {
            case 1 -> {
                imageRes = R.drawable.air_gesture_screen_on_in;
                yield R.string.lec_air_gesture_tip_1;
            }

            case 2 -> {
                imageRes = R.drawable.air_gesture_screen_on_out;
                yield R.string.lec_air_gesture_tip_2;
            }

            case 3 -> {
                imageRes = R.drawable.air_gesture_screen_on_in;
                yield R.string.lec_air_gesture_tip_3;
            }

            case 4 -> {
                imageRes = R.drawable.air_gesture_screen_on_in_hold;
                yield R.string.lec_air_gesture_tip_4;
            }

            case 5 -> {
                imageRes = R.drawable.air_gesture_excute_action;
                yield R.string.lec_air_gesture_tip_5;
            }

            default -> {
                imageRes = R.drawable.air_gesture_screen_on_idle;
                yield R.string.lec_air_gesture_tip_0;
            }
        };

        // Every tip string gets the same five format arguments in the same order, and
        // String.format ignores any it has no placeholder for; the result is parsed as HTML so
        // markup in the tip styles the text.
        @SuppressWarnings({"StringOperationCanBeSimplified", "deprecation"})
		Spanned styledText = Html.fromHtml(
				getString(
						tipMsgRes,
						getString(R.string.lec_air_gesture_type_in),
						getString(R.string.lec_air_gesture_type_out),
						getString(R.string.lec_air_gesture_type_in),
						getString(R.string.lec_air_gesture_type_hold),
						getString(R.string.lec_execute_action)));

		((TextView) binding.tipText).setText(styledText);
		((ImageView) binding.tipImage).setImageResource(imageRes);
	}
//////////////////////////////////////////////////////////////////////////////////////////////////
	//endregion


	//region "Overrides"
//////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public final String getScreenTag()
	{
		// Fixed tag identifying this screen to the base activity.
		return "AirGestureTesting";
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);


		// Inflate the layout
		View content = getLayoutInflater().inflate(R.layout.act_air_gesture_testing_mode, null, false);

		// Setup binding object; id holds the view that is checked next
		int id = R.id.action_state;
		// The lookups run in a fixed order and the first null one stops the chain. Only the root,
		// action state, description group, tip image and status text go into the binding; the
		// other views just have to exist.
		TextView actionState = (TextView) ViewFinder.findChildViewById(content, R.id.action_state);
		if (actionState != null) {
			id = R.id.feature_description_group;
			View descriptionGroup = ViewFinder.findChildViewById(content, R.id.feature_description_group);
			if (descriptionGroup != null) {
				// The description binding is made as soon as its group is found, before the
				// remaining checks.
				FeatureDescriptionBinding description = FeatureDescriptionBinding.bind(descriptionGroup);
				id = R.id.luna_group;
				if ((RelativeLayout) ViewFinder.findChildViewById(content, R.id.luna_group) != null) {
					id = R.id.screen_on_gesture_animation_group;
					if ((RelativeLayout) ViewFinder.findChildViewById(content, R.id.screen_on_gesture_animation_group) != null) {
						id = R.id.scroll_view;
						if ((ScrollView) ViewFinder.findChildViewById(content, R.id.scroll_view) != null) {
							id = R.id.scroll_view_items;
							if ((RelativeLayout) ViewFinder.findChildViewById(content, R.id.scroll_view_items) != null) {
								id = R.id.tip_image;
								ImageView tipImage = (ImageView) ViewFinder.findChildViewById(content, R.id.tip_image);
								if (tipImage != null) {
									id = R.id.topAppBar;
									if ((MaterialToolbar) ViewFinder.findChildViewById(content, R.id.topAppBar) != null) {
										id = R.id.value_status;
										TextView valueStatus = (TextView) ViewFinder.findChildViewById(content, R.id.value_status);
										if (valueStatus != null) {
											RelativeLayout root;
											// The inflated content is itself the RelativeLayout
											// root of the binding.
											binding = new ActivityBinding(root = (RelativeLayout) content, actionState, description, tipImage, valueStatus);

											setContentView(root);

											// Setup Toolbar
											ActionBar actionBar = getSupportActionBar();
											if (actionBar != null) {
												actionBar.show();
												actionBar.setDisplayHomeAsUpEnabled(true);
											}

											// Prepare UI for gesture testing
											((FeatureDescriptionBinding) binding.featureDescription).cardView.setStrokeWidth(0);
											((FeatureDescriptionBinding) binding.featureDescription).descriptionText.setText(R.string.lec_air_gesture_testing_explain);
											((FeatureDescriptionBinding) binding.featureDescription).hintView.setVisibility(View.GONE);
											((FeatureDescriptionBinding) binding.featureDescription).icon.setImageResource(R.drawable.ic_main_air_gesture_fill_24);
											// The card icon is tinted with the theme's
											// colorPrimary, or blue when the attribute cannot be
											// resolved.
											ImageView icon = ((FeatureDescriptionBinding) binding.featureDescription).icon;
											icon.setColorFilter(
													ThemeColors.resolveAttrColor(this, R.attr.colorPrimary, Color.BLUE),
													PorterDuff.Mode.SRC_IN);
											((FeatureDescriptionBinding) binding.featureDescription).detailView.setVisibility(View.GONE);

											// The screen opens on the idle tip.
											showTip(0);

											// Created here so that onResume and onPause, which the
											// lifecycle always calls after onCreate, have a
											// controller to use.
											gestureHandler = new AirGestureController();
											RelativeLayout rootLayout = (RelativeLayout) binding.rootLayout;
											InsetsListener insetsListener = new InsetsListener(23);
											WeakHashMap viewTagMap = ViewCompatStore.viewMap;
											ViewCompatHelper.setInsetsListener(rootLayout, insetsListener);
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
		// Reached only when a lookup returned null; since id was set just before that lookup, the
		// message names the missing view's resource.
		Errors.throwNullPointer("Missing required view with ID: ".concat(content.getResources().getResourceName(id)));
	}

	@Override
	public final void onPause() {
		super.onPause();

		// Detection stops whenever the screen leaves the foreground.
		gestureHandler.stop();
	}

	@Override
	public final void onResume() {
		super.onResume();

		AirGestureController gestureHandler = this.gestureHandler;
		// The listener is attached again before each start, so a restarted controller always
		// reports to this screen.
		gestureHandler.listener = gestureListener;
		gestureHandler.start();
	}
//////////////////////////////////////////////////////////////////////////////////////////////////
	//endregion

}

/*
 * Holds the looked-up views of several row layouts in one type. Each static factory fills only the
 * fields its layout uses and leaves the rest null. Many fields are aliases filled from the same
 * id, so each caller can use its own name. The eight-argument constructor instead stores views
 * supplied by the caller, each in two fields. Every field is typed Object, so callers cast it to
 * the concrete view type.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import com.obvania.buttonmasterpaid.R;

/**
 * View binding shared by the setting rows (layout switch_row, and slider_row through
 * bindSlider), the list item list_item_1linetext_info_checkbox, and two screens that build it
 * from the views they looked up (ActivityAccessibilitySetup, ActivityCircleIconGenerator).
 */
public final class SwitchRowBinding {
    /**
     * The layout's root view; getRoot casts it, so its type matters.
     */
    public View root;
    /**
     * A field the chosen factory doesn't set stays null, and its type is only checked when a
     * caller casts it.
     */
    public Object actionButton, background, badge, cancel, cancelButton, card, checkIcon, checkbox;
    public Object clickable, colorPattern, control, descLabel, description, extraLabel, finish;
    public Object finishButton, firstColorView, icon, iconPreview, image, infoLayout, label, lunaGroup;
    public Object message, message2, messageBtn, messageBtn2, previewGroup, primaryButton, relatedText;
    public Object rootView, row, secondColorView, secondaryView, strokeSlider, switchButton, text, title;
    public Object titleLabel, toggle, toolbar, valueText, vipIcon, applyAllSwitch, container, helpButton;
    public Object iconView, titleView, lockIcon, settingsButton, toggleSwitch, idleSwitch, infoButton;
    public Object premiumIcon, endIcon, summary, clickArea, imageView, slider, valueLabel;
    public Object decreaseButton, increaseButton, decrementButton, incrementButton, layout;

    /**
     * Only the static factories use this constructor, then set the fields one by one.
     */
    private SwitchRowBinding() {
    }

    /**
     * Each argument lands in two fields, for example v1 in both cancel and cancelButton, so either
     * screen reads it under its own name; no id lookup happens here.
     */
    public SwitchRowBinding(View root, Object v1, Object v2, Object v3, Object v4, Object v5, Object v6, Object v7, Object v8) {
        // ActivityAccessibilitySetup and ActivityCircleIconGenerator pass their views in this order.
        this.root = root;
        rootView = root;
        cancel = v1;
        cancelButton = v1;
        finish = v2;
        firstColorView = v2;
        lunaGroup = v3;
        secondColorView = v3;
        message = v4;
        colorPattern = v4;
        message2 = v5;
        finishButton = v5;
        messageBtn = v6;
        iconPreview = v6;
        messageBtn2 = v7;
        previewGroup = v7;
        toolbar = v8;
        strokeSlider = v8;
    }

    /**
     * Throws ClassCastException when root is not a RelativeLayout.
     */
    public RelativeLayout getRoot() {
        return (RelativeLayout) root;
    }

    public static SwitchRowBinding bind(View view) {
        SwitchRowBinding binding = new SwitchRowBinding();
        binding.root = view;
        // Several fields share one id, for example title, titleLabel, label and titleView all come
        // from R.id.title lookups, so they hold the same view.
        binding.icon = BindingViews.find(view, R.id.icon);
        binding.image = BindingViews.find(view, R.id.image);
        // title alone gets both R.id.title and R.id.text1 as ids, while titleLabel, label and
        // titleView use R.id.title only.
        binding.title = BindingViews.find(view, R.id.title, R.id.text1);
        binding.titleLabel = BindingViews.find(view, R.id.title);
        binding.label = BindingViews.find(view, R.id.title);
        binding.description = BindingViews.find(view, R.id.description);
        binding.descLabel = BindingViews.find(view, R.id.description);
        binding.relatedText = BindingViews.find(view, R.id.text);
        binding.extraLabel = BindingViews.find(view, R.id.text);
        binding.valueText = BindingViews.find(view, R.id.text);
        // Seven fields come from R.id.checkbox: toggle, checkbox, switchButton, control,
        // applyAllSwitch, toggleSwitch and idleSwitch.
        binding.toggle = BindingViews.find(view, R.id.checkbox);
        binding.checkbox = BindingViews.find(view, R.id.checkbox);
        binding.switchButton = BindingViews.find(view, R.id.checkbox);
        binding.control = BindingViews.find(view, R.id.checkbox);
        binding.actionButton = BindingViews.find(view, R.id.action_button);
        binding.card = BindingViews.find(view, R.id.card_view);
        // Five fields come from R.id.background: clickable, row, background, container and
        // clickArea.
        binding.clickable = BindingViews.find(view, R.id.background);
        binding.row = BindingViews.find(view, R.id.background);
        binding.background = BindingViews.find(view, R.id.background);
        binding.badge = BindingViews.find(view, R.id.badge);
        // infoLayout, helpButton and infoButton all come from R.id.tips_btn, and vipIcon, lockIcon
        // and premiumIcon from R.id.vip.
        binding.infoLayout = BindingViews.find(view, R.id.tips_btn);
        binding.checkIcon = BindingViews.find(view, R.id.more_icon);
        binding.vipIcon = BindingViews.find(view, R.id.vip);
        binding.applyAllSwitch = BindingViews.find(view, R.id.checkbox);
        binding.container = BindingViews.find(view, R.id.background);
        binding.helpButton = BindingViews.find(view, R.id.tips_btn);
        binding.iconView = BindingViews.find(view, R.id.icon);
        binding.titleView = BindingViews.find(view, R.id.title);
        binding.lockIcon = BindingViews.find(view, R.id.vip);
        binding.settingsButton = BindingViews.find(view, R.id.action_button);
        binding.toggleSwitch = BindingViews.find(view, R.id.checkbox);
        binding.idleSwitch = BindingViews.find(view, R.id.checkbox);
        binding.infoButton = BindingViews.find(view, R.id.tips_btn);
        binding.premiumIcon = BindingViews.find(view, R.id.vip);
        binding.endIcon = BindingViews.find(view, R.id.more_icon);
        binding.summary = BindingViews.find(view, R.id.description);
        binding.clickArea = BindingViews.find(view, R.id.background);
        return binding;
    }

    /**
     * Fills the switch-row subset under other names: text holds the title view, primaryButton the
     * action button and secondaryView the background.
     */
    public static SwitchRowBinding bindSwitch(View view) {
        SwitchRowBinding binding = new SwitchRowBinding();
        binding.root = view;
        binding.icon = BindingViews.find(view, R.id.icon);
        binding.text = BindingViews.find(view, R.id.title);
        binding.control = BindingViews.find(view, R.id.checkbox);
        binding.vipIcon = BindingViews.find(view, R.id.vip);
        binding.primaryButton = BindingViews.find(view, R.id.action_button);
        binding.secondaryView = BindingViews.find(view, R.id.background);
        return binding;
    }

    /**
     * Here container is the root itself, and iconView, actionButton and helpButton hold the unit
     * and action buttons rather than the ids bind uses for those names, so code that reads these
     * fields must know which factory built the binding.
     */
    public static SwitchRowBinding bindSizeRow(View view) {
        SwitchRowBinding binding = new SwitchRowBinding();
        binding.root = view;
        binding.container = view;
        binding.control = BindingViews.find(view, R.id.slider_view);
        binding.imageView = BindingViews.find(view, R.id.icon);
        binding.titleView = BindingViews.find(view, R.id.title);
        binding.label = BindingViews.find(view, R.id.text);
        binding.iconView = BindingViews.find(view, R.id.unit_button1);
        binding.actionButton = BindingViews.find(view, R.id.unit_button2);
        binding.helpButton = BindingViews.find(view, R.id.btn_action);
        return binding;
    }

    /**
     * The value label and the unit buttons each sit under several names: R.id.text in label,
     * valueText and valueLabel; unit_button1 in primaryButton, decreaseButton and decrementButton;
     * unit_button2 in secondaryView, increaseButton and incrementButton. Both control and slider
     * hold R.id.slider_view.
     */
    public static SwitchRowBinding bindSlider(View view) {
        SwitchRowBinding binding = new SwitchRowBinding();
        binding.root = view;
        binding.icon = BindingViews.find(view, R.id.icon);
        binding.text = BindingViews.find(view, R.id.title);
        binding.title = BindingViews.find(view, R.id.title);
        binding.label = BindingViews.find(view, R.id.text);
        binding.valueText = BindingViews.find(view, R.id.text);
        binding.control = BindingViews.find(view, R.id.slider_view);
        binding.vipIcon = BindingViews.find(view, R.id.vip);
        binding.primaryButton = BindingViews.find(view, R.id.unit_button1);
        binding.secondaryView = BindingViews.find(view, R.id.unit_button2);
        binding.slider = BindingViews.find(view, R.id.slider_view);
        binding.valueLabel = BindingViews.find(view, R.id.text);
        binding.decreaseButton = BindingViews.find(view, R.id.unit_button1);
        binding.increaseButton = BindingViews.find(view, R.id.unit_button2);
        binding.decrementButton = BindingViews.find(view, R.id.unit_button1);
        binding.incrementButton = BindingViews.find(view, R.id.unit_button2);
        binding.layout = view;
        return binding;
    }

    /**
     * Gives the same result as bind; only the name differs.
     */
    public static SwitchRowBinding bindSwitchRow(View view) {
        return bind(view);
    }

    /**
     * Gives the same result as bindSlider; only the name differs.
     */
    public static SwitchRowBinding bindSliderRow(View view) {
        return bindSlider(view);
    }
}

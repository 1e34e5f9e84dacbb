/*
 * Renders a banner message. inflateView inflates the banner layout, keeps its child views in
 * fields, fills the title, body and image from the message content, sizes the root from the render
 * config, and wires the dismiss and click listeners. The getters hand those cached views and
 * listeners back to the shared renderer base, so they return null until inflateView has run. When
 * the message type is not BANNER, the views are still inflated but are left unfilled and unwired.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.inappmessaging.display.internal.ResizableImageView;
import com.google.firebase.inappmessaging.display.internal.layout.FiamFrameLayout;
import com.google.firebase.inappmessaging.model.MessageType;
import com.obvania.buttonmasterpaid.R;

import java.util.HashMap;

public final class BannerViewHolder extends BaseMessageRenderer {
    public ViewGroup bannerContentRoot;
    public FiamFrameLayout bannerRoot;
    public TextView bodyText;
    public DismissListener dismissListener;
    public ResizableImageView imageView;
    public TextView titleText;

    public BannerViewHolder(RenderConfig renderConfig, LayoutInflater layoutInflater, MessageContent messageContent) {
        super(renderConfig, layoutInflater, messageContent);
    }

    @Override
    public final RenderConfig getModel() {
        return this.config;
    }

    @Override
    public final View.OnClickListener getClickListener() {
        return this.dismissListener;
    }

    @Override
    public final ImageView getImageView() {
        return this.imageView;
    }

    @Override
    public final ViewGroup getRootView() {
        return this.bannerRoot;
    }

    @Override
    public final ViewTreeObserver.OnGlobalLayoutListener inflateView(HashMap hashMap, DismissListener dismissListener) {
        // The layout is inflated with a null parent, so its root layout params are not applied;
        // the params of bannerRoot may therefore be null, and the code below handles that.
        View view = this.inflater.inflate(R.layout.banner, null);
        this.bannerRoot = (FiamFrameLayout) view.findViewById(R.id.banner_root);
        this.bannerContentRoot = (ViewGroup) view.findViewById(R.id.banner_content_root);
        this.bodyText = (TextView) view.findViewById(R.id.banner_body);
        this.imageView = (ResizableImageView) view.findViewById(R.id.banner_image);
        this.titleText = (TextView) view.findViewById(R.id.banner_title);
        MessageContent messageContent = this.message;

        // A non-banner message returns here, after the views are found but before the cast to
        // BannerContent. Both return paths give null, so no global layout listener is ever
        // produced.
        if (!messageContent.messageType.equals(MessageType.BANNER)) {
            return null;
        }

        BannerContent bannerContent = (BannerContent) messageContent;

        String actionUrl = bannerContent.actionUrl;
        TextData description = bannerContent.description;
        TextData title = bannerContent.title;

        // The content root goes to applyStyle only when the string is non-empty. With an empty or
        // null string, the layout keeps its own styling.
        if (!TextUtils.isEmpty(actionUrl)) {
            BaseMessageRenderer.applyStyle(this.bannerContentRoot, actionUrl);
        }

        View imageView = this.imageView;
        i43 image = bannerContent.image;
        // The image shows only when an image object exists and its url is non-empty. A null image
        // or an empty url sets GONE, so the view takes no space.
        imageView.setVisibility(image != null && !TextUtils.isEmpty(image.url) ? View.VISIBLE : View.GONE);
        
        // Title text and colour are applied separately, and an empty value keeps the layout
        // default. Color.parseColor throws IllegalArgumentException on a colour string it can't
        // parse, and that aborts the rest of inflation.
        if (title != null) {
            String color = title.color;
            String text = title.text;
            if (!TextUtils.isEmpty(text)) {
                this.titleText.setText(text);
            }

            if (!TextUtils.isEmpty(color)) {
                this.titleText.setTextColor(Color.parseColor(color));
            }
        }

        // The body follows the same rules as the title: text and colour are each applied only when
        // non-empty.
        if (description != null) {
            String color = description.color;
            String text = description.text;
            if (!TextUtils.isEmpty(text)) {
                this.bodyText.setText(text);
            }

            if (!TextUtils.isEmpty(color)) {
                this.bodyText.setTextColor(Color.parseColor(color));
            }
        }

        RenderConfig renderConfig = this.config;

        // The width is the smaller of the two configured maxima, so the banner never exceeds
        // either. For example, maxWidthPx 1080 and maxHeightPx 1920 give a width of 1080 px.
        int i = Math.min(renderConfig.maxWidthPx.intValue(), renderConfig.maxHeightPx.intValue());
        ViewGroup.LayoutParams layoutParams = this.bannerRoot.getLayoutParams();
        // A view inflated without a parent may have no params yet. The fallback is MATCH_PARENT by
        // WRAP_CONTENT, and then only the width is overridden.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = i;
        this.bannerRoot.setLayoutParams(layoutParams);

        ResizableImageView imageView1 = this.imageView;
        renderConfig = getModel();
        imageView1.setMaxHeight(renderConfig.getMaxImageHeight());
        this.imageView.setMaxWidth(renderConfig.getMaxImageWidth());
        // The listener is stored so that getClickListener returns the same one the frame layout
        // uses for dismissal.
        this.dismissListener = dismissListener;
        this.bannerRoot.setDismissListener(dismissListener);

        // The click action is looked up by the content's action key. If the map has no entry, null
        // is set, and the content root then has no click action.
        View.OnClickListener listener = (View.OnClickListener) hashMap.get(bannerContent.action);
        this.bannerContentRoot.setOnClickListener(listener);

        return null;
    }

    // Compile-only shapes: Firebase In-App Messaging's banner message (model.BannerMessage) and its
    // image data (model.ImageData), which are not on the class path; nothing constructs them.
    public abstract static class BannerContent extends MessageContent {
        public String actionUrl;
        public TextData title;
        public TextData description;
        public i43 image;
        public Object action;

        BannerContent() {
            super(null, null);
        }
    }

    public static final class i43 {
        public String url;
    }
}

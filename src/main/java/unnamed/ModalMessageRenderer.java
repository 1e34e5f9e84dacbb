/*
 * Builds the view for a modal in-app message. inflateModal inflates the modal layout and stores
 * its child views in fields. When the message type is MODAL, it fills the image visibility, title,
 * body, action button and background from the ModalMessage. The getters return those stored
 * fields, so they give null until inflateModal has run. The click listener for the action button
 * is looked up in the passed map, and the one dismiss listener is attached to both the collapse
 * button and the root layout.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.firebase.inappmessaging.display.internal.layout.FiamRelativeLayout;
import com.google.firebase.inappmessaging.model.MessageType;
import com.obvania.buttonmasterpaid.R;

import java.util.HashMap;

public final class ModalMessageRenderer extends BaseMessageRenderer {
   public ModalMessage modalMessage;
   public ScrollView bodyScroll;
   public Button actionButton;
   public ModalView renderedView;
   public ImageView imageView;
   public TextView messageTitle;
   public TextView messageBody;
   public View collapseButton;
   public FiamRelativeLayout messageRoot;
   public ViewGroup contentRoot;

   public ModalMessageRenderer(RenderConfig config, LayoutInflater inflater, MessageContent content) {
      super(config, inflater, content);
   }

   @Override
   public final RenderConfig getLayoutConfig() {
      return this.config;
   }

   @Override
   public final ImageView getImageView() {
      return this.imageView;
   }

   @Override
   public final ViewGroup getMessageRoot() {
      return this.messageRoot;
   }

   @Override
   public final ViewTreeObserver.OnGlobalLayoutListener inflateModal(
      HashMap listeners, DismissListener dismissListener) {
      // Inflating with a null parent means the layout params on the layout's root tag are not
      // applied to any parent here.
      View v = this.inflater.inflate(R.layout.modal, null);
      this.bodyScroll = v.findViewById(R.id.body_scroll);
      this.actionButton = v.findViewById(R.id.button);
      this.collapseButton = v.findViewById(R.id.collapse_button);
      this.imageView = v.findViewById(R.id.image_view);
      this.messageBody = v.findViewById(R.id.message_body);
      this.messageTitle = v.findViewById(R.id.message_title);
      this.messageRoot = v.findViewById(R.id.modal_root);
      this.contentRoot = v.findViewById(R.id.modal_content_root);
      MessageContent content = this.message;
      // For any other message type the views are still found and stored, but nothing is filled in.
      if (content.messageType.equals(MessageType.MODAL)) {
         this.modalMessage = (ModalMessage)content;
         ImageData imageData = this.modalMessage.imageData;
         TextData body = this.modalMessage.body;
         TextData title = this.modalMessage.title;
         // This only shows or hides the image view depending on whether a URL is present; no image
         // is loaded in this method.
         if (imageData != null && !TextUtils.isEmpty(imageData.imageUrl)) {
            this.imageView.setVisibility(View.VISIBLE);
         } else {
            this.imageView.setVisibility(View.GONE);
         }

         // A null title leaves the title view exactly as it was inflated. An empty text hides the
         // view, but a present color is still applied.
         if (title != null) {
            String titleColor = title.hexColor;
            String titleText = title.text;
            if (!TextUtils.isEmpty(titleText)) {
               this.messageTitle.setVisibility(View.VISIBLE);
               this.messageTitle.setText(titleText);
            } else {
               this.messageTitle.setVisibility(View.GONE);
            }

            // The color does not depend on the text. For example, text "" with color "#FF0000"
            // hides the title but still sets its color.
            if (!TextUtils.isEmpty(titleColor)) {
               this.messageTitle.setTextColor(Color.parseColor(titleColor));
            }
         }

         // The scroll container and the body text are shown or hidden together, so an empty body
         // collapses the whole scroll area.
         if (body != null && !TextUtils.isEmpty(body.text)) {
            this.bodyScroll.setVisibility(View.VISIBLE);
            this.messageBody.setVisibility(View.VISIBLE);
            this.messageBody.setTextColor(Color.parseColor(body.hexColor));
            this.messageBody.setText(body.text);
         } else {
            this.bodyScroll.setVisibility(View.GONE);
            this.messageBody.setVisibility(View.GONE);
         }

         ActionData action = this.modalMessage.action;
         // The button is shown only when the action, its button and the button text are all
         // non-empty.
         if (action != null
            && action.button != null
            && !TextUtils.isEmpty(action.button.text.text)) {
            applyButton(this.actionButton, action.button);
            // The map key is the action object itself, so an action with no entry in the map gets
            // a null click listener.
            View.OnClickListener listener = (View.OnClickListener) listeners.get(this.modalMessage.action);
            if (this.actionButton != null) {
               this.actionButton.setOnClickListener(listener);
            }
            this.actionButton.setVisibility(View.VISIBLE);
         } else {
            this.actionButton.setVisibility(View.GONE);
         }

         RenderConfig renderConfig = this.config;
         // The image is capped at the config's maximum height and width.
         this.imageView.setMaxHeight(renderConfig.getMaxHeight());
         this.imageView.setMaxWidth(renderConfig.getMaxWidth());
         // Tapping the collapse button or the root layout both go to the same dismiss listener.
         this.collapseButton.setOnClickListener(dismissListener);
         this.messageRoot.setDismissListener(dismissListener);
         applyBackground(this.contentRoot, this.modalMessage.backgroundHexColor);
      }

      return this.renderedView;
   }

   // Compile-only shapes: Firebase In-App Messaging's modal message (model.ModalMessage), its image
   // data and its action (model.ImageData, model.Action with its button), which are not on the class
   // path; nothing constructs them.
   public abstract static class ModalMessage extends MessageContent {
      public ImageData imageData;
      public TextData title;
      public TextData body;
      public ActionData action;
      public String backgroundHexColor;

      ModalMessage() {
         super(null, null);
      }
   }

   public static final class ImageData {
      public String imageUrl;
   }

   public static final class ActionData {
      public ButtonData button;
   }
}

/*
 * Binds menu templates to list rows, showing the name, the creation time to the minute and a
 * thumbnail. Clicks go to ItemClickListener with kind 0 for the row and 1 and 2 for its two side
 * actions. The thumbnail comes from the template's saved PNG when it exists, else from the theme's
 * image file when the theme is IMAGE, else from a default icon tinted and backed with theme
 * colors. ThemeSettings are cached by template id for the adapter's lifetime, and Glide loads are
 * cleared on bind and recycle so a stale image never lands in a reused row.
 */
package unnamed;

import com.obvania.buttonmaster.ui.ActivityMenuTemplates;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;

import androidx.recyclerview.widget.DiffUtil;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obvania.buttonmasterpaid.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;

public final class MenuTemplateAdapter extends RecyclerAdapterBase {
    /**
     * Rows are matched by template id and redrawn when equals reports a change, so an edited
     * template with the same id updates in place.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return ((MenuTemplate) oldItem).id == ((MenuTemplate) newItem).id;
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }
    };
    public final ActivityMenuTemplates listener;
    /**
     * Value 1 hides both side actions in rows bound from then on; any other value shows them.
     */
    public int viewMode;
    public final SimpleDateFormat dateFormat;
    /**
     * Maps each template id to its ThemeSettings. Entries are only added in this class, never
     * evicted.
     */
    public final LinkedHashMap thumbnailColorCache;

    public MenuTemplateAdapter(int viewMode, ActivityMenuTemplates listener) {
        super(DIFF_CALLBACK);
        this.viewMode = viewMode;
        this.listener = listener;
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        this.thumbnailColorCache = new LinkedHashMap();
    }

    /**
     * Decodes at most 400 by 400 and caches the transformed result on disk. The cache key uses the
     * file's last-modified time, so rewriting a thumbnail changes the key and forces a fresh load.
     */
    public static RequestBuilder loadThumbnail(Context context, File file) {
        RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(file).override(400, 400)).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).signature(new ObjectKey(file.lastModified()));
        request.getClass();
        return request;
    }

    @Override
    public final void onBindViewHolder(ItemViewHolder holder, int position) {
        TemplateViewHolder template = (TemplateViewHolder) holder;
        View leftAction = template.leftAction;
        View rightAction = template.rightAction;
        MenuTemplate menuTemplate = (MenuTemplate) getCurrentList().get(position);
        template.nameView.setText(menuTemplate.name);
        TextView dateView = template.dateView;
        Date date = new Date(menuTemplate.createTime);
        dateView.setText(this.dateFormat.format(date));
        View itemView = template.itemView;
        RequestManager loader = Glide.with(itemView.getContext());
        ImageView thumbnailView = template.thumbnailView;
        loader.getClass();
        // Cancels any load still running for this view from an earlier position before a new one
        // starts.
        loader.clear(thumbnailView);
        long id = menuTemplate.id;
        Long key = id;
        LinkedHashMap cache = this.thumbnailColorCache;
        Object cached = cache.get(key);
        // The first bind of an id creates and caches its ThemeSettings, and later binds reuse it.
        if (cached == null) {
            cached = new ThemeSettings(itemView.getContext(), id);
            cache.put(key, cached);
        }
        ThemeSettings themeSettings = (ThemeSettings) cached;
        Context themeContext = themeSettings.appContext;
        String themeName = themeSettings.themeName;
        int color = ThemeSettings.resolveColor(themeSettings.primaryColor, themeContext, themeName);
        ColorStateList list = ColorStateList.valueOf(themeSettings.getTextColor());
        list.getClass();
        // Example: id 42 looks for templates/thumb_42.png under the app's files directory.
        File file = new File(itemView.getContext().getFilesDir(), "templates/thumb_" + id + ".png");
        if (file.exists()) {
            Context context = itemView.getContext();
            context.getClass();
            loadThumbnail(context, file).into(thumbnailView);
            // Tint and background are reset because a reused view may still carry them from a row
            // drawn with the default icon.
            thumbnailView.setImageTintList(null);
            thumbnailView.setBackground(null);
        } else {
            String themeKey = themeSettings.themeName;
            String imagePath = themeSettings.imagePath;
            // The theme image is used only when the theme name is IMAGE in any letter case and the
            // path is non-empty; a missing file falls back to the default icon.
            if ("IMAGE".equalsIgnoreCase(themeKey) && imagePath != null && imagePath.length() != 0) {
                File imageFile = new File(imagePath);
                if (imageFile.exists()) {
                    Context context = itemView.getContext();
                    context.getClass();
                    RequestBuilder builder = (RequestBuilder) loadThumbnail(context, imageFile).centerCrop();
                    builder.into(new TintedImageTarget(thumbnailView, list, color));
                } else {
                    thumbnailView.setImageResource(R.drawable.ic_quick_menu_24);
                    thumbnailView.setImageTintList(list);
                    thumbnailView.setBackgroundColor(color);
                }
            } else {
                thumbnailView.setImageResource(R.drawable.ic_quick_menu_24);
                thumbnailView.setImageTintList(list);
                thumbnailView.setBackgroundColor(color);
            }
        }
        itemView.setOnClickListener(new ItemClickListener(this, menuTemplate, 0));
        // 8 is View.GONE and 0 is View.VISIBLE.
        if (this.viewMode == 1) {
            leftAction.setVisibility(8);
            rightAction.setVisibility(8);
        } else {
            leftAction.setVisibility(0);
            rightAction.setVisibility(0);
            leftAction.setOnClickListener(new ItemClickListener(this, menuTemplate, 1));
            rightAction.setOnClickListener(new ItemClickListener(this, menuTemplate, 2));
        }
    }

    @Override
    public final ItemViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(group.getContext()).inflate(R.layout.listitem_menu_template, group, false);
        return new TemplateViewHolder(Objects.requireNonNull(view));
    }

    @Override
    public final void onViewRecycled(ItemViewHolder holder) {
        TemplateViewHolder template = (TemplateViewHolder) holder;
        template.getClass();
        ImageView thumbnailView = template.thumbnailView;
        // Any exception from Glide is ignored here so the view is still cleared below.
        try {
            RequestManager loader = Glide.with(template.itemView.getContext());
            loader.getClass();
            loader.clear(thumbnailView);
        } catch (Exception e) {
        }
        // Removing background and drawable leaves the view blank for its next bind.
        thumbnailView.setBackground(null);
        thumbnailView.setImageDrawable(null);
    }
}

/*
 * A Glide ModelLoaderFactory whose single loader accepts any ButtonItem and pairs it with an
 * IconFetcher. The fetcher hands back the drawable the item already holds, so nothing is decoded.
 * The item itself is the cache key, so cache hits rest on ButtonItem's equals and hashCode.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.signature.ObjectKey;
import com.obvania.buttonmaster.item.ButtonItem;

/** Lets Glide load a ButtonItem: the drawable is the item's own icon. */
public final class ButtonItemLoaderFactory implements ModelLoaderFactory<ButtonItem, Drawable> {

    public final Context context;
    public final int kind;

    public ButtonItemLoaderFactory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public ModelLoader<ButtonItem, Drawable> build(MultiModelLoaderFactory factory) {
        return new ModelLoader<ButtonItem, Drawable>() {
            @Override
            public LoadData<Drawable> buildLoadData(ButtonItem item, int width, int height, Options options) {
                // Width, height and options are ignored because the drawable is returned as it is.
                return new LoadData<>(new ObjectKey(item), new IconFetcher(item));
            }

            @Override
            public boolean handles(ButtonItem item) {
                // No item is rejected, so every ButtonItem model reaches buildLoadData.
                return true;
            }
        };
    }

    /**
     * No shared resources are held, so teardown has nothing to release.
     */
    @Override
    public void teardown() {
    }

    private static final class IconFetcher implements DataFetcher<Drawable> {
        private final ButtonItem item;

        IconFetcher(ButtonItem item) {
            this.item = item;
        }

        /** An item without an icon fails the load, so Glide shows its error or placeholder. */
        @Override
        public void loadData(Priority priority, DataCallback<? super Drawable> callback) {
            Drawable icon = item.getIcon();
            if (icon == null) {
                callback.onLoadFailed(new IllegalStateException("no icon for item " + item.getName()));
            } else {
                callback.onDataReady(icon);
            }
        }

        /**
         * The fetch completes synchronously inside loadData, so cleanup and cancel have nothing to
         * undo.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<Drawable> getDataClass() {
            return Drawable.class;
        }

        @Override
        public DataSource getDataSource() {
            // LOCAL tells Glide the data came from the device rather than a remote source.
            return DataSource.LOCAL;
        }
    }
}

package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.ListUpdateCallback;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

// Holder whose behaviour depends on `kind`; `value` carries the wrapped object.
public class WrapperHolder implements ListUpdateCallback, ActivityResultCallback, Rewinder {

    public static volatile WrapperHolder sInstance;
    // Bradford chromatic adaptation matrix.
    public static final WrapperHolder BRADFORD;
    // EMPTY_FACTORY, HANDLER: copies of protobuf/handler internals, used only by the removed WrapperHolder(int)

    public final int kind;
    public Object value;

    static {
        float[] matrix = {
            0.8951F, -0.7502F,  0.0389F,
            0.2664F,  1.7135F, -0.0685F,
           -0.1614F,  0.0367F,  1.0296F,
        };
        BRADFORD = new WrapperHolder(1, matrix);
    }

    public WrapperHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public WrapperHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    // WrapperHolder(int), kinds 21, 27, default: copies of gms Tasks, StateFlow and protobuf schema internals, never constructed

    // WrapperHolder(ServiceClient), kind 15: copy of gms BaseGmsClient internals, never constructed

    // onSuccess/onFailure: copies of CameraX FutureCallback internals, never constructed

    @Override
    public void cleanup() {

    }

    public static WrapperHolder getInstance() {
        if (sInstance == null) {
            synchronized (WrapperHolder.class) {
                if (sInstance == null) {
                    sInstance = new WrapperHolder(0, false);
                }
            }
        }
        return sInstance;
    }

    // reset, createViewModel, writeMessage, getState, updateState, createMutableState and kinds 3, 23, 24:
    // copies of gms Tasks, lifecycle ViewModelProvider, protobuf writer, RxJava observer and Compose emoji internals, never constructed

    @Override
    public void onInserted(int i, int i2) {
        RecyclerAdapterBase adapterBase = (RecyclerAdapterBase) this.value;
        adapterBase.notifyItemRangeInserted(i, i2);
    }

    @Override
    public void onRemoved(int p0, int p1) {
        RecyclerAdapterBase adapterBase = (RecyclerAdapterBase) this.value;
        adapterBase.notifyItemRangeRemoved(p0, p1);
    }

    @Override
    public void onMoved(int p0, int p1) {
        RecyclerAdapterBase adapterBase = (RecyclerAdapterBase) this.value;
        adapterBase.notifyItemMoved(p0, p1);
    }

    @Override
    public void onChanged(int p0, int p1, Object payload) {
        RecyclerAdapterBase adapterBase = (RecyclerAdapterBase) value;
        adapterBase.notifyItemRangeChanged(p0, p1);
    }

    // addEventListener, onApplyInsets: copies of gms measurement, BottomSheetDialog and CoordinatorLayout internals, never constructed

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        BackupManager manager = (BackupManager) this.value;
        if (result.getResultCode() != -1 || result.getData() == null || result.getData().getData() == null) {
            manager.postProgress(-100);
            return;
        }

        Uri uri = result.getData().getData();
        if (uri != null) {
            Handler handler = (Handler) manager.workerHandler;
            if (handler != null) {
                Message message = handler.obtainMessage(1000);
                Bundle bundle = new Bundle();
                bundle.putParcelable("uri", uri);
                message.setData(bundle);
                ((Handler) manager.workerHandler).sendMessage(message);
            }
        } else {
            manager.postProgress(-100);
        }
    }

    // onMenuItemSelected, onMenuModeChange, onReportServiceBinding, onBundle: copies of appcompat ActionMenuView,
    // gms BaseGmsClient and analytics connector internals, never constructed

    @Override
    public Object rewindAndGet() {
        ByteBuffer byteBuffer = (ByteBuffer) value;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    // onDrawableReady: copy of a thumb drawable loader's internals, never constructed

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return "Bradford";
            default:
                return super.toString();
        }
    }
}

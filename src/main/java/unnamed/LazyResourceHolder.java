/*
 * Several unrelated lazy holders share one class, and each method reads source and cachedValue
 * under its own cast. An instance therefore works only through the method that matches what it was
 * built with. getDiskCache and get fill cachedValue once using double-checked locking on the
 * volatile field. resolveStatus looks up a transport from the host's picker, setState records a
 * state, and onSelectionChanged forwards or buffers selections. The nested types are the shapes
 * these casts rely on.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LazyResourceHolder implements SelectionListener,ValueProvider{

    /**
     * Sentinel that onSelectionChanged compares against cachedValue by identity, to drop
     * selections.
     */
    public static final Object EMPTY = new Object();

    /**
     * Volatile so that the unlocked first check in getDiskCache and get sees a value published
     * inside the lock.
     */
    public volatile Object cachedValue;

    public Object source;

    public LazyResourceHolder(Object obj) {
        this.source=obj;
    }

    public ImageDiskCache getDiskCache(){
        if((ImageDiskCache)this.cachedValue == null){
            synchronized(this){
                // Checked again inside the lock so that threads racing here build the cache only
                // once.
                if((ImageDiskCache)this.cachedValue == null){
                    File cacheDir = ((x00)((CacheContextSource)source).contextHolder).U.getCacheDir();
                    DiskCacheStore store = null;
                    File file;
                    if(cacheDir == null){
                        file = null;
                    }
                    else{
                        file = new File(cacheDir, "image_manager_disk_cache");
                    }
                    // The directory is used only if it exists or can be created; otherwise store
                    // stays null.
                    if(file != null && (file.isDirectory() || file.mkdirs())){
                        store = new DiskCacheStore();
                        store.keyPool = new CacheKeyPool(20);
                        store.directory = file;
                        // 262144000 bytes is 250 MiB.
                        store.maxSize = 262144000L;
                        store.writeLocks = new LockLayoutBinding(15);
                    }
                    this.cachedValue = store;
                }
                // When no directory could be made, a ButtonIconFactory is stored instead, so a
                // value is still cached.
                if((ImageDiskCache)this.cachedValue == null){
                    this.cachedValue = new ButtonIconFactory(17);
                }
            }
        }
        return (ImageDiskCache)this.cachedValue;
    }

    public TransportHandle resolveStatus(PickArgs args){
        // The picker is read once into a local, so the rest of the call uses a single snapshot.
        RequestCallback picker = ((ChannelHost)source).currentPicker;
        if(((ChannelHost)source).shutdown.get()){
            return ((ChannelHost)source).delayedTransport;
        }
        // With no picker yet, a DispatchRunnable is queued on the host executor and the call
        // returns the delayed transport.
        if(picker == null){
            ((ChannelHost)source).executor.execute(new DispatchRunnable(25, this));
            return ((ChannelHost)source).delayedTransport;
        }
        PickOutcome outcome = picker.pick(args);
        // A null waitForReady counts as false.
        boolean waitForReady = Boolean.TRUE.equals(args.options.waitForReady);
        TransportHandle transport = TransportUtils.transportFromPick(outcome,waitForReady);
        if(transport != null){
            return transport;
        }
        // A pick that yields no transport also falls back to the delayed transport.
        return ((ChannelHost)source).delayedTransport;
    }

    public void setState(q81 state){
        d88.h(state, "newState");
        // Repeated states are ignored, as is any state after SHUTDOWN, so SHUTDOWN is final.
        if((q81)cachedValue == state || (q81)cachedValue == q81.SHUTDOWN){
            return;
        }
        cachedValue = state;
        // A non-empty list in source is swapped for a new empty one before being walked. Any
        // element there ends the call with the exception from ExceptionUtils.unexpectedElement,
        // after the new state is stored.
        if(!((ArrayList)source).isEmpty()){
            ArrayList list = (ArrayList)source;
            source = new ArrayList();
            Iterator iterator = list.iterator();
            if(iterator.hasNext()){
                throw ExceptionUtils.unexpectedElement(iterator);
            }
        }
    }

    @Override
    public Object get(){
        if(this.cachedValue == null){
            synchronized(this){
                // The source provider is called only while nothing is cached, under the lock, and
                // its result goes through ObjectChecks.checkNotNull before being stored.
                if(this.cachedValue == null){
                    Object value = ((ValueProvider)source).get();
                    ObjectChecks.checkNotNull(value, "Argument must not be null");
                    cachedValue = value;
                }
            }
        }
        return this.cachedValue;
    }

    @Override
    public void onSelectionChanged(Set st){
        SelectionListener sl = (SelectionListener)cachedValue;
        if(sl == LazyResourceHolder.EMPTY){
            return;
        }
        // Once a listener is in place, the set is passed straight on; before that, elements
        // collect under the lock in the HashSet held in source.
        if(sl != null){
            sl.onSelectionChanged(st);
            return;
        }
        synchronized(this){
            ((HashSet)source).addAll(st);
        }
    }

    public LazyResourceHolder() {
    }

    // Compile-only: ValueProvider's readiness and value; this merged holder is used through get and its other
    // methods, never through these.
    @Override
    public boolean isReady() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object getValue() {
        throw new UnsupportedOperationException();
    }

    // Compile-only shapes: the library internals behind this merged holder: Glide's disk cache (its store, key pool
    // and context source), gRPC's managed channel (its picker, pick arguments and result, transports and
    // connectivity state q81) and the null check d88.h; nothing constructs it through these paths.
    public interface ImageDiskCache {
    }

    public static final class CacheContextSource {
        public Object contextHolder;
    }

    public static final class x00 {
        public android.content.Context U;
    }

    public static final class DiskCacheStore {
        public CacheKeyPool keyPool;
        public File directory;
        public long maxSize;
        public Object writeLocks;

        public DiskCacheStore() {
            throw new UnsupportedOperationException();
        }
    }

    public static final class CacheKeyPool {
        public CacheKeyPool(int size) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ChannelHost {
        public RequestCallback currentPicker;
        public java.util.concurrent.atomic.AtomicBoolean shutdown;
        public TransportHandle delayedTransport;
        public java.util.concurrent.Executor executor;
    }

    public interface RequestCallback {
        PickOutcome pick(PickArgs args);
    }

    public static final class PickArgs {
        public CallOptions options;
    }

    public static final class CallOptions {
        public Boolean waitForReady;
    }

    public interface PickOutcome {
    }

    public interface TransportHandle {
    }

    public static final class TransportUtils {
        public static TransportHandle transportFromPick(PickOutcome outcome, boolean waitForReady) {
            throw new UnsupportedOperationException();
        }
    }

    public enum q81 {
        SHUTDOWN
    }

    public static final class d88 {
        public static void h(Object value, String name) {
            throw new UnsupportedOperationException();
        }
    }

    public static final class ObjectChecks {
        public static void checkNotNull(Object value, String message) {
            throw new UnsupportedOperationException();
        }
    }
}

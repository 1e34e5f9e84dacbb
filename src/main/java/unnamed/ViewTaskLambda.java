package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.obvania.buttonmaster.ui.FragmentOtherInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * View work run on the main thread through withContext; the kind picks which. Kind 2: gives the
 * Other tab its row adapter, built with the premium state that was read in the background.
 */
public final class ViewTaskLambda implements Function2<Object, Object, Object> {
    public final Object target;
    public final boolean flag;
    public final Object view;
    public final Continuation continuation;
    public final int kind;

    public ViewTaskLambda(Object target, boolean flag, Object view, Continuation continuation, int kind) {
        this.target = target;
        this.flag = flag;
        this.view = view;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        switch (kind) {
            case 2: {
                FragmentOtherInfo info = (FragmentOtherInfo) target;
                InfoListAdapter adapter = new InfoListAdapter(info, flag);
                info.adapter = adapter;
                ((RecyclerView) view).setAdapter(adapter);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("ViewTaskLambda kind " + kind);
        }
    }
}

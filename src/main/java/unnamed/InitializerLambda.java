package unnamed;

import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

/** Creates an AppViewModel around the SavedStateHandle that the creation extras give. */
public final class InitializerLambda implements Function1<CreationExtras, AppViewModel> {
    public final int kind;

    public InitializerLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public AppViewModel invoke(CreationExtras extras) {
        return new AppViewModel(SavedStateHandleSupport.createSavedStateHandle(extras));
    }
}

package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** Holds the release-note list that the release-note screen shows, newest version first. */
public final class ReleaseNoteViewModel extends ViewModel {
    public final MutableLiveData<java.util.List> updateState = new MutableLiveData<>(ReleaseNotes.releases);
}

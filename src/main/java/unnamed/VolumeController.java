package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** What VolumeButtonPresenter asks of the key filter that owns it (KeyEventHandler): the dispatcher it reads the stored buttons on. */
public interface VolumeController {
    CoroutineDispatcher getDispatcher();
}

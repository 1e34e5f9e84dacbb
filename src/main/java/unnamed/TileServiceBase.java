package unnamed;

import android.service.quicksettings.TileService;

/** Base of the app's TileService subclasses. */
public abstract class TileServiceBase extends TileService {
}

package unnamed;

/** kotlinx.coroutines' builders under another name the code uses (see CoroutineLauncher). */
public final class CoroutineLaunch extends CoroutineLauncher {
}

package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The stored strip list's type, for Gson. */
public final class BallConfigListToken extends TypeToken<List<BallConfig>> {
}

package unnamed;

public class AppGlobals {
}

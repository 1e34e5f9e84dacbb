package unnamed;

public class DisplayUtils {
}

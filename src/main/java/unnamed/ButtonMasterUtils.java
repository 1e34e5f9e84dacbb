package unnamed;

public class ButtonMasterUtils {
}

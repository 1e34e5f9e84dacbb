package unnamed;

import java.util.Map;

public interface io7 {
    void p(String name, int code, Throwable error, byte[] data, Map headers);
}

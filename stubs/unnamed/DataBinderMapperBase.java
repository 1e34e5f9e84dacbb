/*
 * Stand-in for data binding's runtime mapper base (androidx.databinding.DataBinderMapper, in
 * androidx.databinding:databinding-runtime, which no registry here serves), under the name the
 * app's DataBinderMapperImpl imports. Only the member that mapper overrides: the mappers of the
 * modules it depends on, none unless a subclass lists them.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapperBase {
    public List collectMappers() {
        return Collections.emptyList();
    }
}

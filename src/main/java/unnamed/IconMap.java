package unnamed;

import com.obvania.base.icon.ButtonIcon;

import java.util.LinkedHashMap;

/** A category's icons by key, in the order IconLoader.putIcon adds them. */
public final class IconMap extends LinkedHashMap<Integer, ButtonIcon> {
}

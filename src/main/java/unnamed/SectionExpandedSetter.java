/*
 * Writes one of the edge panel screen's section flags, picked by section; any value other than 0
 * or 1 writes the visibility flag.
 */
package unnamed;

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;

/** Opens or closes a section of the edge panel screen: 0 gestures, 1 trigger, 2 visibility. */
public final class SectionExpandedSetter implements OneArgFunction {
    public final ActivityEdgePanelSettings activity;
    public final int section;

    public SectionExpandedSetter(ActivityEdgePanelSettings activity, int section) {
        this.activity = activity;
        this.section = section;
    }

    @Override
    public Object invoke(Object expanded) {
        // Unboxing means a null argument throws a NullPointerException.
        boolean value = (Boolean) expanded;
        if (section == 0) activity.gesturesSectionExpanded = value;
        else if (section == 1) activity.triggerSectionExpanded = value;
        else activity.visibilitySectionExpanded = value;
        // Unit is returned as the function interface's result.
        return kotlin.Unit.INSTANCE;
    }
}

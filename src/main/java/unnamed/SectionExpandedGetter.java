package unnamed;

import com.obvania.buttonmaster.edge.ActivityEdgePanelSettings;

/** Whether a section of the edge panel screen is open: 0 gestures, 1 trigger, 2 visibility. */
public final class SectionExpandedGetter implements NoArgFunction {
    public final ActivityEdgePanelSettings activity;
    public final int section;

    public SectionExpandedGetter(ActivityEdgePanelSettings activity, int section) {
        this.activity = activity;
        this.section = section;
    }

    @Override
    public Object invoke() {
        return section == 0 ? activity.gesturesSectionExpanded
                : section == 1 ? activity.triggerSectionExpanded : activity.visibilitySectionExpanded;
    }
}

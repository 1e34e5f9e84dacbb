/*
 * Completion callback that, when invoked, starts ActivityCircleIconGenerator from the stored
 * ActivityIconPicker with an int chosen by actionIndex, then returns Unit.
 */
package unnamed;

import kotlin.Unit;

import com.obvania.buttonmaster.ui.ActivityCircleIconGenerator;
import com.obvania.buttonmaster.ui.ActivityIconPicker;

public final class IconPickerAction implements CompletionAction
{
    public final int actionIndex;
    public final ActivityIconPicker picker;

    public IconPickerAction(ActivityIconPicker picker, int i)
    {
        this.actionIndex = i;
        this.picker = picker;
    }

    @Override
    public final Object invoke()
    {
        int i = this.actionIndex;
        Unit unit = Unit.INSTANCE;
        ActivityIconPicker activityIconPicker = this.picker;
        // Index 0 passes 104 and index 1 passes 101. Any other index, negatives included, passes
        // 103.
        switch(i)
        {
        case 0:
            ActivityCircleIconGenerator.start(activityIconPicker, 104);
            break;
        case 1:
            ActivityCircleIconGenerator.start(activityIconPicker, 101);
            break;
        default:
            ActivityCircleIconGenerator.start(activityIconPicker, 103);
            break;
        }
        return unit;
    }
}

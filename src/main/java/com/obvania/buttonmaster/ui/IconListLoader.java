/*
 * Coroutine body that builds the icon list for one page of the icon picker. The category's entry
 * in ButtonTypeOrdinalMap.CATEGORY_CASES picks between a fixed list of eight icons fetched by key
 * and the icon frames for the current picker type. For USER_CREATE the result is then filtered
 * down to user-made source types. create ignores its first argument, and invoke runs the body
 * directly with Unit.
 */
package com.obvania.buttonmaster.ui;

import android.content.Context;

import com.obvania.base.icon.ButtonIcon;

import java.util.ArrayList;
import java.util.List;

import unnamed.CrashlyticsComponent;
import unnamed.IconCategory;
import unnamed.PickerType;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import unnamed.TwoArgFunction;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.collections.CollectionsKt;

public final class IconListLoader extends SuspendLambda implements TwoArgFunction {
    public final ActivityIconPicker.IconCategoryFragment picker;
    public final PickerType pickerType;
    public final IconCategory category;


    public IconListLoader(ActivityIconPicker.IconCategoryFragment iconCategoryFragment, PickerType pickerType, IconCategory iconCategory, Continuation continuation) {
        super(2, continuation);
        this.picker = iconCategoryFragment;
        this.pickerType = pickerType;
        this.category = iconCategory;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IconListLoader(this.picker, this.pickerType, this.category, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The scope cast only checks the argument's type. create does not keep the scope.
        return ((IconListLoader) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any icons are loaded.
        ResultKt.throwOnFailure(obj);
        // Throws IllegalStateException if the fragment is not attached to a context.
        Context requireContext = this.picker.requireContext();
        IconCategory iconCategory = this.category;
        PickerType pickerType = this.pickerType;
        List iconList;
        // Case 1 is reached only by the category with ordinal 3. Every other category takes the
        // default branch.
        switch (ButtonTypeOrdinalMap.CATEGORY_CASES[iconCategory.ordinal()]) {
            case 1:
                // Eight icons fetched by fixed keys. The list keeps the order of the keys written
                // here.
                iconList = CollectionsKt.listOf(new ButtonIcon[]{
                        CrashlyticsComponent.getSecondary().getIcon(requireContext, -13),
                        CrashlyticsComponent.getSecondary().getIcon(requireContext, -14),
                        CrashlyticsComponent.getSecondary().getIcon(requireContext, -7),
                        CrashlyticsComponent.getSecondary().getIcon(requireContext, -6),
                        CrashlyticsComponent.getSecondary().getIcon(requireContext, -8),
                        CrashlyticsComponent.getSecondary().getIcon(requireContext, -10),
                        CrashlyticsComponent.getSecondary().getIcon(requireContext, -11),
                        CrashlyticsComponent.getSecondary().getIcon(requireContext, -12)});
                break;
            default: {
                // Picker type ordinal chooses the frame set: 1 reads frames 1, 2 reads 2, 11 reads
                // 4, and any other ordinal reads 0. For example, a picker with ordinal 11 gets
                // getIconFrames(4).
                int ordinal = pickerType.ordinal();
                if (ordinal == 1) {
                    iconList = CrashlyticsComponent.getSecondary().getIconFrames(1);
                } else if (ordinal == 2) {
                    iconList = CrashlyticsComponent.getSecondary().getIconFrames(2);
                } else if (ordinal == 11) {
                    iconList = CrashlyticsComponent.getSecondary().getIconFrames(4);
                } else {
                    iconList = CrashlyticsComponent.getSecondary().getIconFrames(0);
                }
                break;
            }
        }
        // The filter applies to whichever list either branch produced.
        if (iconCategory == IconCategory.USER_CREATE) {
            Iterable iterable = (Iterable) iconList;
            ArrayList arrayList = new ArrayList();
            // For example, an icon with sourceType 105 is kept only when pickerType is
            // FLOATING_BALL. An icon with sourceType 102 is kept for every picker type.
            for (Object obj2 : iterable) {
                ButtonIcon buttonIcon = (ButtonIcon) obj2;
                // User-created icons; GIF icons only for the floating ball
                if (CollectionsKt.listOf(new Integer[]{102, 3, 4, 100, 101, 104, 103}).contains(buttonIcon.sourceType)
                        || (pickerType == PickerType.FLOATING_BALL && buttonIcon.sourceType == 105)) {
                    arrayList.add(obj2);
                }
            }
            // USER_CREATE always returns a new ArrayList. Other categories return the list exactly
            // as loaded.
            return arrayList;
        }
        return iconList;
    }
}

/*
 * Builds a lookup table once, when the class loads, that turns an IconCategory ordinal into a
 * switch case number. Only ordinal 3 is mapped, to case 1. Every other ordinal keeps the default
 * value 0.
 */
package com.obvania.buttonmaster.ui;

import unnamed.IconCategory;
import unnamed.PickerType;

/** Maps icon category ordinals to the switch cases used when loading icons. */
public abstract class ButtonTypeOrdinalMap {
    public static final int[] CATEGORY_CASES;

    static {
        int[] pickerTypeCases = new int[PickerType.values().length];
        try {
            pickerTypeCases[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            pickerTypeCases[2] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            pickerTypeCases[11] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] categoryCases = new int[IconCategory.values().length];
        try {
            // Any other ordinal reads 0, which sends IconListLoader's switch to its default
            // branch.
            categoryCases[3] = 1;
        } catch (NoSuchFieldError e) {
        }
        CATEGORY_CASES = categoryCases;
    }
}

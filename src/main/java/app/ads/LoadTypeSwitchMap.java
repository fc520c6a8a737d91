/*
 * Maps each LoadMode ordinal to a fixed case number from 1 to 3 for switch statements; a constant
 * missing at run time is skipped and its slot stays 0.
 */
package app.ads;

import app.model.LoadMode;

public abstract class LoadTypeSwitchMap {
    public static final int[] $SwitchMap$app$model$LoadMode;

    static {
        int[] iArr = new int[LoadMode.values().length];
        try {
            iArr[LoadMode.FullLoad.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LoadMode.PartialLoad.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[LoadMode.StreamLoad.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$app$model$LoadMode = iArr;
    }
}

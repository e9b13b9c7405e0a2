// Stands for the R8 switch map over the YSO SDK's action errors (one entry per constant of YNEnumActionError).
package com.velvovik.adapters.ysonetwork;

import com.ysocorp.ysonetwork.enums.YNEnumActionError;

public final class c_2 {
    public static final int[] $SwitchMap$com$ysocorp$ysonetwork$enums$YNEnumActionError = new int[YNEnumActionError.values().length];
}

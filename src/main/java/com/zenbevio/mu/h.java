/*
 * Its one method only hands the given context to ExitUtil.prepare.
 */
package com.zenbevio.mu;

import android.content.Context;

import com.zenbevio.pz.ExitUtil;

public class h {
    public static void r(Context context) {
        ExitUtil.prepare(context);
    }
}

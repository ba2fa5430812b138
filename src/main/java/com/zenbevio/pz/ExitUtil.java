/*
 * Offers a prepare method that takes a Context; its body does nothing.
 */
package com.zenbevio.pz;

import android.content.Context;

public class ExitUtil {
    public static void prepare(Context context) {
    }
}

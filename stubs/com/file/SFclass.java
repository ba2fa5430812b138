// Stand-in for com.file.SFclass, outside code that can't be had here. It decodes, unpacks and
// checks nothing, and leaves the app as it is.
package com.file;

import android.content.Context;

public class SFclass {
    public static void init(Context context, String name, int mode) {
    }
}

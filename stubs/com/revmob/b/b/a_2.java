/*
 * Stand-in for the RevMob ad service's banner view (shrunk name). It never holds an ad.
 */
package com.revmob.b.b;

import android.content.Context;
import android.view.View;

public class a_2 extends View {
    public a_2(Context context) {
        super(context);
    }

    /**
     * Shows the banner.
     */
    public void e() {
        setVisibility(VISIBLE);
    }
}

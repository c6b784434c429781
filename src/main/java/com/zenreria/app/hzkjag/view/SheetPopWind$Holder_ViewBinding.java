/*
 * Binds the holder's CtvNum field to the CheckedTextView with id ctv_num inside the given view,
 * and clears that field again on unbind. Only one unbind is allowed per binding.
 */
package com.zenreria.app.hzkjag.view;

import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenreria.app.hzkjag.R;

public class SheetPopWind$Holder_ViewBinding implements Unbinder {
    private SheetPopWind.Holder target;

    public SheetPopWind$Holder_ViewBinding(SheetPopWind.Holder target, View source) {
        this.target = target;

        target.CtvNum = Utils.findRequiredViewAsType(source, R.id.ctv_num, "field 'CtvNum'", CheckedTextView.class);
    }

    @Override
    public void unbind() {
        SheetPopWind.Holder target = this.target;
        // After the first unbind, target is null, so any later call stops here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.CtvNum = null;
    }
}

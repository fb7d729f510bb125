// Stand-in that shadows androidannotations-api 3.3.2's HasViews. The jar's "View findViewById(int)"
// cannot be implemented by classes that inherit API 26+'s generic "<T extends View> T findViewById(int)";
// this one-method copy declares the generic form, which has the same erasure, so the api jar and generated
// code still link.
package org.androidannotations.api.view;

import android.view.View;

public interface HasViews {
    <T extends View> T findViewById(int id);
}

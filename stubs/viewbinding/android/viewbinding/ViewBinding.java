// Stand-in for Android's view binding runtime (android.viewbinding), which no registry serves:
// only the members that the generated binding classes call.
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

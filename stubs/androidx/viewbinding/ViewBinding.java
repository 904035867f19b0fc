// Stand-in for androidx.viewbinding (the view-binding runtime, not served): what a generated binding implements.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}

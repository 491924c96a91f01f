/* Stand-in for androidx viewbinding's interface, which the data binding runtime 9.3.2 implements. */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}

package layoutbinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

/** View binding of AboutMindSet's layout: the root and its pager. */
public final class AboutBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ViewPager pager;

    public AboutBinding(RelativeLayout root, int kind, ViewPager pager) {
        this.root = root;
        this.pager = pager;
    }

    @Override
    public View getRoot() {
        return root;
    }
}

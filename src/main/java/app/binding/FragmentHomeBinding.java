/*
 * Stores seven views supplied by the caller, among them a SegmentTabLayout and a ViewPager, each
 * in a final field set once in the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;

public final class FragmentHomeBinding {
    public final ConstraintLayout rootLayout;
    public final ImageView bannerImage;
    public final LinearLayout tabContainer;
    public final View divider;
    public final SegmentTabLayout segmentTabs;
    public final TextView titleText;
    public final ViewPager viewPager;

    /**
     * The caller must find every view itself; arguments are stored without null checks.
     */
    public FragmentHomeBinding(
        ConstraintLayout rootLayout,
        ImageView bannerImage,
        LinearLayout tabContainer,
        View divider,
        SegmentTabLayout segmentTabs,
        TextView titleText,
        ViewPager viewPager
    ) {
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
        this.tabContainer = tabContainer;
        this.divider = divider;
        // Nothing here links segmentTabs to viewPager, so the caller wires tab selection and page
        // changes together.
        this.segmentTabs = segmentTabs;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }
}

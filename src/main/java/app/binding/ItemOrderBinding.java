/*
 * Binds one layout's included title bar and two TextViews. inflate creates the layout detached,
 * binds the title bar, looks up four TextViews inside the root and passes them to the constructor
 * by position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.lordemex.pyzs.R;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemOrderBinding {
    public final LinearLayout rootLayout;
    public final IncludeTitleBarBinding titleBar;
    public final TextView priceText;
    public final TextView dateText;

    public static ItemOrderBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_version, null, false);
        // By position, the tv_version_new view becomes priceText and tv_version_current becomes
        // dateText. All four share a type, so reordering the ids compiles but changes what each
        // field holds.
        return new ItemOrderBinding((LinearLayout) root, IncludeTitleBarBinding.bind(root.findViewById(R.id.include_title_version)),
            root.findViewById(R.id.tv_version_content), root.findViewById(R.id.tv_version_title),
            root.findViewById(R.id.tv_version_new), root.findViewById(R.id.tv_version_current));
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

    public ItemOrderBinding(
        LinearLayout rootLayout,
        IncludeTitleBarBinding titleBar,
        TextView contentText,
        TextView titleText,
        TextView priceText,
        TextView dateText
    ) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.priceText = priceText;
        this.dateText = dateText;
    }
}

/*
 * Stores a search input, its container, a result RecyclerView and a TextView supplied by the
 * caller, each in a same-named final field.
 */
package app.binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemSearchBinding {
    public final LinearLayout rootLayout;
    public final EditText searchInput;
    public final LinearLayout searchContainer;
    public final RecyclerView resultList;
    public final TextView emptyText;

    /**
     * All five arguments are kept unchanged, and none is checked for null.
     */
    public ItemSearchBinding(
        LinearLayout rootLayout,
        EditText searchInput,
        LinearLayout searchContainer,
        RecyclerView resultList,
        TextView emptyText
    ) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.searchContainer = searchContainer;
        this.resultList = resultList;
        this.emptyText = emptyText;
    }
}

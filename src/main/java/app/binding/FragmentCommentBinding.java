package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds every view passed in, one field per argument. The title bar is the nested binding, not a
 * raw view.
 */
public final class FragmentCommentBinding {
    public final LinearLayout rootLayout;
    public final Button sendButton;
    public final EditText commentInput;
    public final IncludeTitleBarBinding titleBar;
    public final RecyclerView commentList;

    /**
     * Arguments are stored unchecked. sendButton and commentInput come from the same layout the
     * caller bound.
     */
    public FragmentCommentBinding(
        LinearLayout rootLayout,
        Button sendButton,
        EditText commentInput,
        IncludeTitleBarBinding titleBar,
        RecyclerView commentList
    ) {
        this.rootLayout = rootLayout;
        this.sendButton = sendButton;
        this.commentInput = commentInput;
        this.titleBar = titleBar;
        this.commentList = commentList;
    }
}

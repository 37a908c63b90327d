/*
 * Binds one inflated layout's send button, text input, included title bar and RecyclerView into
 * final fields. inflate creates the layout detached, looks the views up inside the root and passes
 * them to the constructor, which stores each argument unchanged.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.lordemex.pyzs.R;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class FragmentCommentBinding {
    public final LinearLayout rootLayout;
    public final Button sendButton;
    public final EditText commentInput;
    public final IncludeTitleBarBinding titleBar;
    /**
     * commentList shows nothing until the caller gives it an adapter and a layout manager.
     */
    public final RecyclerView commentList;

    public static FragmentCommentBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_service_smart, null, false);
        // bind throws NullPointerException naming the first missing title bar view, while the
        // other lookups are unchecked and may store null.
        return new FragmentCommentBinding((LinearLayout) root, root.findViewById(R.id.btn_service_send), root.findViewById(R.id.et_service_input),
            IncludeTitleBarBinding.bind(root.findViewById(R.id.include_title_service)), root.findViewById(R.id.rv_service));
    }

    public LinearLayout getRoot() {
        return rootLayout;
    }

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

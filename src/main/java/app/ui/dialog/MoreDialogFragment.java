/*
 * Shows a list of menu entries read from the "param1" string-list argument and reports the one
 * tapped to a listener. The same listener must be set before any tap, because the item handler
 * calls it without a null check. Cancel only dismisses the dialog and never notifies the listener.
 */
package app.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.pyzs.R;
import com.lordemex.pyzs.adapter.MoreAdapter;

/**
 * A menu of the entries handed in as "param1"; picking one tells the listener and closes it.
 */
public class MoreDialogFragment extends DialogFragment {
    public interface OnMoreClickListener {
        void onMoreClick(String menu, int how);
    }

    public OnMoreClickListener listener;

    public void setOnMoreClickListener(OnMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_more, container, false);
        RecyclerView list = view.findViewById(R.id.rv_more);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        MoreAdapter adapter = new MoreAdapter();
        adapter.setNewData(getArguments().getStringArrayList("param1"));
        // The tapped text is read back from the adapter's data at the same position, so the
        // listener gets both the entry's text and its index.
        adapter.setOnItemClickListener((a, v, position) -> {
            dismiss();
            // The position is passed as "how". With entries ["重命名", "删除"], tapping the second
            // entry gives ("删除", 1).
            listener.onMoreClick(adapter.getData().get(position), position);
        });
        list.setAdapter(adapter);
        view.findViewById(R.id.tv_more_cancel).setOnClickListener(v -> dismiss());
        return view;
    }
}

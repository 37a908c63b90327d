/*
 * RecyclerView adapter that shows a list of problem strings, one title per row inflated from
 * item_service_pro. When a listener is set, tapping a row looks up the text at that position in
 * the listener's message problem list. It then posts that text as a sticky
 * ServiceMessageProSelectEvent on the default EventBus.
 */
package app.ui.service;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lordemex.pyzs.R;
import com.lordemex.pyzs.event.ServiceMessageProSelectEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ProblemListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Null until set from outside, and with no listener taps are ignored. On click it is cast to
     * ProblemSelectListener, so any other implementation throws ClassCastException.
     */
    public OnProblemClickListener listener;
    /**
     * Supplies both the row count and the row titles.
     */
    public List<String> problems;

    public ProblemListAdapter(Context context, List<String> problems) {
        this.context = context;
        this.problems = problems;
    }

    @Override
    public int getItemCount() {
        return this.problems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ((ProblemViewHolder) holder).title.setText(this.problems.get(i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProblemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_service_pro, viewGroup, false));
    }

    public class ProblemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView title;

        public ProblemViewHolder(View view) {
            super(view);
            this.title = view.findViewById(R.id.tv_title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            OnProblemClickListener clickListener = ProblemListAdapter.this.listener;
            if (clickListener != null) {
                // The position can be NO_POSITION (-1) during layout changes; such a tap is
                // ignored.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The selected text comes from the message's own problem list
                String problem = ((ProblemSelectListener) clickListener).message.getMsgProblemList().get(adapterPosition);
                // Sticky posting keeps the latest selection, so a subscriber that registers later
                // still receives it.
                EventBus.getDefault().postSticky(new ServiceMessageProSelectEvent(problem));
            }
        }
    }

    public interface OnProblemClickListener {
    }
}

/*
 * Listener that only carries the service message whose problem list ProblemListAdapter reads when
 * a row is tapped.
 */
package app.ui.service;

import com.lordemex.pyzs.bean.ServiceMessageResponse;

public final class ProblemSelectListener implements ProblemListAdapter.OnProblemClickListener {
    public final ServiceMessageResponse message;

    public ProblemSelectListener(ServiceMessageResponse serviceMessageResponse) {
        this.message = serviceMessageResponse;
    }
}

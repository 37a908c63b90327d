/*
 * Shared, stateless rationale for the permission library that shows nothing to the user and
 * resumes the pending request at once by calling execute on the executor.
 */
package app.base;

import android.content.Context;

public final class FragmentPermissionRationale implements com.yanzhenjie.permission.Rationale {
    public static final FragmentPermissionRationale INSTANCE = new FragmentPermissionRationale();

    @Override
    public final void showRationale(Context context, Object data, com.yanzhenjie.permission.RequestExecutor executor) {
        executor.execute();
    }
}

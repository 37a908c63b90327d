package app.base;

import android.content.Context;

import java.util.List;

/**
 * Shared rationale that shows no explanation and continues the request straight away.
 */
public final class FragmentPermissionRationale implements com.yanzhenjie.permission.Rationale {
    public static final FragmentPermissionRationale INSTANCE = new FragmentPermissionRationale();

    @Override // com.yanzhenjie.permission.Rationale
    public final void showRationale(Context context, Object data, com.yanzhenjie.permission.RequestExecutor executor) {
        List list = (List) data;
        int requestCode = BaseFragment.DEFAULT_REQUEST_CODE;
        executor.execute();
    }
}

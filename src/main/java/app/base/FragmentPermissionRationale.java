package app.base;

import android.content.Context;

import java.util.List;

/**
 * Shared rationale that shows no explanation and continues the request straight away.
 */
public final class FragmentPermissionRationale implements c.f.a.b_2 {
    public static final FragmentPermissionRationale INSTANCE = new FragmentPermissionRationale();

    @Override // c.f.a.b_2
    public final void a(Context context, Object data, c.f.a.c_2 executor) {
        List list = (List) data;
        int requestCode = BaseFragment.DEFAULT_REQUEST_CODE;
        ((c.f.a.g.a_2) executor).a();
    }
}

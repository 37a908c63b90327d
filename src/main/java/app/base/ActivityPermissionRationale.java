package app.base;

import android.content.Context;

import com.lordemex.pyzs.base.BaseActivity;

import java.util.List;

/**
 * Shared rationale that shows no explanation and continues the request straight away.
 */
public final class ActivityPermissionRationale implements c.f.a.b_2 {
    public static final ActivityPermissionRationale INSTANCE = new ActivityPermissionRationale();

    @Override // c.f.a.b_2
    public final void a(Context context, Object data, c.f.a.c_2 executor) {
        List list = (List) data;
        int flag = BaseActivity.DEFAULT_FLAG;
        ((c.f.a.g.a_2) executor).a();
    }
}

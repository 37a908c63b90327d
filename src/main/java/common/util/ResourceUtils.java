package common.util;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.HashMap;

/**
 * Shorthands the app builds its requests, texts and list rows with.
 */
public class ResourceUtils {
    /** A map of the given key, value pairs, in order. */
    public static HashMap<String, Object> mapOf(Object... keysAndValues) {
        HashMap<String, Object> map = new HashMap<>();
        // Pairs are read two at a time, and a trailing key with no value is dropped: mapOf("a", 1,
        // "b") gives {a=1}. A repeated key keeps its last value.
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            // Keys go through String.valueOf, so a null key becomes "null".
            map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
        }
        return map;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static String joinText(String start, String middle, String end) {
        return start + middle + end;
    }

    /** Sets the visibility of two views of a row, such as a play and a pause button. */
    public static void setPlayStateViews(BaseViewHolder holder, int firstId, int firstVisibility, int secondId, int secondVisibility) {
        // Both ids must be views in the row's layout.
        holder.getView(firstId).setVisibility(firstVisibility);
        holder.getView(secondId).setVisibility(secondVisibility);
    }

    public static void setTextColorRes(Context context, int colorRes, BaseViewHolder holder, int textViewId) {
        ((TextView) holder.getView(textViewId)).setTextColor(context.getResources().getColor(colorRes));
    }

    public static void applyTextColor(androidx.fragment.app.Fragment fragment, int colorRes, TextView textView) {
        textView.setTextColor(fragment.getResources().getColor(colorRes));
    }
}

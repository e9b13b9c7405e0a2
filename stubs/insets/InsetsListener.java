package insets;

import android.view.View;

/** Renamed AndroidX OnApplyWindowInsetsListener: receives the window insets a view is given. */
public interface InsetsListener {
    InsetsSnapshot onApplyInsets(View view, InsetsSnapshot insets);
}

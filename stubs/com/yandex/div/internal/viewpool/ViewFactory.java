package com.yandex.div.internal.viewpool;

import android.view.View;

/** Stand-in for Yandex Div's view-pool factory interface. */
public interface ViewFactory {
    View createView();
}

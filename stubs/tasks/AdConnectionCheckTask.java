package tasks;

import android.content.Context;
import android.content.Intent;

/** Stand-in for a merged Compose foundation lambda under its renamed name: invoke(context) lists the activities that handle PROCESS_TEXT. */
public final class AdConnectionCheckTask {
    public final int kind;

    public AdConnectionCheckTask(int kind) {
        this.kind = kind;
    }

    public Object invoke(Object context) {
        Intent intent = new Intent("android.intent.action.PROCESS_TEXT").setType("text/plain");
        return ((Context) context).getPackageManager().queryIntentActivities(intent, 0);
    }
}

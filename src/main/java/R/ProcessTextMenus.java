/*
 * Builds a process-text submenu. For each activity returned by resolveActivities, it appends an
 * entry labelled with that activity's label and holding a ProcessTextCallback, with a BeginMarker
 * before and after the entries. Both static helpers are created once at class load.
 */
package R;

import tasks.AdConnectionCheckTask;

import scope.ProxyService;

import menu.BeginMarker;
import menu.IndexedCallback;
import menu.RegisterConnectionContinuation;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import text.TextRange;

import java.util.Iterator;
import java.util.List;

public abstract class ProcessTextMenus {

	public static final AdConnectionCheckTask resolveActivities;
	public static final ActionDispatcher processTextLauncher;

	static {
		resolveActivities = new AdConnectionCheckTask(22);
		processTextLauncher = new ActionDispatcher(0);
	}

	public static final void addProcessTextMenu(final ProxyService proxyService, final Context context, final boolean readOnly, final String text, final long range) {
		// Nothing is added for an unspecified range, empty text or no matching activity, so no
		// empty pair of markers appears.
		if (TextRange.isUnspecified(range)) {
			return;
		}
		if (text.length() == 0) {
			return;
		}
		final PackageManager packageManager = context.getPackageManager();
		final List<ResolveInfo> activities = (List<ResolveInfo>) ProcessTextMenus.resolveActivities.invoke(context);
		if (activities.isEmpty()) {
			return;
		}
		proxyService.segments.add(BeginMarker.INSTANCE);
		Iterator<ResolveInfo> iterator = activities.iterator();
		int index = 0;
		while (iterator.hasNext()) {
			final ResolveInfo resolveInfo = iterator.next();
			// Keys count from 0 in list order, so the third activity gets IndexedCallback(2).
			final IndexedCallback key = new IndexedCallback(index);
			final String label = resolveInfo.loadLabel(packageManager).toString();
			final RegisterConnectionContinuation item = new RegisterConnectionContinuation(key, label, 0, new ProcessTextCallback(context, resolveInfo, readOnly, text, range));
			proxyService.segments.add(item);
			++index;
		}
		proxyService.segments.add(BeginMarker.INSTANCE);
	}
}

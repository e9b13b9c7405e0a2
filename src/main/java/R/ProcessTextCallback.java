/*
 * Captures the context, the chosen activity, the read-only flag, the text and its packed range so
 * that a menu entry can later launch that activity through the shared variant-0 ActionDispatcher.
 */
package R;

import functions.SuspendFunction;

import menu.TunnelService;

import android.content.Context;
import android.content.pm.ResolveInfo;

import text.TextRange;

import core.Unit;

public final class ProcessTextCallback implements SuspendFunction {
	public final Context context;
	public final ResolveInfo resolveInfo;
	public final boolean readOnly;
	public final String text;
	public final long range;

	public ProcessTextCallback(final Context context, final ResolveInfo resolveInfo, final boolean readOnly, final String text, final long range) {
		this.context = context;
		this.resolveInfo = resolveInfo;
		this.readOnly = readOnly;
		this.text = text;
		this.range = range;
	}

	@Override
	public final Object invoke(final Object argument) {
		final TunnelService tunnelService = (TunnelService) argument;
		final ActionDispatcher launcher = ProcessTextMenus.processTextLauncher;
		launcher.invoke(this.context, this.resolveInfo, Boolean.valueOf(this.readOnly), (CharSequence)this.text, new TextRange(this.range));
		// Closing comes only after the launch call returns; if startActivity throws, close is not
		// reached.
		tunnelService.close();
		return Unit.INSTANCE;
	}
}

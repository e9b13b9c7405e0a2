/*
 * Routes a five-argument call by the variant fixed at construction. Variant 0 launches a chosen
 * text-processing activity on the selected slice of a text. Any other variant builds change flags
 * for three inputs through the Composer, then either calls Renderer.compose or skips to the group
 * end. Arguments are cast by position, and every branch returns Unit.INSTANCE.
 */
package R;

import functions.Function5;
import functions.Thunk;

import menu.TunnelService;

import render.Renderer;

import layout.Anchor;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

import text.TextRange;

import runtime.Composer;

import core.Unit;

public final class ActionDispatcher implements Function5 {

	public final int variant;

	public ActionDispatcher(int i) {
		this.variant = i;
	}

	@Override
	public final Object invoke(final Object first, final Object second, final Object third, final Object fourth, final Object fifth) {
		switch (variant) {
			case 0: {
				final Context context = (Context)first;
				ResolveInfo resolveInfo = (ResolveInfo)second;
				boolean readOnly = (Boolean)third;
				final CharSequence charSequence = (CharSequence)fourth;
				final TextRange textRange = (TextRange)fifth;
				int start = TextRange.start(textRange.packedValue);
				int end = TextRange.end(textRange.packedValue);
				// The bounds may arrive reversed, so min and max order them: start 7 and end 3
				// yield characters 3 through 6.
				String selectedText = charSequence.subSequence(Math.min(start, end), Math.max(start, end)).toString();
				Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain");
				Intent extra = intent.putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly);
				ActivityInfo activityInfo = resolveInfo.activityInfo;
				// Setting the package and class makes the intent explicit, so only the activity
				// from the ResolveInfo receives it.
				intent = extra.setClassName(activityInfo.packageName, activityInfo.name);
				intent.putExtra("android.intent.extra.PROCESS_TEXT", selectedText);
				context.startActivity(intent);
				return Unit.INSTANCE;
			}
			case 1: {
				final TunnelService tunnelService = (TunnelService)first;
				final Anchor anchor = (Anchor)second;
				final Thunk nextState = (Thunk)third;
				final Composer composer = (Composer)fourth;
				final int intValue = ((Integer)fifth).intValue();
				// change flags: only recompose when an input differs from the last call
				int flags;
				// Each input has a two-bit field (masks 6, 48, 384). When the caller left a field
				// at zero, the Composer is asked, and the field gets 4, 32 or 256 if the input
				// changed, else 2, 16 or 128. Bits 8 and 64 choose changedInstance over changed.
				if ((intValue & 6) == 0) {
					flags = (((intValue & 8) == 0 ? composer.changed(tunnelService) : composer.changedInstance(tunnelService)) ? 4 : 2) | intValue;
				} else {
					flags = intValue;
				}
				if ((intValue & 48) == 0) {
					flags |= ((intValue & 64) == 0 ? composer.changed(anchor) : composer.changedInstance(anchor)) ? 32 : 16;
				}
				if ((intValue & 384) == 0) {
					flags |= composer.changedInstance(nextState) ? 256 : 128;
				}
				// With incoming 1024 and nothing changed, flags are 1170 and the second argument
				// is false; with incoming 0 they are 146 and it is true. Mask 1022 drops bit 0 and
				// bits 1024 and up before the flags are passed on.
				if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
					Renderer.compose(tunnelService, anchor, nextState, composer, flags & 1022);
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
			default: {
				final TunnelService tunnelService = (TunnelService)first;
				final Anchor anchor = (Anchor)second;
				final Thunk nextState = (Thunk)third;
				final Composer composer = (Composer)fourth;
				final int intValue = ((Integer)fifth).intValue();
				int flags;
				if ((intValue & 6) == 0) {
					flags = (((intValue & 8) == 0 ? composer.changed(tunnelService) : composer.changedInstance(tunnelService)) ? 4 : 2) | intValue;
				} else {
					flags = intValue;
				}
				if ((intValue & 48) == 0) {
					flags |= ((intValue & 64) == 0 ? composer.changed(anchor) : composer.changedInstance(anchor)) ? 32 : 16;
				}
				if ((intValue & 384) == 0) {
					flags |= composer.changedInstance(nextState) ? 256 : 128;
				}
				if (composer.shouldExecute(flags & 1, (flags & 1171) != 1170)) {
					Renderer.compose(tunnelService, anchor, nextState, composer, flags & 1022);
				} else {
					composer.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			}
		}
	}
}

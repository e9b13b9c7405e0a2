/*
 * Reads one boolean and three integer theme attributes, plus the display density, from a Context
 * once at construction and keeps them in final fields. Each read passes false or 0 as its last
 * argument.
 */
package app.resources;

import helpers.ReflectionInvoker;

import android.content.Context;

import attributes.AttributeUtils;

public final class ResourceDimensions {
  /**
   * Math.round gives 5 here.
   */
  public static final int SCALE_FACTOR = (int) Math.round(5.1000000000000005);
  public final int padding, minSize, maxSize;
  public final boolean enabled;
  public final float density;

  public ResourceDimensions(Context context) {
    enabled =
        ReflectionInvoker.getBoolean(R.attr.materialContentScaleState, context, false);
    minSize =
        AttributeUtils.getInt(R.attr.progressIndeterminateSize, context, 0);
    maxSize = AttributeUtils.getInt(R.attr.progressBannerShowAnimation, context, 0);
    padding =
        AttributeUtils.getInt(R.attr.progressBannerContentLayout, context, 0);
    density = context.getResources().getDisplayMetrics().density;
  }

}

/*
 * Empty abstract subclass of CoroutineResultUtils that adds no members of its own.
 */
package app.accessibility;

import base.CoroutineResultUtils;

public abstract class BaseHolderN extends CoroutineResultUtils {
}

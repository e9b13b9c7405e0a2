/*
 * Exposes a content item's source, clip data, flags and platform ContentInfo.
 */
package app.ui2;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoSource {
   int getSource();

   ClipData getClipData();

   int getFlags();

   ContentInfo getContentInfo();
}

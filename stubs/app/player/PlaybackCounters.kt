// Stand-ins for the media player's decoder counters and its video-size event under readable renames;
// TaskRunnable kinds 1 and 2 only pass them on.
package app.player

import app.media.MediaSize

class PlaybackCounters

class SizeChangedEvent(@JvmField val size: MediaSize)

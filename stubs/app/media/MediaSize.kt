// Stand-in for the media player's video size under a readable rename; TaskRunnable kind 1 only passes it on.
package app.media

class MediaSize

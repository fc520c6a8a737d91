// Stand-in for media3's shrunk Cue (xf.b_2, its 17-argument constructor): the project's own cues.SubtitleCue.
package xf

typealias b_2 = cues.SubtitleCue

package player

/** A media player. */
interface Player

package codec

/** Scores a candidate (higher is better). */
interface ScoreProvider {
    fun getScore(inputValue: Any?): Int
}

package app.ads2

interface AsyncTokenSource {
    suspend fun provideToken(): String? = null
    suspend fun fetchToken(): String?
    suspend fun fetchFallbackToken(): String?
}

// Returns the first capture group of the token when the whole token matches the pattern.
suspend fun AsyncTokenSource.resolveToken(): String? {
    val source = this
    // This is null when no token is provided or the pattern does not match the whole token. The
    // pattern must define group 1.
    return source.provideToken()?.let { token ->
        TokenPattern.regex.matchEntire(token)?.let { tokenHint -> tokenHint.groupValues[1] }
    }
}

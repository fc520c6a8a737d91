package tasks

/** The user-agent store's update: its new data is [userAgent]. [completion] is the shrunk form's slot. */
class UpdateUserAgentLambda(val userAgent: String, completion: Any?, val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(current: Any?): Any? = userAgent
}

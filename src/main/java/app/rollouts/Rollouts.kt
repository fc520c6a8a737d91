package app.rollouts

/** One rollout's assignment: its variant and the value of its parameter key. */
data class RolloutAssignment(
    val rolloutId: String,
    val variantId: String,
    val parameterKey: String,
    val parameterValue: String,
    val templateVersion: Long,
) {
    companion object {
        @JvmField
        val initMarker = Any()
    }
}

/** Builds a [RolloutAssignment]; [setFlags] bit 1 tells the template version was set. */
class RolloutAssignmentBuilder {
    var rolloutId: String? = null
    var variantId: String? = null
    var parameterKey: String? = null
    var parameterValue: String? = null
    var templateVersion = 0L
    var setFlags = 0

    fun build(): RolloutAssignment {
        check(setFlags and 1 != 0 && rolloutId != null && variantId != null && parameterKey != null && parameterValue != null) {
            "Missing required properties"
        }
        return RolloutAssignment(rolloutId!!, variantId!!, parameterKey!!, parameterValue!!, templateVersion)
    }
}

/** The rollouts a config assigns. */
data class RolloutsState(val rolloutAssignments: Set<Any>)

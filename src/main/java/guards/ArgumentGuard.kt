package guards

object ArgumentGuard {
    /** Throws IllegalArgumentException with [template] filled with [value] unless [expression]. */
    @JvmStatic
    fun checkArgument(value: Long, expression: Boolean, template: String) {
        require(expression) { template.replace("%s", value.toString()) }
    }
}

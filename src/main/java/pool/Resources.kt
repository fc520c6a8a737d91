package pool

/** A pooled resource and the view it is shown in. */
class ResourceHolder

class ResourceView

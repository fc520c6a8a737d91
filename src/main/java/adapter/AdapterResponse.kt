package adapter

/** What a mediation adapter answered to a load. */
class AdapterResponse

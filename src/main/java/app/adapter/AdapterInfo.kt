package app.adapter

/** What an adapter reports about itself alongside its status. */
class AdapterInfo

package vpn

import kotlinx.coroutines.flow.Flow

/** What a connect starts from: its [state] flow gives the config to connect with and the message if there is none. */
class VpnConnector(val state: Flow<Any?>)

package app.blocking.hosts.data

/** A host name from a fetched hosts list. */
data class Host(val name: String)

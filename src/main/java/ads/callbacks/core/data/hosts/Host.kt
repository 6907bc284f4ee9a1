package ads.callbacks.core.data.hosts

/** One blocked host name. */
data class Host(val name: String)

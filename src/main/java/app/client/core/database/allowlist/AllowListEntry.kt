package app.client.core.database.allowlist

/** An allowed page host and when it was added (milliseconds). */
class AllowListEntry(@JvmField val host: String, @JvmField val timeCreated: Long)

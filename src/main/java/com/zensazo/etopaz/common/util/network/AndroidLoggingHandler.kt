/*
 * Bridges java.util.logging to Logcat. publish maps each record to a tag and priority, and reset
 * installs the handler on the root logger.
 */
package com.zensazo.etopaz.common.util.network

import android.util.Log
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.LogManager
import java.util.logging.LogRecord

/**
 * Sends java.util.logging records (socket.io and engine.io log that way) to Android's log.
 */
class AndroidLoggingHandler : Handler() {

    override fun publish(record: LogRecord) {
        if (!isLoggable(record)) return
        // For example, "io.socket.client.Socket" gives the tag "Socket"; names are cut to 23
        // characters, the old Logcat tag limit.
        val tag = record.loggerName?.substringAfterLast('.')?.take(23) ?: "AndroidLogging"
        val level = record.level.intValue()
        // Thresholds go from high to low, so CONFIG, FINE and lower all land on DEBUG.
        val priority = when {
            level >= Level.SEVERE.intValue() -> Log.ERROR
            level >= Level.WARNING.intValue() -> Log.WARN
            level >= Level.INFO.intValue() -> Log.INFO
            else -> Log.DEBUG
        }
        Log.println(priority, tag, record.message + (record.thrown?.let { "\n" + Log.getStackTraceString(it) } ?: ""))
    }

    override fun flush() {}

    override fun close() {}

    companion object {
        // Replaces the root logger's handlers with the given one.
        fun reset(rootHandler: Handler) {
            val rootLogger = LogManager.getLogManager().getLogger("")
            // getHandlers returns an array, so removing while iterating it is fine.
            rootLogger.handlers.forEach { rootLogger.removeHandler(it) }
            rootLogger.addHandler(rootHandler)
        }
    }
}
